/*
 * Binds one gym movement detail: the model's title and remark fill two text views, and its content
 * list goes to a wrap-height view pager through FitnessBindings.bindMovementImages. setModel
 * stores the model, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * the bits under the lock and refreshes all three views together. The presenter is only stored and
 * plays no part in what is shown.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.library.fitness.FitnessBindings;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;
import com.cytevan.health.library.fitness.detail.movement.MovementItemViewModel;
import com.cytevan.health.library.fitness.detail.movement.WrapContentHeightViewPager;

import java.util.List;

public class FitnessDetailGYMBinding
        extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    private final WrapContentHeightViewPager viewPager;
    private final TextView descriptionText;
    private final TextView titleText;
    /**
     * Bit 0x1 marks a presenter change, 0x2 a model change and 0x4 a full rebind; invalidateAll in
     * the constructor replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;
    private FitnessDetailGYMModel model;
    private MovementItemViewModel presenter;

    public FitnessDetailGYMBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        super(bindingComponent, view, 1);
        // The 4 views are returned by binding index: 0 the root, 1 the title, 2 the pager and 3
        // the description.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds);
        this.rootLayout = bindings[0] != null
                ? (LinearLayout) bindings[0]
                : null;
        this.rootLayout.setTag(null);
        this.titleText = bindings[1] != null
                ? (TextView) bindings[1]
                : null;
        this.titleText.setTag(null);
        this.viewPager = bindings[2] != null
                ? (WrapContentHeightViewPager) bindings[2]
                : null;
        this.viewPager.setTag(null);
        this.descriptionText = bindings[3] != null
                ? (TextView) bindings[3]
                : null;
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside the 0x6 mask, so the first pass fills all views even before a
            // model is set, passing null texts and a null list.
            dirtyFlags = 4L;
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
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean variableSet = true;
        // Id 14 sets the model and 30 the presenter; other ids return false.
        if (14 == variableId) {
            setModel((FitnessDetailGYMModel) variable);
        } else if (30 == variableId) {
            setPresenter((MovementItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(final FitnessDetailGYMModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(final MovementItemViewModel presenter) {
        // Only the field is written: no dirty bit, no rebind request and no registration in slot
        // 0.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((MovementItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChanged(
            MovementItemViewModel object,
            int fieldId
    ) {
        // Field id 0 means the whole object changed; it sets bit 0x1, for which executeBindings
        // does no view work.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and zeroing them under the lock lets a concurrent setter's new bit
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String modelRemark = null;
        List<FitnessDetailGYMModel.FitnessDetailGYMContentModel> modelContent = null;
        String modelTitle = null;
        FitnessDetailGYMModel model = this.model;
        if (((dirtyFlags & 0x6) != 0)) {
            // A null model leaves title, remark and content null, so both texts are set to null
            // and the pager receives a null list.
            if (model != null) {
                // read model.remark
                modelRemark = model.getRemark();
                modelContent = model.getContent();
                modelTitle = model.getTitle();
            }
        }
        // Both the model bit 0x2 and the full-rebind bit 0x4 lead here; a presenter-only change
        // (0x1) updates nothing.
        if (((dirtyFlags & 0x6) != 0)) {
            TextViewBindingAdapter.setText(this.descriptionText, modelRemark);
            FitnessBindings
                    .bindMovementImages(this.viewPager, modelContent);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
}
