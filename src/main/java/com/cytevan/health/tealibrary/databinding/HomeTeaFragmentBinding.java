/*
 * Wires the tea home fragment layout to a RecommendContentListViewModel. The view model's loading
 * flag switches between the exception view and the content (rootLayout and footer), and its status
 * value goes to the included exception binding as the exception type. Setting a view model
 * registers observers on it and on its status and loading fields. Each change sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set, then runs the two included bindings (toolbar
 * and exception), which also get lifecycle owners, invalidations and the view model from this
 * binding.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cytevan.health.tealibrary.R;

public class HomeTeaFragmentBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;

    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding exceptionBinding;
    public final com.cytevan.health.base.widget.TClassicsHeader refreshHeader;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final HomeTeaToolbarBinding toolbarBinding;

    private com.cytevan.health.tealibrary.home.HomeTeaFragment fragment;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.LinearLayout rootLayout;
    public final com.cytevan.health.base.widget.TClassicsFooter footer;
    private com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel;
    // bit 0: viewModel.status, bit 1: exceptionBinding, bit 2: viewModel.loading,
    // bit 3: toolbarBinding, bit 4: viewModel, bit 6: full rebind
    private long dirtyFlags = -1;

    static {
        // There are eight binding slots in all. The first argument of setIncludes is the slot of
        // the parent view, so the exception layout sits in the root (slot 0) and lands in slot 4,
        // and the toolbar layout sits in rootLayout (slot 1) and lands in slot 3.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"exception_layout"}, new int[] {4},
                new int[] { R.layout.exception_layout });
        sIncludes.setIncludes(1, new String[] {"home_tea_toolbar_layout"}, new int[] {3},
                new int[] { com.cytevan.health.tealibrary.R.layout.home_tea_toolbar_layout });
        // These views are found by id rather than by a binding tag: the refresh layout goes to
        // slot 5, the refresh header to slot 6, and the container to slot 7, which becomes
        // recyclerView.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.home_tea_refresh_layout, 5);
        sViewIds.put(R.id.home_tea_refresh_header, 6);
        sViewIds.put(R.id.home_tea_container, 7);
    }

    public HomeTeaFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observed local fields: 0 status, 1 exceptionBinding, 2 loading, 3
        // toolbarBinding and 4 viewModel, which match the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // mapBindings walks the view tree once and fills the 8 slots, so the casts below depend on
        // the slot numbers set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.exceptionBinding = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[4];
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.exceptionBinding);
        this.refreshHeader = (com.cytevan.health.base.widget.TClassicsHeader) bindings[6];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.toolbarBinding = (HomeTeaToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The tag is only needed while mapping, so it is cleared once the view has been found.
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.footer = (com.cytevan.health.base.widget.TClassicsFooter) bindings[2];
        this.footer.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so every view gets its first values on the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the full-rebind bit
                // 0x40, which every mask in executeBindings includes.
                dirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so the executeBindingsOn calls at the end of
        // executeBindings have work to do for them.
        toolbarBinding.invalidateAll();
        exceptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any dirty bit here or in either included binding, checked in that
            // order and stopping at the first true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (exceptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this layout has no such
        // variable.
        if (29 == variableId) {
            setFragment((com.cytevan.health.tealibrary.home.HomeTeaFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.tealibrary.home.RecommendContentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(com.cytevan.health.tealibrary.home.HomeTeaFragment fragment) {
        this.fragment = fragment;
    }
    public void setViewModel(com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel) {
        // Moves the slot-4 observer from the old view model to the new one, so onViewModelChanged
        // fires only for the current one.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 30 changed, then asks for a rebind in
        // which bit 0x10 refreshes status, loading and the toolbar's view model.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so both included bindings share this binding's lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        exceptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered under. Each handler reacts only to fieldId
        // 0 and sets its bit, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onCurrentIndexChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onExceptionBindingChanged((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 2 :
                return onLoadingChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onToolbarBindingChanged((HomeTeaToolbarBinding) object, fieldId);
            case 4 :
                return onViewModelChanged((com.cytevan.health.tealibrary.home.RecommendContentListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which holds viewModel.status. It sets bit 0x1, which the 0x51 mask in
     * executeBindings reads.
     */
    private boolean onCurrentIndexChanged(android.databinding.ObservableField<java.lang.Integer> CurrentIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x8 from the included bindings are not in any mask below. The included
     * bindings' own work runs through executeBindingsOn.
     */
    private boolean onExceptionBindingChanged(com.cytevan.health.base.binding2.ExceptionTitleBinding ExceptionBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(android.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarBindingChanged(HomeTeaToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.cytevan.health.tealibrary.home.RecommendContentListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock. A change that arrives while the
        // views are being updated then sets a fresh bit and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelOnLoadingBooleanValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelOnLoadingBoolean = null;
        java.lang.Integer viewModelStatusValue = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
        com.cytevan.health.tealibrary.home.RecommendContentListViewModel viewModel = this.viewModel;

        // 0x55 covers full rebind 0x40, viewModel 0x10, loading 0x4 and status 0x1. For example, a
        // loading-only change (0x4) passes 0x55 and 0x54 but not 0x51, so status is not re-read.
        if ((dirtyFlags & 0x55L) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    // Re-registers slot 0 on the current status field, moving the observer when
                    // the view model was replaced. With a null view model, the null argument drops
                    // the old observer.
                    updateRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusValue = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Does the same for slot 2 and the loading field.
                    updateRegistration(2, viewModelLoading);


                // A null view model or a null loading value leaves the Boolean null, and safeUnbox
                // turns null into false, so the content shows and the exception view hides.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelOnLoadingBoolean = viewModelLoading.get();
                }


                // read safeUnbox(viewModel.loading.get())
                viewModelOnLoadingBooleanValue = android.databinding.ViewDataBinding.safeUnbox(viewModelOnLoadingBoolean);
            if((dirtyFlags & 0x54L) != 0) {
                if(viewModelOnLoadingBooleanValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read safeUnbox(viewModel.loading.get()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelOnLoadingBooleanValue) ? (View.GONE) : (View.VISIBLE));
                // read safeUnbox(viewModel.loading.get()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelOnLoadingBooleanValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // For example, loading true makes the exception root VISIBLE and rootLayout and footer
        // GONE, and loading false gives the reverse. This runs under the same 0x54 mask that
        // computed both visibility values above.
        if ((dirtyFlags & 0x54L) != 0) {

            this.exceptionBinding.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.rootLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.footer.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The status value is null when the view model or its status field is null, and it is
            // passed on as is.
            this.exceptionBinding.setExceptionType(viewModelStatusValue);
        }
        // Only a new view model or a full rebind hands the view model to the toolbar binding.
        if ((dirtyFlags & 0x50L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the pending bindings of the included layouts after this binding has given them new
        // values, so they see the status and view model set above.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(exceptionBinding);
    }
    public static HomeTeaFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeaFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, makes
        // bind throw RuntimeException.
        if (!"layout/home_tea_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTeaFragmentBinding(bindingComponent, view);
    }
}
