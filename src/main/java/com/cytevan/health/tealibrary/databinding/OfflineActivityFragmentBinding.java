/*
 * Binds the offline activity screen: a refresh layout with header and footer around a
 * RecyclerView, plus an included exception layout driven by an OfflineActivityListViewModel.
 * Setting the view model registers it in slot 1, and executeBindings reads its state field and its
 * list-empty flag to set the child's exception type and to show or hide the child's root. Changes
 * arrive through onFieldChange, which turns the reporting slot and field id into dirty bits.
 * executeBindings recomputes only the values whose mask those bits hit, then runs the child's own
 * pending bindings.
 */
package com.cytevan.health.tealibrary.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.news.offlineactivity.OfflineActivityFragment;
import com.cytevan.health.tealibrary.news.offlineactivity.OfflineActivityListViewModel;

/**
 * Binds the offline activity list. An included exception layout is a child binding whose
 * visibility and state follow the view model.
 */
public class OfflineActivityFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The exception layout is included inside view 1, the content layout, and its binding
        // lands at slot 2 of the mapped array.
        sIncludes.setIncludes(1
            , new String[] {"exception_layout"}
            , new int[] {2}
            , new int[] { R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions: refresh layout 3, header 4, recycler 5, footer 6;
        // their tags are not cleared below.
        sViewsWithIds.put(R.id.root_refresh_layout, 3);
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.tea_activity_recycler, 5);
        sViewsWithIds.put(R.id.refresh_footer, 6);
    }
    // views
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.cytevan.health.base.widget.TClassicsHeader header;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout contentLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.cytevan.health.base.widget.TClassicsFooter footer;
    // variables
    private OfflineActivityFragment fragment;
    private OfflineActivityListViewModel offlineActivityViewModel;
    public final ExceptionTitleBinding exceptionBinding;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public OfflineActivityFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 is the state field, 1 the view model, 2 the included binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.exceptionBinding = (ExceptionTitleBinding) bindings[2];
        // Registers the child so its changes report through slot 2 and reach
        // onChangeExceptionBinding.
        setContainedBinding(this.exceptionBinding);
        this.footer = (com.cytevan.health.base.widget.TClassicsFooter) bindings[6];
        this.header = (com.cytevan.health.base.widget.TClassicsHeader) bindings[4];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag bits: 0x1 state field changed, 0x2 view model replaced, 0x4 child changed, 0x10
            // field 8 of the view model, 0x20 full invalidate. 0x20 is in both the state mask 0x23
            // and the visibility mask 0x32, so both are recomputed.
            mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full rebind also redraws the exception layout's own
        // bindings.
        exceptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since executeBindings runs it.
        if (exceptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 only stores the fragment and triggers no rebind; id 30 goes through setViewModel,
        // which does.
        switch(variableId) {
            case 29 :
                setFragment((OfflineActivityFragment) variable);
                return true;
            case 30 :
                setViewModel((OfflineActivityListViewModel) variable);
                return true;
        }
        return false;
    }

    public void setFragment(OfflineActivityFragment Fragment) {
        this.fragment = Fragment;
    }
    public void setViewModel(OfflineActivityListViewModel ViewModel) {
        // Moving slot 1 to the new model drops the listener on the old one, so a replaced model
        // can no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.offlineActivityViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        exceptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeOfflineActivityViewModel((OfflineActivityListViewModel) object, fieldId);
            case 2 :
                return onChangeExceptionBinding((ExceptionTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        // A field 0 report on the state field means its value was set; it dirties only the
        // exception type.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineActivityViewModel(OfflineActivityListViewModel OfflineActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExceptionBinding(ExceptionTitleBinding ExceptionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 belongs to neither mask, so a child change only leads to
                    // executeBindingsOn running the child's own bindings.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set new bits and schedule another pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelState = null;
        boolean offlineActivityViewModelListEmpty = false;
        OfflineActivityListViewModel offlineActivityViewModel = this.offlineActivityViewModel;
        java.lang.Integer offlineActivityViewModelState = null;
        int exceptionLayoutVisibility = 0;

        // 0x33 is the union of the state mask 0x23 and the visibility mask 0x32.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                    // read offlineActivityViewModel.state
                    viewModelState = (offlineActivityViewModel != null) ? offlineActivityViewModel.state : null;
                    // Slot 0 is re-registered on each pass, so the listener follows whichever
                    // state field the current view model holds. A null view model unregisters it.
                    updateRegistration(0, viewModelState);


                    // With no view model or no field, state stays null and setExceptionType receives null.
                    if (viewModelState != null) {
                        // read offlineActivityViewModel.state.get()
                        offlineActivityViewModelState = viewModelState.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // With no view model the list counts as not empty, so the exception layout is
                    // hidden.
                    if (offlineActivityViewModel != null) {
                        // read offlineActivityViewModel.listEmpty
                        offlineActivityViewModelListEmpty = offlineActivityViewModel.isListEmpty();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(offlineActivityViewModelListEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read offlineActivityViewModel.listEmpty ? View.VISIBLE : View.GONE
                    exceptionLayoutVisibility = ((offlineActivityViewModelListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.exceptionBinding.getRoot().setVisibility(exceptionLayoutVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.exceptionBinding.setExceptionType(offlineActivityViewModelState);
        }
        // Runs the child's pending bindings in the same pass, so its visibility and state update
        // together.
        executeBindingsOn(exceptionBinding);
    }

    public static OfflineActivityFragmentBinding bind(View view) {
      // Uses the application-wide default binding component.
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static OfflineActivityFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, fails
        // with a RuntimeException naming the tag found.
        if (!"layout/offline_activity_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfflineActivityFragmentBinding(bindingComponent, view);
    }
}
