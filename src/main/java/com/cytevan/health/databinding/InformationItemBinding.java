/*
 * Binds one information list row. An obj model supplies the type name, title and formatted send
 * time, and its read state decides whether the red unread dot shows. A view model is held only for
 * clicks, which forward the current obj to notifyItemClick. Setters and observer callbacks mark
 * bits in mDirtyFlags and schedule a rebind, and executeBindings takes and clears them and touches
 * only the views whose inputs changed. The click listener sits on itemLinear rather than on the
 * root and is attached on the first pass after construction.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

public class InformationItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout itemLinear;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView typeNameText;
    private final android.widget.TextView titleText;
    public final android.widget.TextView publishTimeText;
    public final android.widget.ImageView redCircleImage;
    // variables
    private com.cytevan.health.base.data.InformationModel mObj;
    private com.cytevan.health.mine.information.InformationListViewModel mViewModel;
    /**
     * Bits are 0x1 viewModel, 0x2 obj and 0x4 full refresh. Every bit is set at the start until
     * the constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback131;

    public InformationItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six bound views: index 0 is the root and index 2 the clickable itemLinear.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemLinear = (android.widget.LinearLayout) bindings[2];
        this.itemLinear.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeNameText = (android.widget.TextView) bindings[4];
        this.typeNameText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.publishTimeText = (android.widget.TextView) bindings[1];
        this.publishTimeText.setTag(null);
        this.redCircleImage = (android.widget.ImageView) bindings[3];
        this.redCircleImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting rather than OR-ing leaves just 0x4, which passes both the 0x4 and the 0x6
            // checks below, so the next pass rebinds every view and reattaches the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false, so a caller that sets a variable this layout lacks can tell.
        if (14 == variableId) {
            setObj((com.cytevan.health.base.data.InformationModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.mine.information.InformationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.cytevan.health.base.data.InformationModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable uses for obj, telling observers of this binding that
        // obj changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.cytevan.health.base.data.InformationModel getObj() {
        return mObj;
    }
    public void setViewModel(com.cytevan.health.mine.information.InformationListViewModel ViewModel) {
        // Re-points the change listener at the new view model so that its changes reach
        // onFieldChange in slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.mine.information.InformationListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.mine.information.InformationListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.information.InformationListViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the view model dirty; executeBindings
        // reads none of its properties.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so that bits set by a setter during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.base.data.InformationModel obj = mObj;
        int objIsReadViewVISIBLEViewGONE = 0;
        com.cytevan.health.mine.information.InformationListViewModel viewModel = mViewModel;
        boolean objIsRead = false;
        java.lang.String objTypeName = null;
        java.lang.String objTitle = null;
        java.lang.String objFormattedSentTime = null;

        // 0x6 means obj changed or a full refresh. With obj null every text stays null and
        // objIsRead stays false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (obj != null) {
                    // read obj.read
                    objIsRead = obj.isRead();
                    // read obj.typeName
                    objTypeName = obj.getTypeName();
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.formattedSentTime
                    objFormattedSentTime = obj.getFormattedSentTime();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(objIsRead) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // Unread shows the dot. isRead() true gives GONE and false gives VISIBLE, and a null
            // obj counts as unread, so the dot is visible.
            objIsReadViewVISIBLEViewGONE = ((objIsRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, so the listener is attached after construction and
            // again after invalidateAll.
            this.itemLinear.setOnClickListener(mCallback131);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All four views take values read from the same obj snapshot, which keeps the row
            // consistent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, objTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, objTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeText, objFormattedSentTime);
            this.redCircleImage.setVisibility(objIsReadViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.cytevan.health.base.data.InformationModel obj = mObj;
        // viewModel
        com.cytevan.health.mine.information.InformationListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The locals keep the null check and the call on the same references even if a setter runs
        // at the same time. With no view model the click is dropped, while a null obj is still
        // passed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {












            viewModel.notifyItemClick(obj);
        }
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and the row is added to it only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<InformationItemBinding>inflate(inflater, com.cytevan.health.R.layout.information_item, root, attachToRoot, bindingComponent);
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML's root layout params are not applied.
        return bind(inflater.inflate(com.cytevan.health.R.layout.information_item, null, false), bindingComponent);
    }
    public static InformationItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view inflated from this layout carries this tag.
        if (!"layout/information_item_0".equals(view.getTag())) {
            // Thrown for a view from another layout, or for a root already bound here, because the
            // constructor clears the root's tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
        flag 3 (0x8L): obj.read is false
        flag 4 (0x10L): obj.read is true
    flag mapping end*/
}
