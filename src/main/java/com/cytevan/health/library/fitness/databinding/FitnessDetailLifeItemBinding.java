/*
 * Fills one list row with an icon, a title and a subtitle taken from a FitnessDetailLifeModel.
 * setLifeModel stores the model, sets bit 0x2 and requests a rebind. executeBindings then reads
 * the model's three getters. The icon string goes to FitnessDetailBindingAdapters.bindLifeSrc, and
 * the two texts go to their TextViews. Bit 0x4 is the full rebind set by invalidateAll.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.data.FitnessDetailLifeModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailBindingAdapters;
import com.cytevan.health.library.fitness.detail.FitnessDetailLifeViewModel;

public class FitnessDetailLifeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    private final LinearLayout rootLayout;
    private final ImageView iconImage;
    private final TextView titleText;
    private final TextView subtitleText;
    // variables
    private FitnessDetailLifeViewModel presenter;
    private FitnessDetailLifeModel lifeModel;
    private long dirtyFlags = -1L;

    public FitnessDetailLifeItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, which onFieldChange sends to onPresenterChanged.
        super(bindingComponent, root, 1);
        // Four view slots: the root layout, the icon, the title and the subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the 0x6 mask below, so a full rebind re-reads the model as
                // well.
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
        // 14 goes to setLifeModel and 30 to setPresenter; any other id returns false.
        if (14 == variableId) {
            setLifeModel((FitnessDetailLifeModel) variable);
        }
        else if (30 == variableId) {
            setPresenter((FitnessDetailLifeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifeModel(FitnessDetailLifeModel lifeModel) {
        // The model is held as a plain reference. A later change inside the same object shows up
        // only after this setter runs again or after invalidateAll.
        this.lifeModel = lifeModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPresenter(FitnessDetailLifeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((FitnessDetailLifeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(FitnessDetailLifeViewModel Presenter, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String lifeModelLifeTitle = null;
        String lifeModelLifeSubTitle = null;
        FitnessDetailLifeModel lifeModel = this.lifeModel;
        String lifeModelLifeIcon = null;

        // 0x6 is the lifeModel bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, all three values stay null, and the icon, title and subtitle
                // are bound with null.
                if (lifeModel != null) {
                    // read lifeModel.lifeSubTitle
                    lifeModelLifeSubTitle = lifeModel.getLifeSubTitle();
                    // read lifeModel.lifeTitle
                    lifeModelLifeTitle = lifeModel.getLifeTitle();
                    // read lifeModel.lifeIcon
                    lifeModelLifeIcon = lifeModel.getLifeIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                FitnessDetailBindingAdapters.bindLifeSrc(this.iconImage, lifeModelLifeIcon);
                TextViewBindingAdapter.setText(this.titleText, lifeModelLifeTitle);
                TextViewBindingAdapter.setText(this.subtitleText, lifeModelLifeSubTitle);
        }
    }
}
