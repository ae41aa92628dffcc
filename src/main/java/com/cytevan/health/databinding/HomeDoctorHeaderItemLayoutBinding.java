/*
 * Binds one header row, a clickable layout with an image chosen from a content item's type and a
 * text showing its title, and sends clicks to the view model. The setters store obj or the view
 * model, set a bit in the shared mDirtyFlags mask and request a rebind. executeBindings later
 * reads and clears that mask and updates only the views whose inputs changed. The view model is
 * observed as local field 0, so its change notices also set its bit. Clicks read the current
 * fields when they happen, not values saved at bind time.
 */
package com.cytevan.health.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Implements the click callback interface so the listener made in the constructor can call
 * _internalCallbackOnClick with its source id.
 */
public class HomeDoctorHeaderItemLayoutBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no views looked up by id, so all three
        // views come from their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout headLayout;
    private final android.widget.ImageView headImage;
    private final android.widget.TextView headTitle;
    // variables
    private com.cytevan.health.tealibrary.data.RecommendContentModel mObj;
    private com.cytevan.health.home.doctor.HomeDoctorHeadPresenter mViewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed up is the count of observable local fields (only the view model). mapBindings
     * returns 3 views in slot order: root layout, image, title.
     */
    public HomeDoctorHeaderItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headLayout = (android.widget.LinearLayout) bindings[0];
        this.headLayout.setTag(null);
        this.headImage = (android.widget.ImageView) bindings[1];
        this.headImage.setTag(null);
        this.headTitle = (android.widget.TextView) bindings[2];
        this.headTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the starting -1 with the setup bit alone, so the first pass attaches the
        // listener and binds obj even while obj is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops bits 0x1 and 0x2, but 0x4 alone still re-runs
                // every view update, because both checks in executeBindings include it.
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
        // Id 14 selects obj and id 30 the view model. A value of the wrong type throws
        // ClassCastException, and any other id returns false with no change.
        if (14 == variableId) {
            setObj((com.cytevan.health.tealibrary.data.RecommendContentModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.HomeDoctorHeadPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.cytevan.health.tealibrary.data.RecommendContentModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read type and title. obj is not registered for
            // observation, so changes made inside it show only after another setObj or
            // invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.cytevan.health.tealibrary.data.RecommendContentModel getObj() {
        return mObj;
    }
    public void setViewModel(com.cytevan.health.home.doctor.HomeDoctorHeadPresenter ViewModel) {
        // Registers the new value as observed local field 0, replacing any earlier one, before it
        // is stored, so its notices reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.HomeDoctorHeadPresenter getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.home.doctor.HomeDoctorHeadPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.HomeDoctorHeadPresenter ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; returning true tells the base class to
        // schedule a rebind.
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
        // Reading and clearing under one lock means a setter that runs during this pass sets its
        // bit for the next pass, so no bit is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int objType = 0;
        com.cytevan.health.tealibrary.data.RecommendContentModel obj = mObj;
        java.lang.String objTitle = null;
        com.cytevan.health.home.doctor.HomeDoctorHeadPresenter viewModel = mViewModel;

        // Mask 0x6 is obj (0x2) plus setup (0x4). After only setViewModel the mask is 0x1, 0x1 &
        // 0x6 is 0, and no view is touched. With a null obj, type 0 and a null title are bound.
        if ((dirtyFlags & 0x6L) != 0) {
                if (obj != null) {
                    // read obj.type
                    objType = obj.getType();
                    // read obj.title
                    objTitle = obj.getTitle();
                }
        }
        // The listener is attached only on a setup pass. It reads the fields when clicked, so
        // later obj or view model changes don't need it attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.cytevan.health.home.doctor.HomeDoctorBindings.bindHeadImage(this.headImage, objType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headTitle, objTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cytevan.health.tealibrary.data.RecommendContentModel obj = mObj;
        com.cytevan.health.home.doctor.HomeDoctorHeadPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the click is ignored; obj is passed as it is, even when null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refreshHead(obj);
        }
    }
    public static HomeDoctorHeaderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent use the process-wide default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHeaderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeDoctorHeaderItemLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_header_item_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorHeaderItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHeaderItemLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_header_item_layout, null, false), bindingComponent);
    }
    public static HomeDoctorHeaderItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHeaderItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws RuntimeException before
        // any view is cast.
        if (!"layout/home_doctor_header_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorHeaderItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
    flag mapping end*/
}
