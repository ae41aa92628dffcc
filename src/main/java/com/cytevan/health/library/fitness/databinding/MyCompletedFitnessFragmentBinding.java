/*
 * Binds the completed-fitness list screen: a header and a footer layout, a recycler, a
 * pull-to-refresh layout with its own header and footer, and an included exception-title binding.
 * The view model's state field feeds the include's exception type, and its list-empty check
 * chooses between showing the include and showing the recycler. Change bits come from
 * setViewModel, from observable callbacks in three slots and from invalidateAll; executeBindings
 * reads and clears them, re-evaluates only the affected expressions, then runs the include's
 * bindings. Invalidation, pending checks and the lifecycle owner are forwarded to the include.
 */
package com.cytevan.health.library.fitness.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cytevan.health.base.binding2.ExceptionTitleBinding;
import com.cytevan.health.base.widget.TClassicsFooter;
import com.cytevan.health.base.widget.TClassicsHeader;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessFragment;
import com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCompletedFitnessFragmentBinding extends ViewDataBinding {

    public final RecyclerView fitnessRecycler;
    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    public final TClassicsFooter refreshFooter;
    public final TClassicsHeader refreshHeader;
    public final SmartRefreshLayout refreshLayout;
    // views
    public final com.cytevan.health.base.binding2.ExceptionTitleBinding exceptionLayout;
    // variables
    private MyCompletedFitnessFragment fragment;
    private MyCompletedFitnessViewModel viewModel;
    /**
     * Bits: 0x1 marks a state-field change, 0x2 an include change, 0x4 a replaced or wholly
     * changed view model, 0x10 a change to view-model property 8, and 0x20 a full pass.
     */
    private long dirtyFlags = -1L;

    public MyCompletedFitnessFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the view model's state field, 1 handled as the include,
        // and 2 for the view model itself.
        super(bindingComponent, root, 3);
        // Seven slots: 0 to 2 are tagged views, 3 is the include's binding as set up in sIncludes,
        // and 4 to 6 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.exceptionLayout = (ExceptionTitleBinding) bindings[3];
        // Makes this binding the include's container, so a rebind the include requests is
        // scheduled through this binding.
        setContainedBinding(this.exceptionLayout);
        this.fitnessRecycler = (RecyclerView) bindings[2];
        this.fitnessRecycler.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // The refresh layout, header and footer are found by id, so unlike the tagged views they
        // have no binding tag to clear.
        this.refreshFooter = (TClassicsFooter) bindings[6];
        this.refreshHeader = (TClassicsHeader) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask in executeBindings (0x35, 0x25, 0x34), so a full pass
            // evaluates all expressions.
            dirtyFlags = 0x20L;
        }
        // The include is invalidated too, so it re-runs all of its own bindings when
        // executeBindingsOn reaches it.
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the include also counts as pending here.
        if (exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setFragment((com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessFragment) variable);
        } else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessFragment Fragment) {
        this.fragment = Fragment;
    }

    public void setViewModel(com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessViewModel viewModel) {
        // Moves slot 2 to the new view model so its callbacks reach onChangeViewModel. Setting 0x4
        // re-reads both the state field and the list-empty check.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner as this binding.
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds whichever state field was registered during the last pass.
                return onChangeCountField((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeExceptionLayout((com.cytevan.health.base.binding2.ExceptionTitleBinding) object, fieldId);
            case 2:
                return onChangeViewModel((com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountField(ObservableField<Integer> CountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExceptionLayout(com.cytevan.health.base.binding2.ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and sets 0x4, re-evaluating everything that depends
        // on the view model. Id 8 sets 0x10, which affects only the visibility branch. Any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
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
            this.dirtyFlags = 0;
        }
        Integer countField = null;
        com.cytevan.health.library.fitness.history.fitnessed.MyCompletedFitnessViewModel viewModel = this.viewModel;
        int viewModelIsFitnessListEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsFitnessListEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelIsFitnessListEmpty = false;

        // Example: a property-8 change leaves 0x10. 0x10 & 0x25 is 0, so the state is not read and
        // setExceptionType is skipped. 0x10 & 0x34 is nonzero, so the list-empty check and both
        // visibilities are recomputed.
        if ((dirtyFlags & 0x35L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {
                ObservableField<Integer> viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Re-registers slot 0 on the current state field on every such pass, so a new view
                // model's field is observed; a null field drops the old listener.
                updateRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.get()
                    countField = viewModelState.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFitnessListEmpty
                    viewModelIsFitnessListEmpty = viewModel.isFitnessListEmpty();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsFitnessListEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // The two values are always opposite: an empty list shows the include and hides
                // the recycler, and a non-empty list does the reverse.
                viewModelIsFitnessListEmptyViewVISIBLEViewGONE = viewModelIsFitnessListEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelIsFitnessListEmptyViewGONEViewVISIBLE = viewModelIsFitnessListEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.exceptionLayout.getRoot().setVisibility(viewModelIsFitnessListEmptyViewVISIBLEViewGONE);
            this.fitnessRecycler.setVisibility(viewModelIsFitnessListEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.exceptionLayout.setExceptionType(countField);
        }
        // Runs after setExceptionType, so the include's own bindings pick up this pass's state.
        executeBindingsOn(exceptionLayout);
    }

    public static MyCompletedFitnessFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the tag found unless the root carries this layout's tag; a
     * view without a tag is rejected as well.
     */
    public static MyCompletedFitnessFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag includes the layout name.
        if (!"layout/my_completed_fitness_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCompletedFitnessFragmentBinding(bindingComponent, view);
    }

    /**
     * Declared after the constructor, but static initialization completes before any instance is
     * built, so mapBindings sees both filled in.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include named exception_layout sits inside the view in slot 1, and its binding is
        // stored in slot 3, which the constructor casts to ExceptionTitleBinding.
        sIncludes.setIncludes(1,
                new String[]{"exception_layout"},
                new int[]{3},
                new int[]{com.cytevan.health.library.fitness.R.layout.exception_layout});
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id and go to slots 4 to 6.
        sViewsWithIds.put(R.id.root_refresh_layout, 4);
        sViewsWithIds.put(R.id.refresh_header, 5);
        sViewsWithIds.put(R.id.refresh_footer, 6);
    }
}
