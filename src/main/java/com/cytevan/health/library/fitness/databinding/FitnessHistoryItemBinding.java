/*
 * Keeps one history row in step with a FitnessPlanModel item and hands its taps to a
 * CompletedFitnessItemViewModel presenter. Setting either variable marks a bit and requests a
 * rebind. executeBindings reads the item's title, status, creation date, sign total and day count
 * and writes them into four text views. The presenter is registered in the single observable slot,
 * but no bound text depends on it; it is read only when the row or its delete area is tapped.
 */
package com.cytevan.health.library.fitness.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.library.fitness.R;

/**
 * Binds one fitness history row to a FitnessPlanModel and routes row and delete taps to a
 * CompletedFitnessItemViewModel. Bit 0x1 is the presenter, 0x2 the item and 0x4 a full refresh.
 */
public class FitnessHistoryItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views found by id alone, so all seven views are found by binding
     * tag.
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
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.TextView qualityText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.LinearLayout deleteLayout;
    // variables
    private com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel presenter;
    /**
     * item has no registration, so changes made inside the same item object are not shown until
     * setItem or invalidateAll runs again.
     */
    private com.cytevan.health.library.fitness.data.FitnessPlanModel item;
    // listeners
    private final android.view.View.OnClickListener deleteClickCallback;
    /**
     * Source ids 1 and 2 route through _internalCallbackOnClick to openDetail and requestDelete.
     */
    private final android.view.View.OnClickListener itemClickCallback;

    public FitnessHistoryItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Index 0 is the root content layout. itemLayout and deleteLayout are the two tap targets.
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.statusView = (android.widget.TextView) bindings[3];
        this.statusView.setTag(null);
        this.qualityText = (android.widget.TextView) bindings[4];
        this.qualityText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.deleteLayout = (android.widget.LinearLayout) bindings[6];
        this.deleteLayout.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        itemClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is needed, since every mask tested in executeBindings includes it.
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
            // Id 14 sets the item and id 30 the presenter. Any other id returns false.
            if (14 == variableId) {
                setItem((com.cytevan.health.library.fitness.data.FitnessPlanModel) variable);
            }
            else if (30 == variableId) {
                setPresenter((com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable com.cytevan.health.library.fitness.data.FitnessPlanModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel presenter) {
        // Moves slot 0 to the new presenter so the old one no longer marks this row dirty.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel object, int fieldId) {
        // Only a notification with field id 0 sets the presenter bit; other property ids return
        // false.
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
        java.lang.String createDateText = null;
        java.lang.String itemTitle = null;
        java.lang.String completeQualityText = null;
        int itemCompletedCount = 0;
        java.lang.String itemCreateDate = null;
        int itemType = 0;
        com.cytevan.health.library.fitness.data.FitnessPlanModel item = this.item;
        int itemTotalCount = 0;

        // 0x6 is an item change or a full refresh. A presenter change alone leaves every text as
        // it is.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item both counts and the status stay 0 and the title and date stay null,
            // yet both resource strings are still formatted.
            if (item != null) {
                // read item.getDays()
                itemTotalCount = item.getDays();
                // read item.getTitle()
                itemTitle = item.getTitle();
                // read item.getStatus()
                itemType = item.getStatus();
                // read item.getGmtCreateText()
                itemCreateDate = item.getGmtCreateText();
                // read item.getTotalSign()
                itemCompletedCount = item.getTotalSign();
            }


            // read String.format(context.getResources().getString(R.string.fitness_create_date), item.getGmtCreateText())
            createDateText = java.lang.String.format(dateText.getResources().getString(R.string.fitness_create_date), itemCreateDate);
            // read String.format(context.getResources().getString(R.string.fitness_complete_quality), item.getTotalSign(), item.getDays())
            completeQualityText = java.lang.String.format(qualityText.getResources().getString(R.string.fitness_complete_quality), itemCompletedCount, itemTotalCount);
        }
        // Listeners are attached only on a full refresh. They read presenter and item at tap time,
        // so no new attach is needed when either changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(itemClickCallback);
            this.deleteLayout.setOnClickListener(deleteClickCallback);
        }
        // Worked example: getTotalSign 5 and getDays 21 go into the quality string as 5 then 21,
        // and the status int is handed to setFitnessEdTypeText as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            com.cytevan.health.library.fitness.history.MineFitnessBindingAdapters.setFitnessEdTypeText(this.statusView, itemType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qualityText, completeQualityText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, createDateText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Both cases read the current presenter and item at tap time, so a row bound to another
        // item acts on the item most recently set.
        switch(sourceId) {
            case 2: {
                // presenter != null
                boolean presenterNotNull = false;
                // presenter
                com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel presenter = this.presenter;
                // item
                com.cytevan.health.library.fitness.data.FitnessPlanModel item = this.item;



                // A tap with no presenter is dropped. requestDelete may receive a null item.
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.requestDelete(item);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterNotNull = false;
                // presenter
                com.cytevan.health.library.fitness.history.fitnessed.CompletedFitnessItemViewModel presenter = this.presenter;
                // item
                com.cytevan.health.library.fitness.data.FitnessPlanModel item = this.item;



                // A tap with no presenter is dropped. openDetail may receive a null item.
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {




                    presenter.openDetail(item);
                }
                break;
            }
        }
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
