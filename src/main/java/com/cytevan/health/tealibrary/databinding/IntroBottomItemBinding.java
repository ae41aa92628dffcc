/*
 * Builds the binding for one foldable row of the tea introduction and holds an item and a view
 * model variable. The constructor maps the row's LinearLayout and the arrow image, then marks a
 * full invalidate. setItem and setViewModel each store their value, set their own dirty bit under
 * the lock, notify listeners and request a rebind. executeBindings takes and clears the pending
 * bits and writes to no view.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.detail.introduction.IntroItemModel;
import com.cytevan.health.tealibrary.detail.introduction.IntroViewModel;

/**
 * Binding for the tea_detail_intro_bottom_item_parent layout: a foldable row of the tea introduction.
 */
public class IntroBottomItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The arrow is found by id at index 1, and the parent row comes from its layout tag at
        // index 0, giving mapBindings a count of 2.
        sViewsWithIds.put(R.id.intro_parent_item_iv, 1);
    }
    // views
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final ImageView arrow;
    // variables
    @Nullable
    private IntroItemModel item;
    @Nullable
    private IntroViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public IntroBottomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so neither variable is watched for changes after it is set.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.parentLayout = (LinearLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.arrow = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the starting -1 with only 0x4. The item uses 0x1 and the view model
            // uses 0x2.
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
        // Id 14 is the item and id 30 the view model. Other ids return false.
        switch (variableId) {
            case 14:
                setItem((IntroItemModel) variable);
                return true;
            case 30:
                setViewModel((IntroViewModel) variable);
                return true;
        }
        return false;
    }

    public void setItem(@Nullable IntroItemModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(@Nullable IntroViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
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
            // Reading and clearing share the lock, so a bit set during a pass survives until the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
