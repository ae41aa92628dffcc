/*
 * Binds an item layout made of a root layout, a round image and a recycler. The image is filled
 * from the model's picture address and the recycler from the model's content list, both through
 * FitnessBindings adapters. setModel marks bit 0x2 and schedules a rebind; executeBindings reads
 * and clears the bits and updates both views when 0x2 or the full-pass bit 0x4 is set. There is no
 * static bind method, so instances come from the constructor directly.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.library.fitness.FitnessBindings;
import com.cytevan.health.library.fitness.RoundImageView;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;
import com.cytevan.health.library.fitness.detail.massage.MassageItemViewModel;

public class FitnessDetailMassageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; all three come from binding tags in the layout.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout rootLayout;
    private final RoundImageView roundImage;
    private final RecyclerView contentRecycler;
    // variables
    private FitnessDetailMassageModel model;
    /**
     * setPresenter only stores this value; nothing reads it in executeBindings and nothing marks
     * it dirty.
     */
    private MassageItemViewModel presenter;

    private long dirtyFlags = -1L;

    public FitnessDetailMassageBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, local field 0, which onFieldChange routes to
        // onChangePresenter.
        super(bindingComponent, root, 1);
        // The three views land in slots 0 to 2 by their binding tags, and each tag is cleared
        // right after the view is found.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roundImage = (RoundImageView) bindings[1];
        this.roundImage.setTag(null);
        this.contentRecycler = (RecyclerView) bindings[2];
        this.contentRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-pass bit. It lies inside the 0x6 mask, so the first pass binds the
            // model.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((FitnessDetailMassageModel) variable);
        } else if (30 == variableId) {
            setPresenter((MassageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(FitnessDetailMassageModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies with id 14, the same id setVariable maps to the model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(MassageItemViewModel Presenter) {
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((MassageItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(MassageItemViewModel Presenter, int fieldId) {
        // A whole-object change (field id 0) sets 0x1 and returns true, which schedules a pass.
        // 0x1 lies outside the 0x6 mask, so that pass leaves both views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a change made during the pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPicAddress = null;
        java.util.List<com.cytevan.health.library.fitness.data.FitnessDetailMassageModel.FitnessDetailMassageContentModel> modelContent = null;
        com.cytevan.health.library.fitness.data.FitnessDetailMassageModel model = this.model;

        // Example: setModel leaves 0x2, and 0x2 & 0x6 is nonzero, so picAddress and content are
        // read. With a null model both stay null and are still handed to the adapters below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.picAddress
                modelPicAddress = model.getPicAddress();
                // read model.content
                modelContent = model.getContent();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two adapters always run together, whether the pass came from a new model or from
            // a full pass.
            FitnessBindings.bindMassageImage(this.roundImage, modelPicAddress);
            FitnessBindings.bindMassageContent(this.contentRecycler, modelContent);
        }
    }
}
