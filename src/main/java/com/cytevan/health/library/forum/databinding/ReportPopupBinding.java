/*
 * Holds the views of a report popup, a cancel text and a report RecyclerView, plus a
 * ReportPopupWindow (mView) and a ReportViewModel set through setVariable or the setters. Nothing
 * is bound to the views. The setters only store their argument, and executeBindings only clears
 * the pending flags. cancelText and reportRecycler are public fields, so callers configure them
 * directly.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ReportPopupBinding extends ViewDataBinding  {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views are found by resource id rather than by binding tag. mapBindings places
        // them at indexes 1 and 2, which the constructor reads back.
        sViewsWithIds.put(com.cytevan.health.library.forum.R.id.report_recycler, 1);
        sViewsWithIds.put(com.cytevan.health.R.id.cancel_text, 2);
    }
    // views
    public final android.widget.TextView cancelText;
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.support.v7.widget.RecyclerView reportRecycler;
    @Nullable
    private com.cytevan.health.library.forum.popup.ReportPopup.ReportPopupWindow mView;
    @Nullable
    private com.cytevan.health.library.forum.popup.ReportPopup.ReportViewModel mViewModel;
    private long mDirtyFlags = -1;

    /**
     * setTag(null) is called only on rootLayout, the one view mapped by tag; the two id-mapped
     * views keep whatever tag they have.
     */
    public ReportPopupBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reportRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4 and requests a rebind. executeBindings tests no bit, so the pass that follows only
     * resets the flags to zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from a change until the next executeBindings clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 29 takes the popup window and 30 the view model; any other id is left unset and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setView((com.cytevan.health.library.forum.popup.ReportPopup.ReportPopupWindow) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.forum.popup.ReportPopup.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the window only; no bit is set and no rebind is requested.
     */
    public void setView(@Nullable com.cytevan.health.library.forum.popup.ReportPopup.ReportPopupWindow View) {
        this.mView = View;
    }
    @Nullable
    public com.cytevan.health.library.forum.popup.ReportPopup.ReportPopupWindow getView() {
        return mView;
    }
    /**
     * Stores the view model without registering an observer, marking a bit or requesting a rebind.
     */
    public void setViewModel(@Nullable com.cytevan.health.library.forum.popup.ReportPopup.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.cytevan.health.library.forum.popup.ReportPopup.ReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.library.forum.popup.ReportPopup.ReportViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets bit 0x1 and returns true; other ids return false.
     */
    private boolean onChangeViewModel(com.cytevan.health.library.forum.popup.ReportPopup.ReportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Empties mDirtyFlags under the lock, which is what makes hasPendingBindings return false
     * again; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ReportPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, inflation goes through DataBindingUtil and the report_popup layout. Without
     * one, the layout is inflated detached and passed to bind.
     */
    @NonNull
    public static ReportPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ReportPopupBinding>inflate(inflater, com.cytevan.health.R.layout.report_popup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReportPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.report_popup, null, false), bindingComponent);
    }
    @NonNull
    public static ReportPopupBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportPopupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not the report_popup marker, a null tag included, fails with a
        // RuntimeException that shows the tag found.
        if (!"layout/report_popup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportPopupBinding(bindingComponent, view);
    }
}
