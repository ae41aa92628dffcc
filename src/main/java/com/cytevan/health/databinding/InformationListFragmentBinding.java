/*
 * Binds the information list screen. A view model decides whether the recycler list or an included
 * exception view shows, picks the root background to match, and passes its load state into the
 * included binding. Three observable slots watch the included binding, the view model's loadState
 * field and the view model itself. Their callbacks set bits in mDirtyFlags, and executeBindings
 * takes and clears those bits and recomputes only the branches they touch. Each pass ends by
 * running the included binding's pending work, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into that child.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cytevan.health.R;

public class InformationListFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the layout's three bound views. The one include sits inside view 0, the root,
        // and becomes binding index 2 with the exception_layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"exception_layout"}, new int[] {2}, new int[] {R.layout.exception_layout});
        sViewsWithIds = null;
    }
    // views
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding informationListException;
    public final android.support.v7.widget.RecyclerView informationRecycler;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.cytevan.health.mine.information.InformationListFragment mView;
    private com.cytevan.health.mine.information.InformationViewModel mViewModel;
    /**
     * Bits are 0x1 include, 0x2 loadState, 0x4 viewModel, 0x10 informationsEmpty and 0x20 full
     * refresh. Every bit is set at the start until the constructor's invalidateAll narrows the
     * value.
     */
    private long mDirtyFlags = -1L;

    public InformationListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 the include, 1 viewModel.loadState, 2 the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.informationListException = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[2];
        // Rebind requests from the child are routed up to this binding.
        setContainedBinding(this.informationListException);
        this.informationRecycler = (android.support.v7.widget.RecyclerView) bindings[1];
        this.informationRecycler.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which lies in all three masks 0x36, 0x26 and 0x34.
            // The child is invalidated too, so its own views refresh on the same pass.
            mDirtyFlags = 0x20L;
        }
        this.informationListException.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (informationListException.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller learns this layout has no such variable.
        if (29 == variableId) {
            setView((com.cytevan.health.mine.information.InformationListFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.mine.information.InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(com.cytevan.health.mine.information.InformationListFragment View) {
        // Stored only for getView: no flag is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mView = View;
    }
    public com.cytevan.health.mine.information.InformationListFragment getView() {
        return mView;
    }
    public void setViewModel(com.cytevan.health.mine.information.InformationViewModel ViewModel) {
        // Slot 2 now watches the new view model; the loadState slot is re-pointed later, inside
        // executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.mine.information.InformationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.informationListException.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInformationListException((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionType((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.cytevan.health.mine.information.InformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInformationListException(com.cytevan.health.base.binding2.ExceptionTitleBinding InformationListException, int fieldId) {
        // The include's whole-object change sets 0x1, which no branch mask contains; the child
        // refreshes through executeBindingsOn at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionType(android.databinding.ObservableField<java.lang.Integer> ViewModelExceptionType, int fieldId) {
        // A new loadState value sets 0x2, so only the exception-type branch (mask 0x26) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.mine.information.InformationViewModel ViewModel, int fieldId) {
        // Field 0 is the whole-object change and reruns both branches. Field id 8 sets 0x10, which
        // only the emptiness branch (mask 0x34) checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Integer> viewModelExceptionType = null;
        int viewModelInformationsEmptyBackgroundColorRoot66ColorFfffffColorF8f8f8 = 0;
        int viewModelInformationsEmptyViewNOTGONEViewGONE = 0;
        int viewModelInformationsEmptyViewGONEViewVISIBLE = 0;
        com.cytevan.health.mine.information.InformationViewModel viewModel = mViewModel;
        boolean viewModelInformationsEmpty = false;
        java.lang.Integer viewModelExceptionTypeGet = null;

        // 0x36 is the union of the two branch masks below, so all reading is skipped when only 0x1
        // is set.
        if ((dirtyFlags & 0x36L) != 0) {

            // Runs for a loadState change, a viewModel change or a full refresh. For example,
            // setViewModel sets 0x4, so loadState is read here from the new model.
            if((dirtyFlags & 0x26L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadState
                            viewModelExceptionType = viewModel.loadState;
                        }
                        // Called each time this branch runs, so slot 1 follows whichever loadState
                        // object the current view model holds; passing null drops the old
                        // registration.
                        updateRegistration(1, viewModelExceptionType);


                        // Stays null when the view model or its loadState is null, and that null
                        // is passed on to the include.
                        if (viewModelExceptionType != null) {
                            // read viewModel.loadState.get()
                            viewModelExceptionTypeGet = viewModelExceptionType.get();
                        }
            }
            // Runs for a viewModel change, an informationsEmpty change or a full refresh; a bare
            // loadState change (0x2) skips it.
            if((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.informationsEmpty
                    viewModelInformationsEmpty = viewModel.isInformationsEmpty();
                }
                // A null view model counts as not empty. Empty gives background color_ffffff,
                // exception view VISIBLE and recycler GONE. Not empty gives color_f8f8f8,
                // exception view GONE and recycler VISIBLE, so exactly one of the two shows.
                if(viewModelInformationsEmpty) {
                        dirtyFlags |= 0x80L | 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }

                // read viewModel.informationsEmpty ? @color/color_ffffff : @color/color_f8f8f8
                viewModelInformationsEmptyBackgroundColorRoot66ColorFfffffColorF8f8f8 = ((viewModelInformationsEmpty) ? (getColorFromResource(rootLayout, R.color.color_ffffff)) : (getColorFromResource(rootLayout, R.color.color_f8f8f8)));
                // read viewModel.informationsEmpty ? View.VISIBLE : View.GONE
                viewModelInformationsEmptyViewNOTGONEViewGONE = ((viewModelInformationsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.informationsEmpty ? View.GONE : View.VISIBLE
                viewModelInformationsEmptyViewGONEViewVISIBLE = ((viewModelInformationsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Visibility goes on the include's root view, because the child binding is not itself
            // a view.
            this.informationListException.getRoot().setVisibility(viewModelInformationsEmptyViewNOTGONEViewGONE);
            this.informationRecycler.setVisibility(viewModelInformationsEmptyViewGONEViewVISIBLE);
            // The resolved color int is wrapped in a drawable before it is set as the root's
            // background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, android.databinding.adapters.Converters.convertColorToDrawable(viewModelInformationsEmptyBackgroundColorRoot66ColorFfffffColorF8f8f8));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Set before executeBindingsOn below, so the child applies the new type in this same
            // pass.
            this.informationListException.setExceptionType(viewModelExceptionTypeGet);
        }
        executeBindingsOn(this.informationListException);
    }
    public static InformationListFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationListFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent supplies layout params, and the view is added to it only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<InformationListFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.information_list_fragment, root, attachToRoot, bindingComponent);
    }
    public static InformationListFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationListFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cytevan.health.R.layout.information_list_fragment, null, false), bindingComponent);
    }
    public static InformationListFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationListFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root view inflated from this layout carries this tag.
        if (!"layout/information_list_fragment_0".equals(view.getTag())) {
            // Thrown for a view not inflated from information_list_fragment, or for a root this
            // class already bound, because the constructor clears that root's tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InformationListFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): informationListException
        flag 1 (0x2L): viewModel.loadState
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): viewModel.informationsEmpty
        flag 5 (0x20L): null
    flag mapping end*/
}
