package com.cytevan.health.illness.binding;

import android.view.View;

import com.cytevan.health.illness.R;

/**
 * Binds the illness report layout to an IllnessReportViewModel. Bit 0x1 is titleObservable, 0x2
 * reportList, 0x4 subtitleObservable, 0x8 reportObservable, 0x10 the view model, 0x40 its visible
 * property, and 0x80 means rebind everything.
 */
public class IllnessReportFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The empty text is the only view found by id, so its tag is left as it is.
        viewsWithIds.put(R.id.illness_report_empty, 7);
    }
    // views
    public final android.widget.TextView emptyText;
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView titleText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView subtitleText;
    private final android.widget.LinearLayout retryLayout;
    private final android.widget.RelativeLayout contentLayout;
    // variables
    private com.cytevan.health.illness.report.IllnessReportFragment fragment;
    private com.cytevan.health.illness.report.IllnessReportViewModel viewModel;
    private final android.view.View.OnClickListener clickListener;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public IllnessReportFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observer slots: 0 title, 1 report list, 2 subtitle, 3 report, 4 the view model.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.emptyText = (android.widget.TextView) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.retryLayout = (android.widget.LinearLayout) bindings[4];
        this.retryLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so this alone forces a full pass.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 29: fragment, 30: viewModel
        if (29 == variableId) {
            setFragment((com.cytevan.health.illness.report.IllnessReportFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.illness.report.IllnessReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the fragment. Nothing in this class reads it or rebinds on it.
     */
    public void setFragment(com.cytevan.health.illness.report.IllnessReportFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setViewModel(com.cytevan.health.illness.report.IllnessReportViewModel ViewModel) {
        // Slot 4 follows the view model. Registering the new one drops the listener on the old
        // one.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleObservable(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelReportList(((android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessReportModel>) object), fieldId);
            case 2 :
                return onChangeViewModelSubtitleObservable(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewModelReportObservable(((android.databinding.ObservableField<com.cytevan.health.illness.data.IllnessReportModel>) object), fieldId);
            case 4 :
                return onChangeViewModel(((com.cytevan.health.illness.report.IllnessReportViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleObservable(android.databinding.ObservableField<java.lang.String> ViewModelTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportList(android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessReportModel> ViewModelReportList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleObservable(android.databinding.ObservableField<java.lang.String> ViewModelSubtitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReportObservable(android.databinding.ObservableField<com.cytevan.health.illness.data.IllnessReportModel> ViewModelReportObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.illness.report.IllnessReportViewModel ViewModel, int fieldId) {
        // fieldId 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshot and cleared atomically, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelVisible = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSubtitleObservableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
        java.lang.String viewModelTitleObservableGet = null;
        java.lang.String viewModelReportObservableGetName = null;
        com.cytevan.health.illness.data.IllnessReportModel viewModelReportObservableGet = null;
        com.cytevan.health.illness.report.IllnessReportViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<com.cytevan.health.illness.data.IllnessReportModel> viewModelReportObservable = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitleObservable = null;
        android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessReportModel> viewModelReportList = null;

        // 0xdf is the union of the group masks below. If none is set, the view model is not
        // touched.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleObservable
                        viewModelTitleObservable = viewModel.titleText;
                    }
                    updateRegistration(0, viewModelTitleObservable);


                    if (viewModelTitleObservable != null) {
                        // read viewModel.titleObservable.get()
                        viewModelTitleObservableGet = viewModelTitleObservable.get();
                    }
            }

            // 0xd0 = visible (0x40) | viewModel (0x10) | all (0x80).
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.hasNoReports();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.visible ? View.GONE : View.VISIBLE
                    viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportList
                        viewModelReportList = viewModel.reports;
                    }
                    updateRegistration(1, viewModelReportList);
            }

            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleObservable
                        viewModelSubtitleObservable = viewModel.symptomText;
                    }
                    updateRegistration(2, viewModelSubtitleObservable);


                    if (viewModelSubtitleObservable != null) {
                        // read viewModel.subtitleObservable.get()
                        viewModelSubtitleObservableGet = viewModelSubtitleObservable.get();
                    }
            }

            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reportObservable
                        viewModelReportObservable = viewModel.topReport;
                    }
                    // Registering a null observable unregisters the one used before.
                    updateRegistration(3, viewModelReportObservable);


                    if (viewModelReportObservable != null) {
                        // read viewModel.reportObservable.get()
                        viewModelReportObservableGet = viewModelReportObservable.get();
                    }


                    // A missing report or a null observable value leaves the name null, and the
                    // name text is then set to null.
                    if (viewModelReportObservableGet != null) {
                        // read viewModel.reportObservable.get().name
                        viewModelReportObservableGetName = viewModelReportObservableGet.getName();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xd0L) != 0) {

                // The list and the content are shown alternately. When visible is true the content
                // shows and the list is GONE, and the reverse when false. A null view model counts
                // as false, so the list is shown.
                this.recyclerView.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
                this.contentLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // 0x92 = reportList (0x2) | viewModel (0x10) | all (0x80). Only the list reference is
        // handed over, and the list is observed for changes.
        if ((dirtyFlags & 0x92L) != 0) {

                com.cytevan.health.illness.report.IllnessReportBindingAdapters.bindReportItems(this.recyclerView, viewModelReportList);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleObservableGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelReportObservableGetName);
        }
        if ((dirtyFlags & 0x94L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleObservableGet);
        }
        // The retry listener does not depend on the view model, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

                this.retryLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View super_callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.illness.report.IllnessReportViewModel viewModel = this.viewModel;



        // There is one click source, so sourceId is not checked. The view model is copied to a
        // local once, and a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestDisclaimer();
        }
    }
    public static IllnessReportFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IllnessReportFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of illness_report_fragment. Any other tag throws a
        // RuntimeException.
        if (!"layout/illness_report_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IllnessReportFragmentBinding(bindingComponent, view);
    }
}
