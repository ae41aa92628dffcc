/*
 * Shows the day count of a FitnessDetailSignedModel as text in signDayText. The model is a plain
 * value with no observable slots, so the text changes only when setSignedModel stores a model,
 * sets bit 0x1 and requests a rebind. Bit 0x2 is the full rebind that invalidateAll sets.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailSignedModel;

public class FitnessDetailSignedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The view with this id is found by id rather than by binding tag. It lands in slot 2,
        // which the constructor assigns to signDayLabel, and executeBindings never writes to it.
        viewIdMap.put(R.id.fitness_detail_sign_day_text, 2);
    }
    public final TextView signDayLabel;
    public final TextView signDayText;
    private final LinearLayout rootLayout;
    private FitnessDetailSignedModel signedModel;
    private long dirtyFlags = -1L;

    public FitnessDetailSignedBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.signDayLabel = (TextView) bindings[2];
        this.signDayText = (TextView) bindings[1];
        this.signDayText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the only id taken; any other id returns false.
        if (14 == variableId) {
            setSignedModel((FitnessDetailSignedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignedModel(FitnessDetailSignedModel signedModel) {
        this.signedModel = signedModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String signedModelDaysInt = null;
        int signedModelDays = 0;
        FitnessDetailSignedModel signedModel = this.signedModel;

        // 0x3 is the model bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves days at 0. The count is then concatenated with an empty
                // string, so 7 becomes "7" and a null model shows "0".
                if (signedModel != null) {
                    // read signedModel.days
                    signedModelDays = signedModel.getDays();
                }


                // read (signedModel.days)
                signedModelDaysInt = (signedModelDays)
            + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.signDayText, signedModelDaysInt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
