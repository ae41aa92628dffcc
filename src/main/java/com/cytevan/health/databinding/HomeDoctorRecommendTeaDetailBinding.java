/*
 * Holds a tea recommendation header: a root layout, a tab layout and a frame found by id, exposed
 * as public fields for callers to fill. It has one view model variable, but no update reads it,
 * and executeBindings only clears the dirty mask. setViewModel only stores the reference, so
 * setting it changes no view. The views have to be set up by the code that owns the binding.
 */
package com.cytevan.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Has no click callbacks, so unlike the other bindings it does not act as a listener.
 */
public class HomeDoctorRecommendTeaDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tab layout id to slot 1 and the frame id to slot 2, so mapBindings finds them
        // by id instead of by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytevan.health.R.id.home_recommend_tea_stl, 1);
        sViewsWithIds.put(com.cytevan.health.R.id.recommendTeaFrame, 2);
    }
    // views
    public final com.cytevan.health.base.widget.CommonTabLayout homeRecommendTeaStl;
    public final android.widget.FrameLayout recommendTeaFrame;
    public final android.widget.LinearLayout homeHeaderTeaLayout;
    // variables
    private com.cytevan.health.home.doctor.DoctorHomeViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeDoctorRecommendTeaDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 3 slots: the tagged root at 0 and the two id-mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeRecommendTeaStl = (com.cytevan.health.base.widget.CommonTabLayout) bindings[1];
        this.recommendTeaFrame = (android.widget.FrameLayout) bindings[2];
        this.homeHeaderTeaLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag; the two views found by id have no tag to clear.
        this.homeHeaderTeaLayout.setTag(null);
        setRootTag(root);
        // Sets the setup bit and asks for the first pass; that pass only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the setup bit; no view update depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only accepted variable; other ids return false with nothing stored.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
        // Stores the reference only: no registration, no dirty bit and no rebind request follow.
        this.mViewModel = ViewModel;
    }
    public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled; any other id returns false.
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
        // Field id 0 would set bit 0x1 and request a rebind, and any other field id is ignored.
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
        // Reads and clears the mask under the lock; no view is updated afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static HomeDoctorRecommendTeaDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorRecommendTeaDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeDoctorRecommendTeaDetailBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_recommend_tea_detail, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorRecommendTeaDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorRecommendTeaDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_recommend_tea_detail, null, false), bindingComponent);
    }
    public static HomeDoctorRecommendTeaDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorRecommendTeaDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag, so a view from
        // another layout is not bound.
        if (!"layout/home_doctor_recommend_tea_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorRecommendTeaDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
