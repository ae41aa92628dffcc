/*
 * Binds one row of a report list. A String (obj) is shown as itemText's text, and tapping itemText
 * passes that same string to a ReportIemViewModel's confirmReportClick. setObj and setViewModel
 * record changes as bits in mDirtyFlags (0x1 view model, 0x2 text, 0x4 full refresh) and request a
 * rebind, and executeBindings applies them.
 */
package com.cytevan.health.library.forum.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class ReportItemLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView itemText;
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private java.lang.String mObj;
    @Nullable
    private com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    /**
     * Reserves one observer slot for the view model and maps two views. The single click listener
     * uses source id 1.
     */
    public ReportItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.itemText = (android.widget.TextView) bindings[1];
        this.itemText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only 0x4 is set, which matches both masks in executeBindings, so the first pass sets the
     * text and attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 14 takes the row text and 30 the view model; any other id is left unset and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setObj((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass rewrite itemText with the new string.
     */
    public void setObj(@Nullable java.lang.String Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getObj() {
        return mObj;
    }
    /**
     * The view model is observed in slot 0 and marked with bit 0x1, but no mask in executeBindings
     * contains 0x1. Replacing it rewrites no view; the click handler reads mViewModel when the tap
     * happens.
     */
    public void setViewModel(@Nullable com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets bit 0x1 and returns true; other ids return false.
     */
    private boolean onChangeViewModel(com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setObj the flags are 0x2. 0x2 & 0x6 is nonzero, so itemText gets the new
     * string; 0x2 & 0x4 is zero, so the listener is not attached again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String obj = mObj;
        com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, obj);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only itemText gets the listener; rootLayout has none.
            this.itemText.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, since only one listener exists. A tap with no view model set
        // does nothing, and a null row text is passed on as null.
        java.lang.String obj = mObj;
        com.cytevan.health.library.forum.popup.ReportPopup.ReportIemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.confirmReportClick(obj);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil and the report_item_layout layout.
     * Without one, the layout is inflated detached and passed to bind.
     */
    @NonNull
    public static ReportItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ReportItemLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.report_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReportItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.report_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ReportItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReportItemLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged for report_item_layout, a null tag included, fails with a
        // RuntimeException that shows the tag found.
        if (!"layout/report_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReportItemLayoutBinding(bindingComponent, view);
    }
}
