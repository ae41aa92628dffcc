/*
 * Looks up the share card's root and two image views once and exposes the images publicly. It
 * observes nothing, so each binding pass only clears its dirty flag.
 */
package com.cytevan.health.library.daily.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binds the off-screen daily share card. It has no variables: DailyShareActivity puts the card
 * picture and the QR code into the two images itself.
 */
public class DailyShareOutViewBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytevan.health.library.daily.R.id.content_image, 1);
        sViewsWithIds.put(com.cytevan.health.library.daily.R.id.qr_code_image, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView contentImage;
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    private long mDirtyFlags = -1;

    public DailyShareOutViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots are reserved, so onFieldChange never gets a slot to handle.
        super(bindingComponent, root, 0);
        // Three views: 0 the root, 1 and 2 the images found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the images are found by id instead.
        this.rootLayout.setTag(null);
        this.contentImage = (android.widget.ImageView) bindings[1];
        this.qrCodeImage = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        // Sets 0x1 and schedules a pass; because no view is bound, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; zeroing the flags makes hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static DailyShareOutViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DailyShareOutViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root of daily_share_out_view, recognised by its tag; any other view
        // throws.
        if (!"layout/daily_share_out_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DailyShareOutViewBinding(bindingComponent, view);
    }
}
