/*
 * Binds a header with two clickable text views: one turns on system recommendation and the other
 * opens a simplified test, both through the view model. No view shows data; the only bound work is
 * attaching two listeners, which happens on the setup pass. The view model is observed as local
 * field 0 and marks bit 0x1, but no update reads that bit. Each click reads the current view model
 * and does nothing when it is null.
 */
package com.cytevan.health.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Serves as the callback target for both listeners, which are told apart by source id.
 */
public class HomeDoctorRecommendStartPhysiqueBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views and the root come from binding tags, so no includes or id map are needed.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout homeHeaderPhysiqueLayout;
    private final android.widget.TextView historyView;
    private final android.widget.TextView startView;
    // variables
    private com.cytevan.health.home.doctor.DoctorHomeViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener startClickListener;
    private final android.view.View.OnClickListener historyClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * One observed local field; mapBindings returns 3 views: root at 0, history text at 1, start
     * text at 2.
     */
    public HomeDoctorRecommendStartPhysiqueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeHeaderPhysiqueLayout = (android.widget.LinearLayout) bindings[0];
        this.homeHeaderPhysiqueLayout.setTag(null);
        this.historyView = (android.widget.TextView) bindings[1];
        this.historyView.setTag(null);
        this.startView = (android.widget.TextView) bindings[2];
        this.startView.setTag(null);
        setRootTag(root);
        // listeners
        startClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        historyClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ends construction with the setup bit set, so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 exists for setup here; the view model bit 0x1 is cleared by this
                // assignment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even though only 0x2 leads to work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, cast to the view model type; anything else returns false.
        if (30 == variableId) {
            setViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel) {
        // Observes the new view model at local field 0 before storing it. Its changes set bit 0x1,
        // which starts a pass that updates no view.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.DoctorHomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is registered; other ids return false.
                return onChangeViewModel((com.cytevan.health.home.doctor.DoctorHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.DoctorHomeViewModel ViewModel, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1 and returns true so a rebind is scheduled.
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
        // Reads and clears the mask under the lock, so a bit set during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;

        // Only bit 0x2 attaches listeners. A view model change gives mask 0x1, and 0x1 & 0x2 is 0,
        // so nothing is re-attached; clicks still see the new view model because they read
        // mViewModel live.
        if ((dirtyFlags & 0x2L) != 0) {
            this.historyView.setOnClickListener(historyClickListener);
            this.startView.setOnClickListener(startClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the start view and source 1 the history view, as set up in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Start click: turns on system recommendation when a view model is present.
                    viewModel.enableSystemRecommend();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.cytevan.health.home.doctor.DoctorHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // History click: opens the simplified test when a view model is present.
                    viewModel.openSimplifiedTest();
                }
                break;
            }
        }
    }
    public static HomeDoctorRecommendStartPhysiqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorRecommendStartPhysiqueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeDoctorRecommendStartPhysiqueBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_recommend_start_physique, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorRecommendStartPhysiqueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorRecommendStartPhysiqueBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then bind validates the root tag.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_recommend_start_physique, null, false), bindingComponent);
    }
    public static HomeDoctorRecommendStartPhysiqueBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorRecommendStartPhysiqueBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different tag, or none, causes RuntimeException.
        if (!"layout/home_doctor_recommend_start_physique_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorRecommendStartPhysiqueBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
