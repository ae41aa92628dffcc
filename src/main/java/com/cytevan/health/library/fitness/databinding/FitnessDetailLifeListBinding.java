/*
 * Feeds the living list of the view model's current FitnessDetailModel into a RecyclerView through
 * FitnessDetailBindingAdapters.bindLifeItems. It watches the detailModel ObservableField in slot 0
 * (bit 0x1) and the view model itself in slot 1 (bit 0x2); bit 0x4 is the full rebind. Any of the
 * three bits re-reads the chain viewModel.detailModel.get().getLivingList() and rebinds the list.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.library.fitness.data.FitnessDetailLifeModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters;
import com.cytevan.health.library.fitness.detail.FitnessDetailViewModel;

import java.util.List;

public class FitnessDetailLifeListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    public final RecyclerView lifeList;
    private final LinearLayout rootLayout;
    private FitnessDetailViewModel viewModel;
    private long dirtyFlags = -1L;

    public FitnessDetailLifeListBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the detailModel field and 1 for the view model.
        super(bindingComponent, root, 2);
        // Two view slots: the root layout at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.lifeList = (RecyclerView) bindings[1];
        this.lifeList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        if (30 == variableId) {
            setViewModel((FitnessDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FitnessDetailViewModel viewModel) {
        // Slot 1 moves its listener onto the new view model, so its property changes reach
        // onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((ObservableField<FitnessDetailModel>) object, fieldId);
            case 1 :
                return onViewModelChanged((FitnessDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(ObservableField<FitnessDetailModel> Detail, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(FitnessDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<FitnessDetailLifeModel> viewModelDetailLivingList = null;
        FitnessDetailViewModel viewModel = this.viewModel;
        FitnessDetailModel viewModelDetail = null;
        // Holds the ObservableField itself, while viewModelDetail holds the field's current value.
        ObservableField<FitnessDetailModel> viewModelDetail1 = null;

        // 0x7 covers all three bits, so any change re-reads the whole chain in one block.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.detailModel
                    viewModelDetail1 = viewModel.detailModel;
                }
                // Re-registers slot 0 on whichever field the view model holds now. A null field
                // removes the listener left on an earlier one.
                updateRegistration(0, viewModelDetail1);


                if (viewModelDetail1 != null) {
                    // read viewModel.detailModel.get()
                    viewModelDetail = viewModelDetail1.get();
                }


                if (viewModelDetail != null) {
                    // read viewModel.detailModel.get().getLivingList()
                    viewModelDetailLivingList = viewModelDetail.getLivingList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Receives null whenever the view model, its field, the model or the list is
                // missing.
                FitnessDetailBindingAdapters.bindLifeItems(this.lifeList, viewModelDetailLivingList);
        }
    }
}
