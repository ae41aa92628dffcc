/*
 * Binds the ongoing-fitness list screen: a pull-to-refresh container with header and footer, a
 * RecyclerView and an included exception layout. Dirty bits are 0x1 for the state field, 0x2 for
 * the included binding, 0x4 for the whole view model, 0x10 for the view model's property 8 and
 * 0x20 for all. executeBindings uses them to refresh the state and the visibility separately.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach the
 * included binding, so parent and child move together. The static bind factory checks the root's
 * tag before building the binding.
 */
package com.cytevan.health.library.fitness.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.history.fitnessing.FitnessListViewModel;
import com.cytevan.health.library.fitness.history.fitnessing.MyDoingFitnessFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for my_doing_fitness_fragment: viewModel.isEmpty() decides whether the list or the
 * included exception layout is shown, and viewModel.state is passed into the exception layout.
 */
public class MyDoingFitnessFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ExceptionTitleBinding exceptionLayout;
    @NonNull
    public final TClassicsFooter footer;
    @NonNull
    public final TClassicsHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    private MyDoingFitnessFragment fragment;
    private FitnessListViewModel viewModel;
    @NonNull
    private final LinearLayout linearLayoutOne;
    @NonNull
    private final LinearLayout linearLayoutTwo;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Seven binding slots. The include sits inside the view at slot 1, the inner LinearLayout,
        // and its binding is placed at index 3, inflated from R.layout.exception_layout under the
        // tag exception_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"exception_layout"},
                new int[]{3},
                new int[]{R.layout.exception_layout});
        // The refresh layout, header and footer have plain ids, not binding tags, and land at
        // indexes 4, 5 and 6. That is why their tags are not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_refresh_layout, 4);
        sViewsWithIds.put(R.id.refresh_header, 5);
        sViewsWithIds.put(R.id.refresh_footer, 6);
    }

    public MyDoingFitnessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed fields, matching the localFieldId cases in onFieldChange: 0 is
        // viewModel.state, 1 is exceptionLayout, 2 is viewModel.
        super(bindingComponent, root, 3);
        // Seven slots: 0 and 1 are the two LinearLayouts, 2 the list, 3 the included binding, and
        // 4 to 6 the id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        exceptionLayout = (ExceptionTitleBinding) bindings[3];
        // Links the included binding to this parent so it is treated as part of this binding.
        setContainedBinding(this.exceptionLayout);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        linearLayoutOne = (LinearLayout) bindings[0];
        linearLayoutOne.setTag(null);
        linearLayoutTwo = (LinearLayout) bindings[1];
        linearLayoutTwo.setTag(null);
        footer = (TClassicsFooter) bindings[6];
        header = (TClassicsHeader) bindings[5];
        refreshLayout = (SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the all flag, and it is the only bit that satisfies both masks in
            // executeBindings together with the view model bit.
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so both layouts are fully redrawn in the coming
        // pass.
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the exception layout counts as pending here, so anyone waiting on this
        // binding also waits for the child.
        return exceptionLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 29:
                setFragment((MyDoingFitnessFragment) variable);
                return true;
            case 30:
                setViewModel((FitnessListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFragment(@Nullable MyDoingFitnessFragment fragment) {
        // Only stored: no registration, no dirty bit and no rebind, and no binding expression here
        // reads it.
        this.fragment = fragment;
    }

    public void setViewModel(@Nullable FitnessListViewModel viewModel) {
        // Observes the view model under local id 2. Its property 0 and property 8 changes arrive
        // in onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner as this
        // one.
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because slot 0 is registered only in executeBindings,
                // and only with viewModel.state.
                return onChangeViewModelState((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeExceptionLayout((ExceptionTitleBinding) object, fieldId);
            case 2:
                return onChangeViewModel((FitnessListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableField<Integer> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExceptionLayout(ExceptionTitleBinding exceptionLayout, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests. A change reported by the included
        // binding therefore only leads to the flush at the end of the pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(FitnessListViewModel viewModel, int fieldId) {
        // Property id 0 marks the whole view model (0x4), which refreshes both the state and the
        // visibility. Property id 8 sets only 0x10, which refreshes the visibility alone. For
        // example, an id 8 change re-reads isEmpty() but does not call setExceptionType again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FitnessListViewModel viewModel = this.viewModel;
        // With a null view model, isEmpty stays false and the state stays null. The list is then
        // shown, the exception layout is hidden and it receives null.
        int viewModelIsEmptyVisibilityViewVISIBLEViewGONE = 0;
        Integer viewModelStateGet = null;
        int viewModelIsEmptyVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelIsEmpty = false;

        // 0x35 is the union of the state mask 0x25 (state 0x1, viewModel 0x4, all 0x20) and the
        // visibility mask 0x34 (viewModel 0x4, property 8 0x10, all 0x20).
        if ((dirtyFlags & 0x35L) != 0) {
            // Only the state bit, the view model bit or the all bit re-reads the state; a property
            // 8 change alone skips this block.
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<Integer> viewModelState = null;
                // read viewModel.state
                if (viewModel != null) {
                    viewModelState = viewModel.state;
                }
                // Re-registering under id 0 follows whichever state field the current view model
                // holds; null unregisters it.
                updateRegistration(0, viewModelState);
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }
            }
            // Example: isEmpty() true gives the exception root VISIBLE and the list GONE. False,
            // including when there is no view model, gives the reverse.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.isEmpty()
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.isEmpty() ? View.VISIBLE : View.GONE
                viewModelIsEmptyVisibilityViewVISIBLEViewGONE = viewModelIsEmpty ? View.VISIBLE : View.GONE;
                // read viewModel.isEmpty() ? View.GONE : View.VISIBLE
                viewModelIsEmptyVisibilityViewGONEViewVISIBLE = viewModelIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Visibility is set on the included layout's root view, because the include is held as
            // a binding rather than as a single view.
            this.exceptionLayout.getRoot().setVisibility(viewModelIsEmptyVisibilityViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelIsEmptyVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Null reaches setExceptionType when the view model or its state field is null.
            this.exceptionLayout.setExceptionType(viewModelStateGet);
        }
        // Flush the included layout in the same pass, so its state shows up together with this
        // layout's visibility.
        ViewDataBinding.executeBindingsOn(exceptionLayout);
    }

    @NonNull
    public static MyDoingFitnessFragmentBinding bind(@NonNull View root) {
        // Uses the default binding component, so adapters supplied through a component are not
        // applied.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDoingFitnessFragmentBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // check tag
        final Object tag = root.getTag();
        // The root must carry the tag this layout was inflated with. Any other view, or a view
        // with no tag, fails here instead of being bound to the wrong views.
        if (!"layout/my_doing_fitness_fragment_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new MyDoingFitnessFragmentBinding(bindingComponent, root);
    }
}
