/*
 * Binds one course card: a FitnessCourseModel fills the cover image, title, join count, improve
 * count and arrow visibility, and a tap on the card layout forwards that course to the list item
 * view model. Setters store a variable, set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits under the object's lock and touches only the
 * views those bits cover. The presenter is observed through registration slot 0, and onFieldChange
 * turns its change events into the same dirty bit. The click callback reads both variables at tap
 * time rather than at bind time.
 */
package com.cytevan.health.library.fitness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.FitnessBindings;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.startup.FitnessListItemViewModel;

public class FitnessCardBinding
        extends ViewDataBinding
        implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private final FrameLayout cardLayout;
    private final ImageView arrowIcon;
    private final SelectableRoundedImageView coverImage;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView countText;
    /**
     * Bit 0x1 marks a presenter change, 0x2 an item change and 0x4 a full rebind; the
     * constructor's invalidateAll replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1L;
    private FitnessCourseModel item;
    private FitnessListItemViewModel presenter;
    private final View.OnClickListener clickListener;

    public FitnessCardBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        // The 1 tells the base class there is one observed local field slot, the presenter
        // registered in setPresenter.
        super(bindingComponent, view, 1);
        // mapBindings collects the 6 views of the layout into an array indexed by binding
        // position, so index 0 is the card root and index 5 the arrow; each setTag(null) then
        // clears the layout tag that view carried.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, includedLayouts, viewIds);
        this.cardLayout = bindings[0] != null
                ? (FrameLayout) bindings[0]
                : null;
        this.cardLayout.setTag(null);
        this.arrowIcon = bindings[5] != null
                ? (ImageView) bindings[5]
                : null;
        this.arrowIcon.setTag(null);
        this.coverImage = bindings[1] != null
                ? (SelectableRoundedImageView) bindings[1]
                : null;
        this.coverImage.setTag(null);
        this.titleText = bindings[2] != null
                ? (TextView) bindings[2]
                : null;
        this.titleText.setTag(null);
        this.subtitleText = bindings[4] != null
                ? (TextView) bindings[4]
                : null;
        this.subtitleText.setTag(null);
        this.countText = bindings[3] != null
                ? (TextView) bindings[3]
                : null;
        this.countText.setTag(null);
        setRootTag(view);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, and it passes both the 0x6 and 0x4 masks in executeBindings, so
            // the next pass attaches the click listener and refills every view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a presenter-only 0x1 for which
            // executeBindings does no view work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 routes to the item and 30 to the presenter; any other id leaves the binding
        // untouched and returns false.
        if (14 == variableId) {
            setItem((FitnessCourseModel) variable);
        } else if (30 == variableId) {
            setPresenter((FitnessListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(final FitnessCourseModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The bit is set before the rebind request so the scheduled pass sees the new item.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPresenter(final FitnessListItemViewModel presenter) {
        // updateRegistration moves the slot 0 observer from the old presenter to the new one, so
        // only the current presenter's change events reach onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onPresenterChanged((FitnessListItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onPresenterChanged(
            FitnessListItemViewModel object,
            int fieldId
    ) {
        // Field id 0 stands for a change of the whole object; other ids return false and so
        // trigger no rebind.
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
            // Copying and zeroing the field inside the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String improveTextValue = null;
        String countTextValue = null;
        String titleTextValue = null;
        String imageUrl = null;
        boolean modelIsOpen = false;
        int modelIsOpenETGONE = 0;
        FitnessCourseModel item = this.item;
        FitnessListItemViewModel presenter = this.presenter;
        // 0x6 covers an item change or a full rebind; a presenter-only change (0x1) skips all view
        // updates.
        if (((dirtyFlags & 0x6) != 0)) {
            // With a null item every value keeps its default: the strings stay null and
            // modelIsOpen stays false, so the arrow ends up GONE.
            if (item != null) {
                // read item.getImproveNumber()
                improveTextValue = item.getImproveNumber();
                modelIsOpen = item.isRunning();
                // read item.getJoinNumber()
                countTextValue = item.getJoinNumber();
                imageUrl = item.getPicAddress();
                // read item.getName()
                titleTextValue = item.getName();
            }
            if ((dirtyFlags & 0x6) != 0) {
                if (modelIsOpen) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read String.format(item.getImproveNumber())
            improveTextValue = String
                    .format(this.subtitleText.getResources()
                                    .getString(R.string.improve_fitness_count),
                            improveTextValue);
            // The counts are shown inside resource format strings, improve_fitness_count for the
            // subtitle and add_fitness_count for the count text; the arrow is VISIBLE for a
            // running course and GONE otherwise.
            modelIsOpenETGONE = modelIsOpen ? View.VISIBLE
                                            : View.GONE;
            // read String.format(item.getJoinNumber())
            countTextValue = String
                    .format(this.countText.getResources().getString(R.string.add_fitness_count),
                            countTextValue);
        }
        if (((dirtyFlags & 0x4) != 0)) {
            // The listener is attached only on a full rebind, since it never changes afterwards.
            this.cardLayout.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0x6) != 0)) {
            // Image loading goes through FitnessBindings.bindListItemImage with the cover URL,
            // which is null when the item is null.
            FitnessBindings.bindListItemImage(this.coverImage,
                    imageUrl);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.countText, countTextValue);
            TextViewBindingAdapter.setText(this.subtitleText, improveTextValue);
            this.arrowIcon.setVisibility(modelIsOpenETGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(
            int sourceId,
            View callbackArg
    ) {
        FitnessCourseModel item = this.item;
        FitnessListItemViewModel presenter = this.presenter;
        // A null presenter makes the tap do nothing; the item passed on may still be null.
        boolean modelIsOpen = presenter != null;
        if (modelIsOpen) {
            presenter.navigateToPlan(item);
        }
    }
}
