/*
 * Connects the illness history fragment layout to an IllnessHistoryViewModel: a history list plus
 * one included exception layout that takes its place when there are no records. Changes set bits
 * in dirtyFlags; executeBindings takes and clears them, reads the view model's status and
 * isRecordsEmpty as the masks require, and sets the exception type and the two visibilities. Bits:
 * 0x1 status, 0x2 exception layout, 0x4 view model, 0x10 view-model property 8, 0x20 full refresh.
 */
package com.cytevan.health.illness.binding;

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
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.history.IllnessHistoryFragment;
import com.cytevan.health.illness.history.IllnessHistoryViewModel;

public class IllnessHistoryFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;
    public final ExceptionTitleBinding exceptionLayout;
    public final RecyclerView historyRecycler;
    private final LinearLayout rootLayout;
    private IllnessHistoryFragment fragment;
    private IllnessHistoryViewModel viewModel;
    private long dirtyFlags = -1L;

    // exception layout included into the root container
    static {
        // Slot 0 is rootLayout and slot 2 holds the included exception layout.
        sIncludes.setIncludes(0, new String[]{"exception_layout"}, new int[]{2}, new int[]{R.layout.exception_layout});
    }

    public IllnessHistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.exceptionLayout =
                (ExceptionTitleBinding) bindings[2];
        setContainedBinding(this.exceptionLayout);
        this.historyRecycler = (RecyclerView) bindings[1];
        this.historyRecycler.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both read masks, so the next pass recomputes every value.
            dirtyFlags = 0x20L;
        }
        exceptionLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (exceptionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 29 and 30 are accepted; others return false.
        if (29 == variableId) {
            setFragment((IllnessHistoryFragment) variable);
        } else if (30 == variableId) {
            setViewModel((IllnessHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(IllnessHistoryFragment Fragment) {
        // Only stores the fragment; nothing is rebound.
        this.fragment = Fragment;
    }

    public void setViewModel(IllnessHistoryViewModel ViewModel) {
        // Moves the slot 2 listener to the new view model so its property changes reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        exceptionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered with the view model's status field in executeBindings, so
                // status changes arrive here.
                return onChangeCount((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeExceptionLayout((ExceptionTitleBinding) object, fieldId);
            case 2:
                return onChangeViewModel((IllnessHistoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCount(ObservableField<Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExceptionLayout(ExceptionTitleBinding ExceptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(IllnessHistoryViewModel ViewModel, int fieldId) {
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
        // Snapshot and clear under the lock, so changes during binding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int recordRecyclerViewVISIBLERecordRecyclerViewGONE = 0;
        int recordRecyclerViewGONERecordRecyclerViewVISIBLE = 0;
        java.lang.Integer countStatusGet = null;
        boolean viewModelIsRecordsEmpty = false;
        IllnessHistoryViewModel viewModel = this.viewModel;
        ObservableField<java.lang.Integer> viewModelStatus = null;
        if ((dirtyFlags & 0x35L) != 0) {


            // 0x25 is a full refresh, a new view model or a status change.
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.status;
                }
                // Re-points slot 0 at the current status field, even null, so a replaced field
                // stops marking 0x1.
                updateRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    countStatusGet = viewModelStatus.get();
                }
            }
            // 0x34 is a full refresh, property 8 or a new view model; a null view model counts as
            // not empty.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRecordsEmpty
                    viewModelIsRecordsEmpty = viewModel.isRecordsEmpty();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelIsRecordsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.isRecordsEmpty ? View.VISIBLE : View.GONE
                recordRecyclerViewVISIBLERecordRecyclerViewGONE = ((viewModelIsRecordsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isRecordsEmpty ? View.GONE : View.VISIBLE
                recordRecyclerViewGONERecordRecyclerViewVISIBLE = ((viewModelIsRecordsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {

            this.exceptionLayout.setExceptionType(countStatusGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // For example, with no records the exception view shows and the history list is gone;
            // with records it is the reverse.
            this.exceptionLayout.getRoot().setVisibility(recordRecyclerViewVISIBLERecordRecyclerViewGONE);
            this.historyRecycler.setVisibility(recordRecyclerViewGONERecordRecyclerViewVISIBLE);
        }
        // The include runs last, after it has been given its exception type.
        executeBindingsOn(exceptionLayout);
    }

    public static IllnessHistoryFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IllnessHistoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; any other view throws.
        if (!"layout/illness_history_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IllnessHistoryFragmentBinding(bindingComponent, view);
    }
}
