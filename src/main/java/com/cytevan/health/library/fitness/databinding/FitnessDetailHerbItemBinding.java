/*
 * Binds one herb ingredient row: a thumbnail image and a caption made of the model's material
 * followed by its units. setModel stores the model, sets bit 0x2 and requests a rebind.
 * executeBindings then reads the three getters and passes the image address and caption to the
 * binding adapters. setViewModel only stores its argument and marks nothing dirty.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbIngredientModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters;
import com.cytevan.health.library.fitness.detail.FitnessDetailHerbIngredientViewModel;

public class FitnessDetailHerbItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    // views
    private final SelectableRoundedImageView thumbnail;
    private final TextView titleText;
    // variables
    private FitnessDetailHerbIngredientModel model;
    private FitnessDetailHerbIngredientViewModel viewModel;
    /**
     * Bit 0x1 is a view model change, 0x2 a model change and 0x4 a full rebind; -1 starts with
     * every bit set.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FitnessDetailHerbItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, number 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (SelectableRoundedImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full rebind refreshes both the image and the
                // caption.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14: model, 30: viewModel
        if (14 == variableId) {
            setModel((FitnessDetailHerbIngredientModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((FitnessDetailHerbIngredientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(FitnessDetailHerbIngredientModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(FitnessDetailHerbIngredientViewModel viewModel) {
        // Registers no observer, sets no dirty bit and requests no rebind, so calling it alone
        // changes no view.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FitnessDetailHerbIngredientViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FitnessDetailHerbIngredientViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so bits raised while binding survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelMTitle = null;
        java.lang.String modelMUnits = null;
        com.cytevan.health.library.fitness.data.FitnessDetailHerbIngredientModel model = this.model;
        java.lang.String modelMPicAddress = null;
        java.lang.String chooseModelMTitlemodelMUnits = null;

        // 0x6 covers a model change (0x2) and a full rebind (0x4); a view model change alone (0x1)
        // leaves the views as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all three strings stay null, so the image adapter receives a
                // null address.
                if (model != null) {
                    // read model.units
                    modelMUnits = model.getUnits();
                    // read model.picAddress
                    modelMPicAddress = model.getPicAddress();
                    // read model.material
                    modelMTitle = model.getMaterial();
                }


                // read model.material + model.units
                chooseModelMTitlemodelMUnits = modelMTitle + modelMUnits;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
                // FitnessDetailBindingAdapters.bindHerbIngredientSrc(com.cytevan.health.base.widget.SelectableRoundedImageView, java.lang.String)
                FitnessDetailBindingAdapters.bindHerbIngredientSrc(this.thumbnail, modelMPicAddress);
                // android.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, java.lang.CharSequence)
                TextViewBindingAdapter.setText(this.titleText, chooseModelMTitlemodelMUnits);
        }
    }
}
