/*
 * Shows one FitnessDetailSignedModel as a tip text with an icon below it. setSignedModel sets bit
 * 0x1 and invalidateAll sets 0x2. On either bit, executeBindings formats the day into the tip
 * string and picks ic_round_right or ic_round_close from isSign, then sets both on tipText.
 * Nothing is observed, so edits inside the same model show only after setSignedModel is called
 * again.
 */
package com.cytevan.health.library.fitness.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.library.fitness.R;

public class FitnessSignedTipBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts and no views found by id alone, so both views are found by binding tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    private com.cytevan.health.library.fitness.data.FitnessDetailSignedModel signedModel;

    public FitnessSignedTipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tipText = (android.widget.TextView) bindings[1];
        this.tipText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass formats the tip even before a
                // model is set.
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
        android.graphics.drawable.Drawable tipDrawable = null;
        com.cytevan.health.library.fitness.data.FitnessDetailSignedModel signedModel = this.signedModel;
        boolean signedModelSigned = false;
        int signedModelDay = 0;
        java.lang.String tipTextValue = null;

        // 0x3 covers a new model or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model gives day 0 and not signed, so the tip is formatted with 0 and shows
            // ic_round_close.
            if (signedModel != null) {
                // read signedModel.getDays()
                signedModelDay = signedModel.getDays();
                // read signedModel.isSign()
                signedModelSigned = signedModel.isSign();
            }

            // read String.format(context.getResources().getString(R.string.text_fitness_sign_d_tip), signedModel.getDays())
            tipTextValue = java.lang.String.format(tipText.getResources().getString(R.string.text_fitness_sign_d_tip), signedModelDay);
        if((dirtyFlags & 0x3L) != 0) {
            if(signedModelSigned) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                    // read signedModel.isSign() ? @drawable/ic_round_right : @drawable/ic_round_close
                    tipDrawable = ((signedModelSigned) ? (com.cytevan.health.library.fitness.databinding.FitnessSignedTipBinding.getDrawableFromResource(tipText, R.drawable.ic_round_right)) : (com.cytevan.health.library.fitness.databinding.FitnessSignedTipBinding.getDrawableFromResource(tipText, R.drawable.ic_round_close)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable and the text go onto the same TextView in one pass. For example, a
            // signed model with day 4 shows the tip formatted with 4 above ic_round_right.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableBottom(this.tipText, tipDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tipTextValue);
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
