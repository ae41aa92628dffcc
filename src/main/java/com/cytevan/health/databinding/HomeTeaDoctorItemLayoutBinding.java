/*
 * Binds one tea-doctor question row. An obj model fills the nickname, question title, image group
 * and answer count, and a view model only receives the row's click. Setters and observer callbacks
 * set bits in mDirtyFlags and schedule a rebind, and executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The whole-row click listener is attached
 * on the first pass after construction, and each click forwards the obj held at that moment to
 * openDoctorDetail.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

public class HomeTeaDoctorItemLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView answerNumberText;
    private final android.widget.TextView nickNameText;
    private final android.widget.TextView questionText;
    private final com.cytevan.health.home.doctor.HomeDoctorAlImageGroup alImageGroup;
    // variables
    private com.cytevan.health.data.TeaDoctorModel mObj;
    private com.cytevan.health.home.doctor.TeaDoctorViewModel mViewModel;
    /**
     * Bits follow the flag mapping at the end: 0x1 viewModel, 0x2 obj, 0x4 full refresh. It starts
     * with every bit set, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback155;

    public HomeTeaDoctorItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Returns the layout's five bound views by index, with the row container at index 0;
        // clearing each tag below leaves them as plain views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.questionText = (android.widget.TextView) bindings[2];
        this.questionText.setTag(null);
        this.alImageGroup = (com.cytevan.health.home.doctor.HomeDoctorAlImageGroup) bindings[3];
        this.alImageGroup.setTag(null);
        this.answerNumberText = (android.widget.TextView) bindings[4];
        this.answerNumberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback155 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x4 alone passes both the 0x4 and the 0x6 checks
            // in executeBindings, so the next pass rebinds everything.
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
        if (14 == variableId) {
            setObj((com.cytevan.health.data.TeaDoctorModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.TeaDoctorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.cytevan.health.data.TeaDoctorModel Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to obj, so observers of this binding learn that
        // obj changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.cytevan.health.data.TeaDoctorModel getObj() {
        return mObj;
    }
    public void setViewModel(com.cytevan.health.home.doctor.TeaDoctorViewModel ViewModel) {
        // Moves the change listener to the new view model, so its changes reach onFieldChange in
        // slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.TeaDoctorViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.home.doctor.TeaDoctorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.TeaDoctorViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the view model dirty; no view reads its
        // properties.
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.data.TeaDoctorModel obj = mObj;
        java.lang.String objQuestionTitle = null;
        com.cytevan.health.home.doctor.TeaDoctorViewModel viewModel = mViewModel;

        // 0x6 covers obj changes and full refresh. The viewModel bit 0x1 is left out because only
        // the click handler reads the view model, at click time. With obj null the title stays
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (obj != null) {
                    // read obj.questionTitle
                    objQuestionTitle = obj.getQuestionTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, that is after construction or after invalidateAll.
            this.itemLayout.setOnClickListener(mCallback155);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // obj is passed even when null, and all four views read from the same snapshot, so
            // they show one model.
            com.cytevan.health.home.doctor.HomeDoctorBindings.bindQuestionNickName(this.nickNameText, obj);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, objQuestionTitle);
            com.cytevan.health.home.doctor.HomeDoctorBindings.bindAlImages(this.alImageGroup, obj);
            com.cytevan.health.home.doctor.HomeDoctorBindings.bindAnswerNumber(this.answerNumberText, obj);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.cytevan.health.data.TeaDoctorModel obj = mObj;
        // viewModel
        com.cytevan.health.home.doctor.TeaDoctorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Copying the fields into locals keeps the null check and the call on the same references
        // even if a setter runs on another thread. A click with no view model does nothing, while
        // a null obj is still forwarded.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {












            viewModel.openDoctorDetail(obj);
        }
    }
    public static HomeTeaDoctorItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeaDoctorItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeTeaDoctorItemLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.home_tea_doctor_item_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeTeaDoctorItemLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeaDoctorItemLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is attached nowhere and the XML's root layout params
        // are not applied.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_tea_doctor_item_layout, null, false), bindingComponent);
    }
    public static HomeTeaDoctorItemLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeaDoctorItemLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view inflated from this layout carries this tag.
        if (!"layout/home_tea_doctor_item_layout_0".equals(view.getTag())) {
            // A view from another layout fails here, and so does a root already bound by this
            // class, because the constructor clears the tag on view 0.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTeaDoctorItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): null
    flag mapping end*/
}
