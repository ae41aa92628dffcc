/*
 * Keeps the illness report screen in step with an IllnessReportViewModel. The view model is
 * observed in slot 4, and its titleText, reports, symptomText and topReport observables in slots 0
 * to 3. Their callbacks only set bits in mDirtyFlags, and a later executeBindings pass reads just
 * the groups those bits select, re-registering each observable it reads. It then sets the title,
 * the subtitle and the top report name, passes the report list to bindReportItems, and shows
 * either the list or the content layout according to hasNoReports. The single retry-layout
 * listener calls requestDisclaimer on whatever view model is set at click time.
 */
package com.cytevan.health.illness.binding;

import android.view.View;

import com.cytevan.health.illness.R;

/**
 * Binds the illness report layout to an IllnessReportViewModel. Bit 0x1 is titleText, 0x2
 * reports, 0x4 symptomText, 0x8 topReport, 0x10 the view model, 0x40 its hasNoReports
 * property, and 0x80 means rebind everything.
 */
public class IllnessReportFragmentBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Lists the views reached by id rather than by tag: the empty-state text goes to slot 7, which
     * is why emptyText alone keeps its tag.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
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
    /**
     * 5 is the number of observable slots, 0 to 4, used by updateRegistration and onFieldChange. 8
     * is the bindings array size for view slots 0 to 7.
     */
    public IllnessReportFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass reads every group and attaches the retry listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so assigning it alone forces a full
                // pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than 29 or 30 returns false, telling the caller this layout
        // declares no such variable.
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

    public void setFragment(com.cytevan.health.illness.report.IllnessReportFragment Fragment) {
        // Only stores the reference; no bit is set and no rebind is requested.
        this.fragment = Fragment;
    }

    public void setViewModel(com.cytevan.health.illness.report.IllnessReportViewModel ViewModel) {
        // Moves the slot 4 listener from the previous view model to this one; a null argument just
        // unregisters.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every read-group mask (0x91, 0xd0, 0x92, 0x94, 0x98), so a new view model
            // re-reads all four observables and hasNoReports.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; unknown slots return
        // false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelReports(((android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessReportModel>) object), fieldId);
            case 2 :
                return onChangeViewModelSymptomText(((android.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewModelTopReport(((android.databinding.ObservableField<com.cytevan.health.illness.data.IllnessReportModel>) object), fieldId);
            case 4 :
                return onChangeViewModel(((com.cytevan.health.illness.report.IllnessReportViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(android.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        // Each of the four observables reports its change with field id 0; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReports(android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessReportModel> ViewModelReports, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSymptomText(android.databinding.ObservableField<java.lang.String> ViewModelSymptomText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopReport(android.databinding.ObservableField<com.cytevan.health.illness.data.IllnessReportModel> ViewModelTopReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property id 8 sets only 0x40. A notifyPropertyChanged(8) from the view model therefore
     * re-evaluates hasNoReports and the two visibilities without touching the texts or the list.
     * Other non-zero ids are ignored.
     */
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
            // Copies and clears under the lock, so a change arriving mid-pass sets fresh bits and
            // is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasNoReportsViewGONEViewVISIBLE = 0;
        boolean viewModelHasNoReports = false;
        int viewModelHasNoReportsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSymptomTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelTopReportGetName = null;
        com.cytevan.health.illness.data.IllnessReportModel viewModelTopReportGet = null;
        // Read once so all groups in this pass use the same instance.
        com.cytevan.health.illness.report.IllnessReportViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<com.cytevan.health.illness.data.IllnessReportModel> viewModelTopReport = null;
        android.databinding.ObservableField<java.lang.String> viewModelSymptomText = null;
        android.databinding.ObservableArrayList<com.cytevan.health.illness.data.IllnessReportModel> viewModelReports = null;

        // 0xdf covers every read group, and each apply mask below lies inside it, so with none of
        // these bits set nothing is read or applied.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0x91 = titleText (0x1) | viewModel (0x10) | all (0x80). The value goes to titleText.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Registering even a null field releases the listener left on an earlier view
                    // model's titleText.
                    updateRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }

            // 0xd0 = hasNoReports (0x40) | viewModel (0x10) | all (0x80).
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNoReports()
                        viewModelHasNoReports = viewModel.hasNoReports();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelHasNoReports) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.hasNoReports() ? View.GONE : View.VISIBLE
                    viewModelHasNoReportsViewGONEViewVISIBLE = ((viewModelHasNoReports) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasNoReports() ? View.VISIBLE : View.GONE
                    viewModelHasNoReportsViewVISIBLEViewGONE = ((viewModelHasNoReports) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x92L) != 0) {

                    // With no view model, null reaches bindReportItems.
                    if (viewModel != null) {
                        // read viewModel.reports
                        viewModelReports = viewModel.reports;
                    }
                    // Slot 1 watches the list itself, so item changes set 0x2 and re-run
                    // bindReportItems.
                    updateRegistration(1, viewModelReports);
            }

            // 0x94 = symptomText (0x4) | viewModel (0x10) | all (0x80). The value fills
            // subtitleText.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.symptomText
                        viewModelSymptomText = viewModel.symptomText;
                    }
                    updateRegistration(2, viewModelSymptomText);


                    if (viewModelSymptomText != null) {
                        // read viewModel.symptomText.get()
                        viewModelSymptomTextGet = viewModelSymptomText.get();
                    }
            }

            // 0x98 = topReport (0x8) | viewModel (0x10) | all (0x80). Only the field is observed,
            // not the report it holds, so a changed name inside the same report shows only when
            // another bit of this group is raised.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topReport
                        viewModelTopReport = viewModel.topReport;
                    }
                    updateRegistration(3, viewModelTopReport);


                    if (viewModelTopReport != null) {
                        // read viewModel.topReport.get()
                        viewModelTopReportGet = viewModelTopReport.get();
                    }


                    // A missing view model, field or report leaves the name null, which clears
                    // nameText.
                    if (viewModelTopReportGet != null) {
                        // read viewModel.topReport.get().name
                        viewModelTopReportGetName = viewModelTopReportGet.getName();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xd0L) != 0) {

                // The list and the content are shown alternately. When hasNoReports is true the content
                // shows and the list is GONE, and the reverse when false. A null view model counts
                // as false, so the list is shown.
                this.recyclerView.setVisibility(viewModelHasNoReportsViewGONEViewVISIBLE);
                this.contentLayout.setVisibility(viewModelHasNoReportsViewVISIBLEViewGONE);
        }
        // 0x92 = reports (0x2) | viewModel (0x10) | all (0x80). Only the list reference is
        // handed over, and the list is observed for changes.
        if ((dirtyFlags & 0x92L) != 0) {

                com.cytevan.health.illness.report.IllnessReportBindingAdapters.bindReportItems(this.recyclerView, viewModelReports);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
                // so re-running a group with the same value does not reset the view.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

                // Shows the name of the report held in topReport, not of any item in reports.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTopReportGetName);
        }
        if ((dirtyFlags & 0x94L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSymptomTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // The listener never changes, so it is attached only on a full rebind.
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



        // sourceId is not checked because retryLayout's listener is the only one. The view model
        // is read at click time, and with none set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestDisclaimer();
        }
    }
    /**
     * Uses the default DataBindingComponent held by DataBindingUtil.
     */
    public static IllnessReportFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IllnessReportFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including none, throws before a
        // binding is built.
        if (!"layout/illness_report_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IllnessReportFragmentBinding(bindingComponent, view);
    }
}
