/*
 * Connects an inflated selections layout to its views and to a SelectionViewModel, and drives the
 * included exception layout from that model. The constructor finds the views with mapBindings,
 * attaches the included binding and marks everything dirty. Setters and observer callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose masks match. The exception type follows the model's loadState,
 * the exception layout's visibility follows isItemsEmpty, and the refresh layout and recycler are
 * exposed as fields for the caller to drive.
 */
package com.cytevan.health.tealibrary.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.tealibrary.selection.SelectionViewModel;
import com.cytevan.health.tealibrary.selection.SelectionsFragment;

public class SelectionsFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The view at binding index 1 hosts an include of exception_layout, and that include's
        // binding is stored at index 2 of the seven-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"exception_layout"},
            new int[] {2},
            new int[] { com.cytevan.health.tealibrary.R.layout.exception_layout});
        // These views are found by resource id rather than by binding tag; each id maps to its
        // slot in the bindings array, 3 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cytevan.health.tealibrary.R.id.root_refresh_layout, 3);
        sViewsWithIds.put(com.cytevan.health.tealibrary.R.id.refresh_header, 4);
        sViewsWithIds.put(com.cytevan.health.tealibrary.R.id.selections_recycler, 5);
        sViewsWithIds.put(com.cytevan.health.tealibrary.R.id.refresh_footer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding exceptionLayout;
    @NonNull
    public final com.cytevan.health.base.widget.TClassicsFooter refreshFooter;
    @NonNull
    public final com.cytevan.health.base.widget.TClassicsHeader refreshHeader;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout rootRefreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView selectionsRecycler;
    // variables
    @Nullable
    private SelectionViewModel viewModel;
    @Nullable
    private SelectionsFragment fragment;
    /**
     * Bits are 0x1 loadState, 0x2 exception layout, 0x4 view model, 0x10 empty and 0x20 full
     * invalidate, and they are guarded by the lock on this. The initial all-ones value is
     * overwritten by the constructor's invalidateAll before the first pass.
     */
    private long mDirtyFlags = -1L;

    public SelectionsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 is viewModel.loadState, 1 is the exception layout
        // and 2 is the view model.
        super(bindingComponent, root, 3);
        // Returns the seven views or bindings in slot order, so each cast below must match what
        // the layout places at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The view's tag is cleared once mapping has located it.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.exceptionLayout = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.exceptionLayout);
        this.refreshFooter = (com.cytevan.health.base.widget.TClassicsFooter) bindings[6];
        this.refreshHeader = (com.cytevan.health.base.widget.TClassicsHeader) bindings[4];
        this.rootRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.selectionsRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the exception layout from
        // the current view model, which may still be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x35, 0x25, 0x34), so a full
                // invalidate re-reads both loadState and empty.
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the child so its own bindings rerun in the next pass.
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state is reported if this binding has any dirty bit or the included
            // binding has work waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled below returns false, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        // fragment
        if (29 == variableId) {
            setFragment((SelectionsFragment) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable SelectionsFragment fragment) {
        // Only stored; setting it sets no dirty bit and schedules no rebind.
        this.fragment = fragment;
    }
    public void setViewModel(@Nullable SelectionViewModel viewModel) {
        // Moves observation in slot 2 from the previous view model to this one, or stops it when
        // the argument is null, so that the model's property changes reach onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0x25 and 0x34, so the next pass rereads loadState and isItemsEmpty
            // from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        // Schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so its observers follow the same
        // lifecycle.
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those used with updateRegistration; returning true tells the base
        // class the change affects this binding, so it requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeExceptionLayout((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.tealibrary.selection.SelectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(android.databinding.ObservableField<java.lang.Integer> ViewModelLoadState, int fieldId) {
        // fieldId 0 marks a change of the whole observed object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExceptionLayout(com.cytevan.health.base.binding2.ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.tealibrary.selection.SelectionViewModel ViewModel, int fieldId) {
        // A whole-object change sets the same bit as setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // the view model's "empty" property
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.selection.SelectionViewModel viewModel = this.viewModel;
        int viewModelItemsEmptyViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelLoadStateValue = null;
        boolean viewModelItemsEmpty = false;

        if ((dirtyFlags & 0x35L) != 0) {


            // 0x25 is loadState (0x1), view model (0x4) or full invalidate (0x20).
            if ((dirtyFlags & 0x25L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelLoadState = null;
                    if (viewModel != null) {
                        // read viewModel.loadState
                        viewModelLoadState = viewModel.loadState;
                    }
                    // Registering slot 0 again moves observation to the current loadState field. With
                    // no view model it registers null and stops observing.
                    updateRegistration(0, viewModelLoadState);
                    if (viewModelLoadState != null) {
                        // When there is no view model or no loadState field, null is passed on to
                        // setExceptionType.
                        viewModelLoadStateValue = viewModelLoadState.get();
                    }
            }
            // 0x34 is view model, empty or full invalidate. Example: when only 0x10 is set because
            // isItemsEmpty changed, 0x25 misses and loadState is not reread. This mask matches, so
            // with items empty the exception layout becomes VISIBLE, otherwise GONE.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemsEmpty
                    viewModelItemsEmpty = viewModel.isItemsEmpty();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelItemsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.itemsEmpty ? View.VISIBLE : View.GONE
                    viewModelItemsEmptyViewVISIBLEViewGONE = ((viewModelItemsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With no view model, viewModelItemsEmpty stays false and the exception layout is
            // hidden.
            this.exceptionLayout.getRoot().setVisibility(viewModelItemsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // This runs only when a 0x25 bit is set, so a change to emptiness alone leaves the
            // exception type as it is.
            this.exceptionLayout.setExceptionType(viewModelLoadStateValue);
        }
        // Runs the child's pending bindings after its exception type is set, so the new type is
        // applied in this same pass.
        executeBindingsOn(exceptionLayout);
    }
    @NonNull
    public static SelectionsFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectionsFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact tag; any other tag, including null, throws before
        // any view is mapped.
        if (!"layout/selections_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectionsFragmentBinding(bindingComponent, view);
    }
}
