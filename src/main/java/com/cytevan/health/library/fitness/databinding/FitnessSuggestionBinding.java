/*
 * Shows one advice line built from a FitnessDetailSuggestionModel. setSuggestionModel sets bit 0x2
 * and requests a rebind. On that bit or the full-refresh bit 0x4, executeBindings formats the
 * advise time and measure into a string resource and sets the result on adviceText.
 */
package com.cytevan.health.library.fitness.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.library.fitness.R;

public class FitnessSuggestionBinding extends android.databinding.ViewDataBinding  {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView adviceText;
    // variables
    private com.cytevan.health.library.fitness.detail.FitnessDetailSuggestionViewModel viewModel;
    private com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel suggestionModel;

    public FitnessSuggestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, handled by onChangeViewModel through onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adviceText = (android.widget.TextView) bindings[1];
        this.adviceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask, so the first pass formats the advice even before
                // a model is set.
                mDirtyFlags = 0x4L;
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
            // Id 14 sets the suggestion model and id 30 the view model. Any other id returns
            // false.
            if (14 == variableId) {
                setSuggestionModel((com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.cytevan.health.library.fitness.detail.FitnessDetailSuggestionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSuggestionModel(@Nullable com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel suggestionModel) {
        // suggestionModel has no registration, so changes to the same object's fields show only
        // after it is set again or invalidateAll runs.
        this.suggestionModel = suggestionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cytevan.health.library.fitness.detail.FitnessDetailSuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.library.fitness.detail.FitnessDetailSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.fitness.detail.FitnessDetailSuggestionViewModel object, int fieldId) {
        // Only a notification with field id 0 sets bit 0x1; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adviceTextValue = null;
        com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel suggestionModel = this.suggestionModel;
        java.lang.String suggestionModelValue = null;
        java.lang.String suggestionModelTime = null;

        // 0x6 covers a new suggestion model or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null model passes two nulls to the format call.
            if (suggestionModel != null) {
                // read suggestionModel.getAdviseTime()
                suggestionModelTime = suggestionModel.getAdviseTime();
                // read suggestionModel.getAdviseMeasure()
                suggestionModelValue = suggestionModel.getAdviseMeasure();
            }

            // read String.format(context.getResources().getString(R.string.text_fitness_advice_time_value), suggestionModel.getAdviseTime(), suggestionModel.getAdviseMeasure())
            adviceTextValue = java.lang.String.format(adviceText.getResources().getString(R.string.text_fitness_advice_time_value), suggestionModelTime, suggestionModelValue);
        }
        // The advise time fills the first format argument and the measure the second, in that
        // order.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.adviceText, adviceTextValue);
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
