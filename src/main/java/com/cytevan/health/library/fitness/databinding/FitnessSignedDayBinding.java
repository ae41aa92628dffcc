/*
 * Shows the day number of one FitnessDetailSignedModel in a small item view. setSignedModel stores
 * the model, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2 for a full refresh.
 * executeBindings turns the model's getDays value into text whenever either bit is set. Nothing is
 * observed, so changes inside the same model object show only after the model is set again.
 */
package com.cytevan.health.library.fitness.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.library.fitness.R;

public class FitnessSignedDayBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 2 is looked up by view id rather than by binding tag, which is why the constructor
        // does not clear dayText's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fitness_detail_sign_day_text, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.TextView dayNumberText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.cytevan.health.library.fitness.data.FitnessDetailSignedModel signedModel;

    public FitnessSignedDayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dayText = (android.widget.TextView) bindings[2];
        this.dayNumberText = (android.widget.TextView) bindings[1];
        this.dayNumberText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass writes the day text even before
                // a model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable accepted; any other id returns false.
        if (14 == variableId) {
            setSignedModel((com.cytevan.health.library.fitness.data.FitnessDetailSignedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignedModel(@Nullable com.cytevan.health.library.fitness.data.FitnessDetailSignedModel signedModel) {
        this.signedModel = signedModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dayNumber = null;
        com.cytevan.health.library.fitness.data.FitnessDetailSignedModel signedModel = this.signedModel;
        int signedModelDay = 0;

        // 0x3 covers a new model or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the day at 0.
            if (signedModel != null) {
                // read signedModel.getDays()
                signedModelDay = signedModel.getDays();
            }

            // For example, getDays 3 gives "3", and a null model gives "0".
            dayNumber = ""+signedModelDay;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayNumberText, dayNumber);
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
