/*
 * Binds the personal prize screen to a PersonalPrizeViewModel. The model's empty flag decides
 * whether an included exception layout or the refresh layout is visible, and the model's state
 * value sets the exception type. Changes arrive through onFieldChange as bits in mDirtyFlags.
 * executeBindings consumes those bits, re-reads what changed, then runs the included binding's own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * included binding, so the two stay in step.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.cytevan.health.R;

public class PersonalPrizeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes exception_layout at bindings index 2. The three views found by id
        // take indices 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"exception_layout"},
            new int[] {2},
            new int[] {R.layout.exception_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 3);
        sViewsWithIds.put(R.id.personal_prize_recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_footer, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding personalPrizeException;
    public final android.support.v7.widget.RecyclerView personalPrizeRecyclerView;
    public final com.cytevan.health.base.widget.TClassicsFooter refreshFooter;
    public final com.cytevan.health.base.widget.TClassicsHeader refreshHeader;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout rootRefreshLayout;
    // variables
    private com.cytevan.health.personalprize.prize.PersonalPrizeFragment mView;
    private com.cytevan.health.personalprize.prize.PersonalPrizeViewModel mViewModel;
    /**
     * Bits: 0x1 the included binding, 0x2 the state field, 0x4 the view model, 0x10 view model
     * property 16, 0x20 a full rebind. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public PersonalPrizeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 for the included binding, 1 for state, 2 for the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personalPrizeException = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.personalPrizeException);
        this.personalPrizeRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshFooter = (com.cytevan.health.base.widget.TClassicsFooter) bindings[5];
        this.refreshHeader = (com.cytevan.health.base.widget.TClassicsHeader) bindings[3];
        this.rootRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rootRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask of executeBindings, so it redoes both state and
                // visibility. The included binding is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        personalPrizeException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings finishes by
        // running it.
        if (personalPrizeException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 29 takes the fragment and id 30 the view model. Other ids return false.
        if (29 == variableId) {
            setView((com.cytevan.health.personalprize.prize.PersonalPrizeFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.personalprize.prize.PersonalPrizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(com.cytevan.health.personalprize.prize.PersonalPrizeFragment View) {
        // Only stores the fragment. No bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mView = View;
    }

    public com.cytevan.health.personalprize.prize.PersonalPrizeFragment getView() {
        return mView;
    }
    public void setViewModel(com.cytevan.health.personalprize.prize.PersonalPrizeViewModel ViewModel) {
        // Listens to the new view model in slot 2. Bit 0x4 makes the next pass re-read both state
        // and isEmpty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public com.cytevan.health.personalprize.prize.PersonalPrizeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle.
        personalPrizeException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalPrizeException((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.personalprize.prize.PersonalPrizeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalPrizeException(com.cytevan.health.base.binding2.ExceptionTitleBinding PersonalPrizeException, int fieldId) {
        // Bit 0x1 is in no mask of executeBindings. A change reported by the included binding
        // therefore only leads to the executeBindingsOn call at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(android.databinding.ObservableField<java.lang.Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.personalprize.prize.PersonalPrizeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEmptyViewVISIBLEViewMODEL1GONE = 0;
        int viewModelEmptyViewVISIBLEViewMODEL0 = 0;
        boolean viewModelEmpty = false;
        java.lang.Integer viewModelStateGet = null;
        com.cytevan.health.personalprize.prize.PersonalPrizeViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelState = null;

        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.state
                        viewModelState = viewModel.state;
                    }
                    // Slot 1 follows the current state field. A null presenter or field
                    // unregisters it and leaves viewModelStateGet null.
                    updateRegistration(1, viewModelState);


                    if (viewModelState != null) {
                        // read ViewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.empty
                        viewModelEmpty = viewModel.isEmpty();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.empty ? View.GONE : View.VISIBLE
                    viewModelEmptyViewVISIBLEViewMODEL0 = ((viewModelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.empty ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewMODEL1GONE = ((viewModelEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // The two views always get opposite visibility here, so exactly one of them shows.
            this.personalPrizeException.getRoot().setVisibility(viewModelEmptyViewVISIBLEViewMODEL1GONE);
            this.rootRefreshLayout.setVisibility(viewModelEmptyViewVISIBLEViewMODEL0);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The Integer state, which may be null, goes to the included binding's
            // setExceptionType.
            this.personalPrizeException.setExceptionType(viewModelStateGet);
        }
        // Runs the included binding's pending updates, including the exception type just set, at
        // the end of every pass.
        executeBindingsOn(personalPrizeException);
    }

    public static PersonalPrizeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrizeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PersonalPrizeFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.cytevan.health.R.layout.personal_prize_fragment, root, attachToRoot, bindingComponent);
    }

    public static PersonalPrizeFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrizeFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind's tag check to reject a root that lacks
        // this layout's marker.
        return bind(inflater.inflate(com.cytevan.health.R.layout.personal_prize_fragment, null, false), bindingComponent);
    }

    public static PersonalPrizeFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PersonalPrizeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, including null,
        // throws RuntimeException.
        if (!"layout/personal_prize_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalPrizeFragmentBinding(bindingComponent, view);
    }
}
