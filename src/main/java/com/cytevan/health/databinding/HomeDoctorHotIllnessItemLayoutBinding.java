/*
 * Binds one illness chip, a clickable layout whose text view shows the illness name and gets a
 * background chosen from a colour type. The click goes to the view model. Setters record what
 * changed as bits in mDirtyFlags and request a rebind; executeBindings reads and clears those bits
 * and applies only the updates they select. The view model is observed as local field 0, while obj
 * is only stored. Clicks use whatever obj and view model are held when they happen.
 */
package com.cytevan.health.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Acts as the click callback target so the listener can report back with source id 1.
 */
public class HomeDoctorHotIllnessItemLayoutBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id lookups: both views are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout illnessLayout;
    private final android.widget.TextView illnessName;
    // variables
    private com.cytevan.health.illness.data.IllnessModel mObj;
    private com.cytevan.health.home.doctor.IllnessViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * One observable local field, and mapBindings fills 2 slots: the outer layout at 0 and the
     * name text at 1.
     */
    public HomeDoctorHotIllnessItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.illnessLayout = (android.widget.LinearLayout) bindings[0];
        this.illnessLayout.setTag(null);
        this.illnessName = (android.widget.TextView) bindings[1];
        this.illnessName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x4. That is enough to re-attach the listener and
                // re-read obj, since both checks in executeBindings test it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, even 0x1, which changes no view here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps id 14 to obj and id 30 to the view model; other ids report false. A value of the
        // wrong type throws ClassCastException in the cast.
        if (14 == variableId) {
            setObj((com.cytevan.health.illness.data.IllnessModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.IllnessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.cytevan.health.illness.data.IllnessModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x2 selects the text and background updates on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.cytevan.health.illness.data.IllnessModel getObj() {
        return mObj;
    }
    public void setViewModel(com.cytevan.health.home.doctor.IllnessViewModel ViewModel) {
        // Moves the observation at local field 0 onto the new value first, so notices from an old
        // view model no longer mark this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.IllnessViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; any other id is not handled and returns
                // false.
                return onChangeViewModel((com.cytevan.health.home.doctor.IllnessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.IllnessViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind; other field ids are ignored.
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
        // The read and reset happen together under the lock, so a concurrent setter's bit stays
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String obj_illnessName = null;
        int obj_colorType = 0;
        com.cytevan.health.illness.data.IllnessModel obj = mObj;
        com.cytevan.health.home.doctor.IllnessViewModel viewModel = mViewModel;

        // Runs on bit 0x2 or 0x4. For example, a mask of 0x3 after both setters gives 0x3 & 0x6 =
        // 0x2, so name and colour are read. A null obj leaves a null name and colour type 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (obj != null) {
                    // read obj.illnessName
                    obj_illnessName = obj.getIllnessName();
                    // read obj.colorType
                    obj_colorType = obj.getColorType();
                }
        }
        // Only the setup pass attaches the click listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.illnessLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Text is set first, then the same text view gets its background from the colour type.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.illnessName, obj_illnessName);
            com.cytevan.health.home.doctor.HomeDoctorBindings.bindHotIllnessBackground(this.illnessName, obj_colorType);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cytevan.health.illness.data.IllnessModel obj = mObj;
        com.cytevan.health.home.doctor.IllnessViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With a null view model the click does nothing; a null obj is still passed to
        // onIllnessSelected.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onIllnessSelected(obj);
        }
    }
    public static HomeDoctorHotIllnessItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHotIllnessItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeDoctorHotIllnessItemLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_hot_illness_item_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorHotIllnessItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHotIllnessItemLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and checked by bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_hot_illness_item_layout, null, false), bindingComponent);
    }
    public static HomeDoctorHotIllnessItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHotIllnessItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker by throwing RuntimeException, so
        // the wrong view is never bound.
        if (!"layout/home_doctor_hot_illness_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorHotIllnessItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
    flag mapping end*/
}
