/*
 * Connects an inflated symptom tea layout to its recycler and included exception layout and keeps
 * them in sync with a SymptomTeaViewModel. Changes from setViewModel or from the observed
 * loadState, symptoms list and view model only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits and runs each view update whose mask matches.
 * Emptiness decides which of the exception layout and the recycler is shown, loadState sets the
 * exception type, and the symptoms list is handed to
 * SymptomTeaBindingAdapters.bindSymptomTeaRecycler.
 */
package com.cytevan.health.tealibrary.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cytevan.health.tealibrary.symptomtea.SymptomTeaFragment;
import com.cytevan.health.tealibrary.symptomtea.SymptomTeaViewModel;

/**
 * Binds the symptom tea screen: a FrameLayout holding the list and the included exception layout.
 * Their visibility depends on viewModel.symptomsEmpty.
 */
public class SymptomTeaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root at binding index 0 includes exception_layout, whose binding is stored at index
        // 2; the recycler takes index 1.
        sIncludes.setIncludes(0, 
            new String[] {"exception_layout"},
            new int[] {2},
            new int[] { com.cytevan.health.tealibrary.R.layout.exception_layout});
        // No view is looked up by id; both views are reached through binding tags or the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding exceptionLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    @Nullable
    private SymptomTeaViewModel viewModel;
    @Nullable
    private SymptomTeaFragment fragment;
    /**
     * Bits are 0x1 exception layout, 0x2 loadState, 0x4 symptoms, 0x8 view model, 0x20 empty and
     * 0x40 full invalidate, and they are guarded by the lock on this. The initial all-ones value
     * is overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SymptomTeaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots: 0 is the exception layout, 1 is loadState, 2 is
        // symptoms and 3 is the view model.
        super(bindingComponent, root, 4);
        // Returns three slots in order: root, recycler, included binding; the casts below depend
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exceptionLayout = (com.cytevan.health.base.binding2.ExceptionTitleBinding) bindings[2];
        setContainedBinding(this.exceptionLayout);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[1];
        // The recycler's tag is cleared once mapping has located it.
        this.recycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds from the current, possibly null, view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in 0x68, 0x4a and 0x4c, so a full invalidate redoes visibility, the
                // exception type and the recycler binding.
                mDirtyFlags = 0x40L;
        }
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
        boolean variableSet = true;
        // fragment
        if (29 == variableId) {
            setFragment((SymptomTeaFragment) variable);
        }
        // viewModel
        else if (30 == variableId) {
            setViewModel((SymptomTeaViewModel) variable);
        }
        else {
            // Any id other than the two handled returns false, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable SymptomTeaFragment fragment) {
        // Only stored; setting it sets no dirty bit and schedules no rebind.
        this.fragment = fragment;
    }
    public void setViewModel(@Nullable SymptomTeaViewModel viewModel) {
        // Moves observation in slot 3 to this view model, or stops it when null, so its changes
        // reach onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model makes the next pass move the
            // loadState and symptoms observers to its own fields and recompute every view.
            mDirtyFlags |= 0x8L;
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
                return onChangeExceptionLayout((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 1 :
                return onChangeLoadState((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeSymptoms((android.databinding.ObservableList<com.cytevan.health.tealibrary.data.SymptomTeaModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cytevan.health.tealibrary.symptomtea.SymptomTeaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExceptionLayout(com.cytevan.health.base.binding2.ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadState(android.databinding.ObservableInt LoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSymptoms(android.databinding.ObservableList<com.cytevan.health.tealibrary.data.SymptomTeaModel> Symptoms, int fieldId) {
        // 0x4 appears only in 0x4c, so a list change reruns only the list registration and the
        // adapter call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.tealibrary.symptomtea.SymptomTeaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // the view model's "empty" property
        else if (fieldId == 8) {
            synchronized(this) {
                    // 0x20 appears only in 0x68, so an emptiness change recomputes the two
                    // visibilities and nothing else.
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.tealibrary.symptomtea.SymptomTeaViewModel viewModel = this.viewModel;
        android.databinding.ObservableList<com.cytevan.health.tealibrary.data.SymptomTeaModel> viewModelSymptoms = null;
        int viewModelLoadStateValue = 0;
        int viewModelSymptomsEmptyViewVISIBLEViewGONE = 0;
        int viewModelSymptomsEmptyViewGONEViewVISIBLE = 0;

        boolean viewModelSymptomsEmpty = false;

        if ((dirtyFlags & 0x6eL) != 0) {


            // 0x68 is view model, empty or full invalidate. Example: with symptomsEmpty true, the
            // exception layout gets VISIBLE and the recycler GONE. With false, or with no view
            // model, the two are swapped.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.symptomsEmpty
                        viewModelSymptomsEmpty = viewModel.isSymptomsEmpty();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelSymptomsEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.symptomsEmpty ? View.VISIBLE : View.GONE
                    viewModelSymptomsEmptyViewVISIBLEViewGONE = ((viewModelSymptomsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.symptomsEmpty ? View.GONE : View.VISIBLE
                    viewModelSymptomsEmptyViewGONEViewVISIBLE = ((viewModelSymptomsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x4a is loadState (0x2), view model or full invalidate. The loadState value is 0 when there
            // is no view model or no loadState field.
            if ((dirtyFlags & 0x4aL) != 0) {
                    android.databinding.ObservableInt viewModelLoadState = null;

                    if (viewModel != null) {
                        // read viewModel.loadState
                        viewModelLoadState = viewModel.loadState;
                    }
                    // Moves observation of slot 1 to the current loadState field; with no view
                    // model it registers null and stops observing.
                    updateRegistration(1, viewModelLoadState);
                    if (viewModelLoadState != null) {
                        viewModelLoadStateValue = viewModelLoadState.get();
                    }
            }
            // 0x4c is symptoms (0x4), view model or full invalidate.
            if ((dirtyFlags & 0x4cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.symptoms
                        viewModelSymptoms = viewModel.symptoms;
                    }
                    // Re-registering slot 2 makes a list from a new view model observed and drops
                    // the old one; null stops observation.
                    updateRegistration(2, viewModelSymptoms);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.exceptionLayout.getRoot().setVisibility(viewModelSymptomsEmptyViewVISIBLEViewGONE);
            // Both views always get opposite values, so within this binding exactly one of them is
            // visible.
            this.recycler.setVisibility(viewModelSymptomsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // This runs only on a 0x4a bit, so a change to the list or to emptiness alone leaves
            // the exception type as it is.
            this.exceptionLayout.setExceptionType(viewModelLoadStateValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Receives null when there is no view model.
            com.cytevan.health.tealibrary.symptomtea.SymptomTeaBindingAdapters.bindSymptomTeaRecycler(this.recycler, viewModelSymptoms);
        }
        // Runs the child's pending bindings after its exception type is set, so the new type is
        // applied in this same pass.
        executeBindingsOn(exceptionLayout);
    }
    @NonNull
    public static SymptomTeaBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SymptomTeaBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this exact tag; any other tag, including null, throws before
        // any view is mapped.
        if (!"layout/symptom_tea_symptom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SymptomTeaBinding(bindingComponent, view);
    }
}
