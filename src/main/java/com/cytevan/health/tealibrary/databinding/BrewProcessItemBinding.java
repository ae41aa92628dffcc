/*
 * Binds one brewing-process row: the item's name and content go into two text views, while the
 * divider is only looked up by id and never bound. Each setter stores its value, sets a dirty bit
 * (1 item, 2 view model, 4 full invalidation) under the object lock and requests a rebind.
 * executeBindings later reads and clears those bits and refreshes only the views whose mask
 * matches. Nothing is observed, so a change inside the item shows only after another setItem or
 * invalidateAll.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.TeaProcessModel;
import com.cytevan.health.tealibrary.detail.brewing.BrewingProcessViewModel;

/**
 * Binding for the tea_detail_brew_process_item layout: one part of the brewing process.
 */
public class BrewProcessItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to binding indexes 1 to 3. Index 0 is the root, which is found by its tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.process_name, 1);
        sViewsWithIds.put(R.id.process_content, 2);
        sViewsWithIds.put(R.id.process_divider, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    private TeaProcessModel item;
    @Nullable
    private BrewingProcessViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public BrewProcessItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, and nothing here calls updateRegistration.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.divider = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because bit 4 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 14:
                setItem((TeaProcessModel) variable);
                return true;
            case 30:
                setViewModel((BrewingProcessViewModel) variable);
                return true;
        }
        // Any id other than 14 or 30 returns false, so the caller knows the variable was not
        // consumed.
        return false;
    }

    public void setItem(@Nullable TeaProcessModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 1 is inside mask 0x5, so the next pass rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BrewingProcessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is outside mask 0x5, so a view model change alone rebinds no view: flags 2 & 5
            // is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setter running during the pass marks another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 = item (1) | full invalidation (4). A null item writes null text, which clears
        // the previous row.
        if ((dirtyFlags & 0x5L) != 0) {
            TeaProcessModel item = this.item;
            TextViewBindingAdapter.setText((TextView) this.nameText, item != null ? item.name : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TeaProcessModel item = this.item;
            TextViewBindingAdapter.setText((TextView) this.contentText, item != null ? item.content : null);
        }
    }
}
