/*
 * Binds the course list screen: a FitnessListViewModel supplies an observable view state, an
 * observable plan list and an emptiness test. These set the included exception layout's type, the
 * RecyclerView's items and which of the two is visible. The view model, its view state and its
 * plan list are observed in registration slots 3, 0 and 1, and each change event sets one dirty
 * bit. executeBindings takes and clears the bits under the lock, recomputes only the values whose
 * mask matches, and finally runs the included binding's own pending work.
 */
package com.cytevan.health.library.fitness.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.library.fitness.FitnessBindings;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.startup.FitnessListFragment;
import com.cytevan.health.library.fitness.startup.FitnessListViewModel;

public class FitnessListFragmentBinding
        extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds = null;
    public final ExceptionTitleBinding exceptionBinding;
    public final RecyclerView recyclerView;
    private final FrameLayout rootLayout;
    /**
     * Bits: 0x1 view state, 0x2 plan list, 0x4 included layout, 0x8 view model, 0x20 view model
     * field 8, 0x40 full rebind; 0x80 to 0x400 appear only in the local copy in executeBindings.
     */
    private long dirtyFlags = -1L;
    private FitnessListFragment fragment;
    private FitnessListViewModel viewModel;

    static {
        // The root, include slot 0, includes exception_layout, whose binding lands at index 2 of
        // the bindings array.
        includedLayouts.setIncludes(0, new String[]{"exception_layout"}, new int[]{2}, new int[]{R.layout.exception_layout});
    }

    public FitnessListFragmentBinding(
            DataBindingComponent bindingComponent,
            View view
    ) {
        // 4 is the number of observed local field slots, matching the four cases of onFieldChange.
        super(bindingComponent, view, 4);
        final Object[] bindings = mapBindings(
                bindingComponent, view, 3, includedLayouts, viewsWithIds
        );
        // setContainedBinding ties the included binding to this one, so a rebind requested by the
        // included layout is scheduled through this binding.
        this.exceptionBinding = (ExceptionTitleBinding) bindings[2];
        setContainedBinding(this.exceptionBinding);
        this.recyclerView = bindings[1] != null
                ? (RecyclerView) bindings[1]
                : null;
        this.recyclerView.setTag(null);
        this.rootLayout = bindings[0] != null
                ? (FrameLayout) bindings[0]
                : null;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask of executeBindings, so the first pass recomputes state,
            // visibility and items; the included binding is invalidated as well.
            dirtyFlags = 64L;
        }
        exceptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too, since executeBindings runs it at the
        // end.
        if (exceptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId,
            Object variable
    ) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((FitnessListFragment) variable);
        } else if (30 == variableId) {
            setViewModel((FitnessListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(final FitnessListFragment fragment) {
        // Only the field is stored; no dirty bit or rebind follows.
        this.fragment = fragment;
    }

    public void setViewModel(final FitnessListViewModel viewModel) {
        // Slot 3 now follows the new view model; the viewState and plans slots are re-pointed
        // during the next executeBindings.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        exceptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    public static FitnessListFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FitnessListFragmentBinding bind(
            View view,
            DataBindingComponent bindingComponent
    ) {
        // The root must carry the layout's tag; any other view fails with a RuntimeException
        // before any field is mapped.
        if (!"layout/fitness_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FitnessListFragmentBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onItemsChanged((ObservableArrayList<FitnessCourseModel>) object, fieldId);
            case 2:
                return onExceptionChanged((ExceptionTitleBinding) object, fieldId);
            case 3:
                return onViewModelChanged((FitnessListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(
            ObservableInt object,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(
            ObservableArrayList<FitnessCourseModel> object,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onExceptionChanged(
            ExceptionTitleBinding object,
            int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(
            FitnessListViewModel object,
            int fieldId
    ) {
        // Field id 0 (the whole object) sets 0x8, which refreshes everything derived from the view
        // model; field id 8 sets 0x20, which only re-evaluates isPlansEmpty and the two
        // visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FitnessListViewModel viewModel = this.viewModel;
        int recyclerVisibility = 0;
        int exceptionVisibility = 0;
        ObservableArrayList<FitnessCourseModel> plans = null;
        int countGet = 0;
        // 0x6b is the union of the three inner masks: 0x49 for the view state, 0x68 for emptiness
        // and 0x4a for the plan list. Bit 0x4 is in none of them, so included-layout changes skip
        // this block.
        if (((dirtyFlags & 0x6bL) != 0)) {
            if (((dirtyFlags & 0x49L) != 0)) {
                // read viewModel.viewState
                ObservableInt viewState = viewModel != null ? viewModel.viewState : null;
                // Registering here on each pass keeps slot 0 on the current view model's
                // viewState, so replacing the view model moves the observer too.
                updateRegistration(0, viewState);
                // With no view model or no view state, the exception type falls back to 0.
                countGet = viewState != null ? viewState.get() : 0;
            }
            if (((dirtyFlags & 0x68L) != 0)) {
                // read viewModel.isPlansEmpty()
                boolean plansEmpty = viewModel != null ? viewModel.isPlansEmpty() : false;
                if ((dirtyFlags & 0x68L) != 0) {
                    // Example: an empty plan list gives the exception layout VISIBLE and the
                    // RecyclerView GONE; a non-empty one swaps them.
                    if (plansEmpty) {
                        dirtyFlags |= 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                // read viewModel.isPlansEmpty() ? View.VISIBLE : View.GONE
                exceptionVisibility = plansEmpty
                        ? View.VISIBLE
                        : View.GONE;
                // read viewModel.isPlansEmpty() ? View.GONE : View.VISIBLE
                recyclerVisibility = plansEmpty
                        ? View.GONE
                        : View.VISIBLE;
            }
            if (((dirtyFlags & 0x4a) != 0)) {
                // read viewModel.plans
                plans = viewModel != null ? viewModel.plans : null;
                // Slot 1 follows the current plans list, so a change to the list sets bit 0x2 and
                // re-runs bindListRecycler.
                updateRegistration(1, plans);
            }
        }
        if ((dirtyFlags & 0x68) != 0) {
            this.exceptionBinding.getRoot().setVisibility(exceptionVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if (((dirtyFlags & 0x49) != 0)) {
            exceptionBinding.setExceptionType(countGet);
        }
        if (((dirtyFlags & 0x4a) != 0)) {
            FitnessBindings
                    .bindListRecycler(this.recyclerView, plans);
        }
        // The included binding runs its own pending bindings last, after its type and root
        // visibility were set above.
        executeBindingsOn(exceptionBinding);
    }
}
