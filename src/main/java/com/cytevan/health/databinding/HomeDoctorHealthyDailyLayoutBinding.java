/*
 * Binds a card layout to a DoctorCourseListViewModel: an image, title and author name come from
 * the model's healthyDailyDetail observable field, a status text comes from its
 * dailyActionVideoStatus field, and a click on the root calls onHealthyDailyClick. Setting the
 * model, or a change in either field, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and rewrites only the views whose inputs
 * changed. The static inflate and bind methods build the instance, and the constructor locates the
 * six views, creates the click listener and marks the binding dirty so the first pass fills every
 * view.
 */
package com.cytevan.health.databinding;

import android.view.View;

import com.cytevan.health.R;

/**
 * Implements the click callback listener so clicks on this instance's own listener arrive in
 * _internalCallbackOnClick, identified by the source id given when the listener was created.
 */
public class HomeDoctorHealthyDailyLayoutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts healthy_daily_difficult_layout into slot 5 of the bindings array by its view id; slots
     * 0 to 4 have no entry here and are located by their tags, which the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.healthy_daily_difficult_layout, 5);
    }
    // views
    public final android.widget.LinearLayout healthyDailyDifficultLayout;
    private final android.widget.LinearLayout healthyDailyRoot;
    private final com.cytevan.health.base.widget.SelectableRoundedImageView healthyDailyImage;
    private final android.widget.TextView healthyDailyTitle;
    private final android.widget.TextView healthyDailyAuthor;
    private final android.widget.TextView healthyDailyStatus;
    // variables
    private com.cytevan.health.home.doctor.DoctorCourseListViewModel mViewModel;
    /**
     * Pending work as bits: 0x1 healthyDailyDetail field changed, 0x2 dailyActionVideoStatus field
     * changed, 0x4 model set or changed, 0x8 full invalidation. It starts with all bits set until
     * the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener hasViewModelHealthyDailyDetailOnCustomizedHomeDoctorClickHandlerOnHealthyDailyClickAndroidViewViewOnClickListener;

    public HomeDoctorHealthyDailyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots tracked: 0 for healthyDailyDetail, 1 for
        // dailyActionVideoStatus, 2 for the model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 6-element array: slot 0 is the root, slots 1 to 4 are the image, title, author
        // and status, and slot 5 is the id-mapped layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.healthyDailyDifficultLayout = (android.widget.LinearLayout) bindings[5];
        this.healthyDailyRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view once the view has been located.
        this.healthyDailyRoot.setTag(null);
        this.healthyDailyImage = (com.cytevan.health.base.widget.SelectableRoundedImageView) bindings[1];
        this.healthyDailyImage.setTag(null);
        this.healthyDailyTitle = (android.widget.TextView) bindings[2];
        this.healthyDailyTitle.setTag(null);
        this.healthyDailyAuthor = (android.widget.TextView) bindings[3];
        this.healthyDailyAuthor.setTag(null);
        this.healthyDailyStatus = (android.widget.TextView) bindings[4];
        this.healthyDailyStatus.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        hasViewModelHealthyDailyDetailOnCustomizedHomeDoctorClickHandlerOnHealthyDailyClickAndroidViewViewOnClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x8 set and requests a rebind, so the first executeBindings attaches the
        // click listener and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own is enough, because each test in executeBindings (0xf, 0xd, 0xe
                // and 0x8) includes it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet written to the views; the bits are read under the
            // same lock that executeBindings uses to take and clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 40 is handled; any other id returns false and leaves the binding
        // unchanged, so callers can tell that the variable does not belong to this layout.
        if (40 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorCourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorCourseListViewModel ViewModel) {
        // Registers the new model in slot 2 so its whole-object notifications reach
        // onChangeViewModel; registering null unregisters the slot, and the next pass then passes
        // null to every view setter.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new model makes the next pass re-read the
            // detail chain and the status.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.DoctorCourseListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot the notification was registered under: 0 and 1 are the two
        // observable fields, 2 is the model, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHealthyDailyDetail((android.databinding.ObservableField<com.cytevan.health.library.daily.data.HealthyDailyDetail>) object, fieldId);
            case 1 :
                return onChangeViewModelDailyActionVideoStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorCourseListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHealthyDailyDetail(android.databinding.ObservableField<com.cytevan.health.library.daily.data.HealthyDailyDetail> ViewModelHealthyDailyDetail, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends from set(); any
        // other property id returns false, so no bit is set and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDailyActionVideoStatus(android.databinding.ObservableField<java.lang.String> ViewModelDailyActionVideoStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorCourseListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works on one instance even if setViewModel runs
        // at the same time.
        com.cytevan.health.home.doctor.DoctorCourseListViewModel viewModel = mViewModel;
        java.lang.String viewModelHealthyDailyDetailContentImageUrl = null;
        java.lang.String viewModelHealthyDailyDetailContentTitle = null;
        java.lang.String viewModelDailyActionVideoStatus = null;
        com.cytevan.health.library.daily.data.HealthyDailyDetail viewModelHealthyDailyDetail = null;
        android.databinding.ObservableField<com.cytevan.health.library.daily.data.HealthyDailyDetail> viewModelHealthyDailyDetail1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelDailyActionVideoStatus1 = null;
        com.cytevan.health.library.daily.data.HealthyDailyDetail.DailyDetailContent viewModelHealthyDailyDetailContent = null;
        java.lang.String viewModelHealthyDailyDetailContentAuthorName = null;
        com.cytevan.health.library.daily.data.HealthyDailyDetail.DailyAuthor viewModelHealthyDailyDetailContentAuthor = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so the detail chain is re-read unless the status field (0x2)
            // is the only change. Example: flags 0x2 give 0x2 & 0xd = 0, so the image, title and
            // author are left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.healthyDailyDetail
                        viewModelHealthyDailyDetail1 = viewModel.healthyDailyDetail;
                    }
                    // Re-registers slot 0 on the current model's field, so a replaced model's old
                    // field stops triggering rebinds; a null field unregisters the slot.
                    updateRegistration(0, viewModelHealthyDailyDetail1);


                    // Each link (field, detail, content, author) is null-checked, so a null
                    // anywhere leaves the later values null instead of throwing.
                    if (viewModelHealthyDailyDetail1 != null) {
                        // read viewModel.healthyDailyDetail.get()
                        viewModelHealthyDailyDetail = viewModelHealthyDailyDetail1.get();
                    }


                    if (viewModelHealthyDailyDetail != null) {
                        // read viewModel.healthyDailyDetail.get().getContent()
                        viewModelHealthyDailyDetailContent = viewModelHealthyDailyDetail.getContent();
                    }


                    if (viewModelHealthyDailyDetailContent != null) {
                        // read viewModel.healthyDailyDetail.get().getContent().getImageUrl()
                        viewModelHealthyDailyDetailContentImageUrl = viewModelHealthyDailyDetailContent.getImageUrl();
                        // read viewModel.healthyDailyDetail.get().getContent().getAuthor()
                        viewModelHealthyDailyDetailContentAuthor = viewModelHealthyDailyDetailContent.getAuthor();
                        // read viewModel.healthyDailyDetail.get().getContent().getTitle()
                        viewModelHealthyDailyDetailContentTitle = viewModelHealthyDailyDetailContent.getTitle();
                    }


                    if (viewModelHealthyDailyDetailContentAuthor != null) {
                        // read viewModel.healthyDailyDetail.get().getContent().getAuthor().getName()
                        viewModelHealthyDailyDetailContentAuthorName = viewModelHealthyDailyDetailContentAuthor.getName();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8; a change in the detail field alone (0x1) skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyActionVideoStatus
                        viewModelDailyActionVideoStatus1 = viewModel.dailyActionVideoStatus;
                    }
                    updateRegistration(1, viewModelDailyActionVideoStatus1);


                    if (viewModelDailyActionVideoStatus1 != null) {
                        // read viewModel.dailyActionVideoStatus.get()
                        viewModelDailyActionVideoStatus = viewModelDailyActionVideoStatus1.get();
                    }
            }
        }
        // Runs only on full invalidation; the listener object is fixed and reads mViewModel at
        // click time, so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.healthyDailyRoot.setOnClickListener(hasViewModelHealthyDailyDetailOnCustomizedHomeDoctorClickHandlerOnHealthyDailyClickAndroidViewViewOnClickListener);
        }
        // Uses the same 0xd mask as the read above; without it, the still-null locals would blank
        // the image, title and author whenever only the status changed.
        if ((dirtyFlags & 0xdL) != 0) {

            com.cytevan.health.home.doctor.DoctorBindingAdapter.setImageUrl(this.healthyDailyImage, viewModelHealthyDailyDetailContentImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.healthyDailyTitle, viewModelHealthyDailyDetailContentTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.healthyDailyAuthor, viewModelHealthyDailyDetailContentAuthorName);
        }
        // Same mask as the status read, so a detail-only change does not clear the status text.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.healthyDailyStatus, viewModelDailyActionVideoStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.cytevan.health.home.doctor.DoctorCourseListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The only listener here has source id 1, so sourceId is not examined; a click while no
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onHealthyDailyClick();
        }
    }
    public static HomeDoctorHealthyDailyLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHealthyDailyLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns this layout's binding.
        return (HomeDoctorHealthyDailyLayoutBinding)android.databinding.DataBindingUtil.<HomeDoctorHealthyDailyLayoutBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_healthy_daily_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorHealthyDailyLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHealthyDailyLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag and binds it
        // through bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_healthy_daily_layout, null, false), bindingComponent);
    }
    public static HomeDoctorHealthyDailyLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorHealthyDailyLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view from any other layout, or one without
        // the tag, raises a RuntimeException naming the tag that was found.
        if (!"layout/home_doctor_healthy_daily_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorHealthyDailyLayoutBinding(bindingComponent, view);
    }
}
