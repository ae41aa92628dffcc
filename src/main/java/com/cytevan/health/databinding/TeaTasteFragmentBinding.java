/*
 * Connects the tea taste screen to a TasteListViewModel. It maps the inflated views once and
 * observes the view model and its status field. On each rebind it derives list, exception and
 * selection visibilities from two emptiness flags and passes status to an included exception
 * binding. Callbacks only OR bits into mDirtyFlags under the instance lock, and executeBindings
 * swaps that mask for zero before reading the view model, touching only the views whose bits are
 * set. invalidateAll at the end of the constructor makes the first pass apply everything, while
 * setView stores the fragment without binding it to any view.
 */
package com.cytevan.health.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.mine.interest.taste.TasteListViewModel;
import com.cytevan.health.mine.interest.taste.TeaTasteFragment;
import com.google.android.flexbox.FlexboxLayout;

public class TeaTasteFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root's only include, exception_layout, is mapped to index 4; tea_taste_recycler has
        // no bound expression and is matched by id into index 5.
        sIncludes.setIncludes(0, new String[] {"exception_layout"}, new int[] {4}, new int[] {R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tea_taste_recycler, 5);
    }
    /**
     * Included exception binding whose root visibility follows itemsEmpty and whose exception type
     * comes from status.
     */
    public final ExceptionTitleBinding teaTasteException;
    
    /**
     * Nothing in this class binds to the recycler; callers configure it through this field.
     */
    public final RecyclerView teaTasteRecycler;
    
    public final FlexboxLayout teaTasteSelectItemFlexLayout;
    /**
     * Dirty bits: 0x1 viewModel.status, 0x2 the included exception binding changed, 0x4 the
     * view model was replaced or reported a whole change, 0x10 itemsEmpty, 0x20
     * selectedItemsEmpty, 0x40 full rebind. Bits 0x1 and 0x2 are the reverse of the flavor
     * screen's, so masks here are 0x75 and 0x45.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    /**
     * Shown when itemsEmpty is false, and hidden whenever the exception root is shown.
     */
    private final LinearLayout mboundView1;
    /**
     * Takes the same visibility as teaTasteSelectItemFlexLayout, driven by selectedItemsEmpty.
     */
    private final View mboundView3;
    
    private TasteListViewModel mViewModel;
    private TeaTasteFragment mView;
    
    public TeaTasteFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed fields: 0 is viewModel.status, 1 is the included exception binding
        // and 2 is the view model.
        super(bindingComponent, root, 3);
        // The six slots cover the four tagged views at 0 to 3, the include at 4 and the recycler
        // at 5; tags are then cleared from the directly bound views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.teaTasteException = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[4];
        // Routes the child's rebind requests through this binding so both are executed together.
        setContainedBinding(this.teaTasteException);
        this.teaTasteRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.teaTasteSelectItemFlexLayout = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.teaTasteSelectItemFlexLayout.setTag(null);
        setRootTag(root);
        // Must come after all view fields are set, since it invalidates teaTasteException and
        // schedules the first rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x40, which lies in 0x75, 0x45, 0x64 and 0x54, so every
                // view is rewritten.
                mDirtyFlags = 0x40L;
        }
        // Resetting the child here lets executeBindingsOn redraw it fully in the same pass.
        teaTasteException.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass keeps this binding pending as well.
        if (teaTasteException.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 29 and 30 are accepted; other ids return false and leave this binding
        // unchanged.
        boolean variableSet = true;
        // view
        if (29 == variableId) {
            setView((TeaTasteFragment) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((TasteListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setView(TeaTasteFragment View) {
        // No dirty bit or rebind follows, so the fragment has no effect on the views.
        this.mView = View;
    }
    
    public TeaTasteFragment getView() {
        return mView;
    }
    
    public void setViewModel(TasteListViewModel ViewModel) {
        // Listener slot 2 is re-pointed at the new view model; passing null unregisters the old
        // one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every read mask, so status and both flags are re-read for the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    public TasteListViewModel getViewModel() {
        return mViewModel;
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner as this binding.
        teaTasteException.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the constructor's registration order: 0 status, 1 child, 2 view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeTeaTasteException((ExceptionTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((TasteListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeaTasteException(ExceptionTitleBinding TeaTasteException, int fieldId) {
        if (fieldId == 0) {
            // Bit 0x2 is in no read mask, so a child change only leads to the executeBindingsOn
            // call.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TasteListViewModel ViewModel, int fieldId) {
        // fieldId 0 reports a whole change and sets the same bit as setViewModel; ids 8 and 21
        // each mark one flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.itemsEmpty
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.selectedItemsEmpty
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
            // Taking and zeroing the mask in one locked step means a change during this pass
            // schedules a new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these stay as set: both flags false, so the list container, the
        // view at index 3 and the flex layout are VISIBLE, the exception root is GONE and status
        // is null.
        int selectedVisibility = 0;
        java.lang.Integer viewModelStatusGet = null;
        int exceptionVisibility = 0;
        boolean viewModelItemsEmpty = false;
        boolean viewModelSelectedItemsEmpty = false;
        com.cytevan.health.mine.interest.taste.TasteListViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelStatus = null;
        int listVisibility = 0;
            
        // 0x75 = 0x45 | 0x64 | 0x54; the child bit 0x2 is left out because it needs no view model
        // read.
        if ((dirtyFlags & 0x75L) != 0) {
            
                    // 0x45 covers a full rebind, a new view model or a status change.
                    if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.status;
                        }
                        // This runs even for null, so the listener on an old status field
                        // is removed when the view model or field disappears.
                        updateRegistration(0, viewModelStatus);
                        if (viewModelStatus != null) {
                            // read viewModel.status.get()
                            viewModelStatusGet = viewModelStatus.get();
                        }
                    }
                    // A lone 0x20 from field 21 lands here only, so the status and itemsEmpty
                    // outputs keep their last values.
                    if ((dirtyFlags & 0x64L) != 0) {
                        
                        if (viewModel != null) {
                            // read viewModel.selectedItemsEmpty
                            viewModelSelectedItemsEmpty = viewModel.isSelectedItemsEmpty();
                        }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelSelectedItemsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                        // read <View.GONE : View.VISIBLE>viewModelSelectedItemsEmpty
                        selectedVisibility = viewModelSelectedItemsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
                    // With itemsEmpty true this gives exceptionVisibility VISIBLE and
                    // listVisibility GONE, and the reverse when it is false.
                    if ((dirtyFlags & 0x54L) != 0) {
                        
                        if (viewModel != null) {
                            // read viewModel.itemsEmpty
                            viewModelItemsEmpty = viewModel.isItemsEmpty();
                        }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(viewModelItemsEmpty) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read <View.VISIBLE : View.GONE>viewModelItemsEmpty
                        exceptionVisibility = viewModelItemsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read <View.GONE : View.VISIBLE>viewModelItemsEmpty
                        listVisibility = viewModelItemsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // One flag drives both with opposite values, so either the list container or the
            // exception root is shown.
            this.mboundView1.setVisibility(listVisibility);
            this.teaTasteException.getRoot().setVisibility(exceptionVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Same value for both: GONE when selectedItemsEmpty is true.
            this.mboundView3.setVisibility(selectedVisibility);
            this.teaTasteSelectItemFlexLayout.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Receives null when the view model, its status field or the field's value is missing.
            this.teaTasteException.setExceptionType(viewModelStatusGet);
        }
        // Placed after setExceptionType so the child applies the new type in this pass; it also
        // flushes child bindings pending on their own.
        executeBindingsOn(teaTasteException);
    }
    public static TeaTasteFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaTasteFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TeaTasteFragmentBinding>inflate(inflater, com.cytevan.health.R.layout.tea_taste_fragment, root, attachToRoot, bindingComponent);
    }
    public static TeaTasteFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaTasteFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.tea_taste_fragment, null, false), bindingComponent);
    }
    public static TeaTasteFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeaTasteFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match exactly; any other tag, or none, raises a RuntimeException.
        if (!"layout/tea_taste_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeaTasteFragmentBinding(bindingComponent, view);
    }
}
