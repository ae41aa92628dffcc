/*
 * Binds one report item to an IllnessReportModel and an IllnessReportItemViewModel.
 * executeBindings feeds the report to IllnessReportBindingAdapters for the inducement text,
 * progress bar and date text, and a click on the item passes the current report to the view model.
 * Only the view model is observed, in slot 0, and its changes alter no view. The report is a plain
 * reference, so the item is rebound only when setReport or invalidateAll marks it dirty.
 */
package com.cytevan.health.illness.binding;

import android.view.View;

public class IllnessReportItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Null, so all four views are found by binding tag and each has its tag cleared.
        viewsWithIds = null;
    }
    // views
    public final android.widget.TextView inducementText;
    public final com.cytevan.health.base.widget.HorizontalProgressBar progressBar;
    public final android.widget.TextView dateText;
    // variables
    private com.cytevan.health.illness.data.IllnessReportModel report;
    private com.cytevan.health.illness.report.IllnessReportItemViewModel viewModel;
    private final android.view.View.OnClickListener clickListener;
    private final android.widget.LinearLayout itemLayout;
    // Dirty Flags
    private long mDirtyFlags = -1L;
    public IllnessReportItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is the single observable slot, taken by the view model; 4 is the bindings array size
        // for view slots 0 to 3.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.inducementText = (android.widget.TextView) bindings[2];
        this.inducementText.setTag(null);
        this.progressBar = (com.cytevan.health.base.widget.HorizontalProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts from 0x4, so the first pass binds the report views and attaches the item
        // listener.
        invalidateAll();
    }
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14: report, 30: viewModel
        if (14 == variableId) {
            setReport((com.cytevan.health.illness.data.IllnessReportModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.illness.report.IllnessReportItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2 and asks for a rebind but registers no listener on the report. Edits inside the
     * same report object therefore reach the views only after another setReport or invalidateAll.
     */
    public void setReport(com.cytevan.health.illness.data.IllnessReportModel Report) {
        this.report = Report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(com.cytevan.health.illness.report.IllnessReportItemViewModel ViewModel) {
        // Slot 0 follows the view model, but its changes set only 0x1, which no apply step tests;
        // the view model matters only when the item is clicked.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((com.cytevan.health.illness.report.IllnessReportItemViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.illness.report.IllnessReportItemViewModel ViewModel, int fieldId) {
        // Only field id 0 counts; other property ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so a change during the pass is kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.cytevan.health.illness.data.IllnessReportModel report = this.report;
        java.lang.String reportGetInducement = null;
        com.cytevan.health.illness.report.IllnessReportItemViewModel viewModel = this.viewModel;


        // 0x6 = report (0x2) | all (0x4). A null report gives null inducement text, and the
        // progress and title adapters receive null.
        if ((dirtyFlags & 0x6L) != 0) {





                if (report != null) {
                    // read report.getInducement()
                    reportGetInducement = report.getInducement();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytevan.health.illness.report.IllnessReportBindingAdapters.bindInstrumentText(this.inducementText, reportGetInducement);
            com.cytevan.health.illness.report.IllnessReportBindingAdapters.bindProgress(this.progressBar, report);
            com.cytevan.health.illness.report.IllnessReportBindingAdapters.bindReportTitle(this.dateText, report);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View super_callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.cytevan.health.illness.report.IllnessReportItemViewModel viewModel = this.viewModel;
        // report
        com.cytevan.health.illness.data.IllnessReportModel report = this.report;



        // Both fields are read at click time. The view model decides whether anything happens, and
        // the report passed on is whatever setReport last stored, which may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onReportClicked(report);
        }
    }
}
