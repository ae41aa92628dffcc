/*
 * Binds one diet item row, where the row's FitnessDetailDietModel supplies a title and a content
 * string for two TextViews. setModel sets bit 0x2 and requests a rebind, and invalidateAll sets
 * 0x4. executeBindings redraws both texts whenever either bit is set. The DietItemViewModel
 * variable is stored but plays no part in the bound text.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.data.FitnessDetailDietModel;
import com.cytevan.health.library.fitness.detail.diet.DietItemViewModel;

/**
 * Fitness detail diet item binding.
 */

public class FitnessDetailDietBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout root;
    private FitnessDetailDietModel model;
    private DietItemViewModel viewModel;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FitnessDetailDietBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root, 1 the name text and 2 the description text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        descriptionText = (TextView) bindings[2];
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all flag, so the first pass after construction always fills both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 14 goes to setModel and 30 to setViewModel. Any other id returns false,
        // telling the caller that this layout has no such variable.
        switch (variableId) {
            case 14:
                setModel((FitnessDetailDietModel) variable);
                return true;
            case 30:
                setViewModel((DietItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setModel(@Nullable FitnessDetailDietModel model) {
        // The model is not registered as observable. Calling setModel is the only step that marks
        // the texts dirty, through bit 0x2.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DietItemViewModel viewModel) {
        // Stored without setting a dirty bit or requesting a rebind, so setting only the view
        // model changes nothing on screen.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DietItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DietItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessDetailDietModel model = this.model;
        String referenceOneModelGetTitle = null;
        String referenceOneModelGetContent = null;

        // 0x6 is the model bit plus the all bit. A null model leaves both strings null, so both
        // texts are cleared. For example, setModel(null) after a filled row empties the name and
        // the description on the next pass.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.getTitle()
                referenceOneModelGetTitle = model.getTitle();
                // read model.getContent()
                referenceOneModelGetContent = model.getContent();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, referenceOneModelGetTitle);
            TextViewBindingAdapter.setText(this.descriptionText, referenceOneModelGetContent);
        }
    }
}
