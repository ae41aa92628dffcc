/*
 * Binds the tea flavor screen to a TeaTasteViewModel. It maps the inflated views once and observes
 * the view model and its loadState field. On each rebind it turns two emptiness flags into
 * visibilities and hands the load state to an included exception binding. Change callbacks only OR
 * bits into mDirtyFlags under the instance lock; executeBindings takes and clears those bits, then
 * reads and writes only the parts they cover. The constructor finishes with invalidateAll, so the
 * first pass applies every binding, and the fragment passed to setView is only stored and
 * returned.
 */
package com.cytevan.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.mine.interest.taste.TeaFlavorFragment;
import com.cytevan.health.mine.interest.taste.TeaTasteViewModel;
import com.google.android.flexbox.FlexboxLayout;

public class TeaFlavorFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0 of the root holds the exception_layout include, which mapBindings puts at index
        // 4; the recycler has no bound expression and is matched by id into index 5, giving the
        // six slots passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"exception_layout"}, new int[] {4}, new int[] {R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tea_flavor_recycler, 5);
    }
    /**
     * Child binding of the included layout; executeBindings sets its root visibility and exception
     * type, then runs its pending bindings.
     */
    public final ExceptionTitleBinding teaFlavorException;
    
    /**
     * No binding in this class touches the recycler; it is exposed so the owner can set it up.
     */
    public final RecyclerView teaFlavorRecycler;
    
    public final FlexboxLayout teaTasteSelectItemFlexLayout;
    /**
     * Dirty bits: 0x1 the included exception binding changed, 0x2 viewModel.loadState, 0x4 the
     * view model was replaced or reported a whole change, 0x10 tastesEmpty, 0x20 selectedEmpty,
     * 0x40 full rebind. The field starts at -1 so everything is pending until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    /**
     * Container whose visibility is always the opposite of the exception root, both following
     * tastesEmpty.
     */
    private final LinearLayout mboundView1;
    /**
     * Shares one visibility value with teaTasteSelectItemFlexLayout, both following selectedEmpty.
     */
    private final View mboundView3;
    
    private TeaTasteViewModel mViewModel;
    private TeaFlavorFragment mView;
    
    public TeaFlavorFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed fields: 0 is the included exception binding, 1 is viewModel.loadState
        // and 2 is the view model.
        super(bindingComponent, root, 3);
        // mapBindings walks the view tree once and fills the six slots; the setTag(null) calls
        // that follow clear the binding tags from the views this class binds directly.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.teaFlavorException = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[4];
        // Makes the child report its rebind requests through this binding.
        setContainedBinding(this.teaFlavorException);
        this.teaFlavorRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.teaTasteSelectItemFlexLayout = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.teaTasteSelectItemFlexLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, because it reaches into
        // teaFlavorException and schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 alone lies in every mask executeBindings tests
                // (0x76, 0x46, 0x64, 0x54), so all views are rewritten on the next pass.
                mDirtyFlags = 0x40L;
        }
        // The child is reset too, so its own views are redrawn when executeBindingsOn runs it.
        teaFlavorException.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding counts as pending for this one.
        if (teaFlavorException.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 29 and 30 map to view and viewModel; any other id returns false so the caller knows
        // the variable is not part of this layout, and a value of the wrong type fails with a
        // ClassCastException.
        boolean variableSet = true;
        // view
        if (29 == variableId) {
            setView((TeaFlavorFragment) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((TeaTasteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setView(TeaFlavorFragment View) {
        // Sets no dirty bit and requests no rebind, so replacing the fragment never refreshes any
        // view.
        this.mView = View;
    }
    
    public TeaFlavorFragment getView() {
        return mView;
    }
    
    public void setViewModel(TeaTasteViewModel ViewModel) {
        // Moves the property listener from the previous view model to this one, or just drops it
        // when null is passed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three read masks, so a new view model re-reads loadState and
            // both flags.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    public TeaTasteViewModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes lifecycle-aware data under the same owner.
        teaFlavorException.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the change as
        // needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTeaFlavorException((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoadState((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((TeaTasteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeaFlavorException(com.cytevan.health.base.binding2.ExceptionTitleBinding TeaFlavorException, int fieldId) {
        // Bit 0x1 is outside every mask in executeBindings, so a child change leads only to the
        // executeBindingsOn call at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(android.databinding.ObservableField<java.lang.Integer> ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TeaTasteViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and sets the same bit as replacing it; ids
        // 8 and 21 each refresh a single flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.tastesEmpty
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.selectedEmpty
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes arriving mid-pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: both flags false, so the list
        // container, the view at index 3 and the flex layout show, the exception root is GONE and
        // the exception type is null.
        int selectedVisibility = 0;
        com.cytevan.health.mine.interest.taste.TeaTasteViewModel viewModel = mViewModel;
        java.lang.Integer viewModelLoadStateGet = null;
        int exceptionVisibility = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelLoadState = null;
        int listVisibility = 0;
        boolean tastesEmpty = false;
        boolean selectedEmpty = false;
            
        // 0x76 is the union of the three inner masks (0x46 | 0x64 | 0x54); bit 0x1 is absent
        // because a child change needs nothing from the view model.
        if ((dirtyFlags & 0x76L) != 0) {
            
                    // 0x46 covers a full rebind, a new view model or a loadState change.
                    if ((dirtyFlags & 0x46L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadState
                            viewModelLoadState = viewModel.loadState;
                        }
                        // This runs even when loadState is null, so a listener left on a
                        // previous field is dropped when the view model or its field goes away.
                        updateRegistration(1, viewModelLoadState);
                        if (viewModelLoadState != null) {
                            // read viewModel.loadState.get()
                            viewModelLoadStateGet = viewModelLoadState.get();
                        }
                    }
                    // 0x64 combines full rebind, new view model and the selectedEmpty bit; a lone
                    // 0x20 from field 21 re-reads only this flag and leaves the exception type and
                    // the tastesEmpty views as last applied.
                    if ((dirtyFlags & 0x64L) != 0) {
                        
                        if (viewModel != null) {
                            // read viewModel.selectedEmpty
                            selectedEmpty = viewModel.isSelectedEmpty();
                        }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(selectedEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read <View.GONE : View.VISIBLE>viewModelSelectedEmpty
                        selectedVisibility = selectedEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
                    // 0x54 combines full rebind, new view model and the tastesEmpty bit; for
                    // example, tastesEmpty true yields exceptionVisibility VISIBLE and
                    // listVisibility GONE.
                    if ((dirtyFlags & 0x54L) != 0) {
                        
                        if (viewModel != null) {
                            // read viewModel.tastesEmpty
                            tastesEmpty = viewModel.isTastesEmpty();
                        }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(tastesEmpty) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read <View.VISIBLE : View.GONE>viewModelTastesEmpty
                        exceptionVisibility = tastesEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read <View.GONE : View.VISIBLE>viewModelTastesEmpty
                        listVisibility = tastesEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The container and the exception root always get opposite values from one flag, so
            // one shows while the other is GONE.
            this.mboundView1.setVisibility(listVisibility);
            this.teaFlavorException.getRoot().setVisibility(exceptionVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both get the same value, GONE when selectedEmpty is true and VISIBLE otherwise.
            this.mboundView3.setVisibility(selectedVisibility);
            this.teaTasteSelectItemFlexLayout.setVisibility(selectedVisibility);
        }
        // Passes null when there is no view model, no loadState field or no value in it.
        if ((dirtyFlags & 0x46L) != 0) {
            this.teaFlavorException.setExceptionType(viewModelLoadStateGet);
        }
        // Runs after setExceptionType so whatever the child must redraw from it is applied in this
        // same pass, and it also runs any child bindings that were pending on their own.
        executeBindingsOn(teaFlavorException);
    }
    public static TeaFlavorFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaFlavorFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<TeaFlavorFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.tea_flavor_fragment, root, attachToRoot, bindingComponent);
    }
    public static TeaFlavorFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaFlavorFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(com.cytevan.health.R.layout.tea_flavor_fragment, null, false), bindingComponent);
    }
    public static TeaFlavorFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaFlavorFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is anything else, null included, is rejected with a RuntimeException
        // before any view is mapped.
        if (!"layout/tea_flavor_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaFlavorFragmentBinding(bindingComponent, view);
    }
}
