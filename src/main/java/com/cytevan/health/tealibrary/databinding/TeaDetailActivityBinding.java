/*
 * Holds the views of the tea detail page layout and stores the page and its view model as binding
 * variables. The constructor maps the root and four views found by id, then calls invalidateAll to
 * request a first pass with the full-rebind bit. Each setter marks its own dirty bit and requests
 * a rebind. executeBindings only takes and clears the bits, so setting either variable changes no
 * view.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.detail.TeaDetailActivity;
import com.cytevan.health.tealibrary.detail.TeaDetailViewModel;

/**
 * Binding for the tea_detail_activity layout: the collapsing header, the toolbar and the pager of
 * the native tea detail page.
 */
public class TeaDetailActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the slot the constructor reads, app_bar as 1 up to view_pager as 4;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private TeaDetailActivity view;
    @Nullable
    private TeaDetailViewModel viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TeaDetailActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so neither variable is registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other four views are located by id, not by a binding
        // tag.
        this.container.setTag(null);
        this.appBar = (AppBarLayout) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending 0x1 or 0x2 is replaced by the
            // full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass of executeBindings zeroes the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 29 sets the page and 30 the view model; any other id stores nothing and returns
            // false.
            case 29:
                setView((TeaDetailActivity) variable);
                return true;
            case 30:
                setViewModel((TeaDetailViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * The page is only stored; no view of this layout reads it.
     */
    public void setView(@Nullable TeaDetailActivity View) {
        this.view = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public void setViewModel(@Nullable TeaDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is marked and a rebind requested, but executeBindings reads neither
            // variable, so the pass only clears the bit.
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
        // Bits are read and zeroed under the lock, so a bit set by a setter on another thread
        // after this point stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
