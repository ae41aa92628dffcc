/*
 * Keeps the task page's views in step with a CashBonusTaskViewModel. It watches the view model and
 * its tasks list in two observable slots and records what changed as bits of mDirtyFlags. On the
 * next rebind it reads those bits, clears them and reapplies only what they cover. setViewModel or
 * a change event sets a bit and asks for a rebind. executeBindings then re-reads viewModel.tasks,
 * moves the list watch onto that object and hands it to CashBonusTaskBindingAdapter.setTasks. Taps
 * on the two links go through _internalCallbackOnClick to whichever view model is set when the tap
 * happens.
 */
package com.cytevan.health.library.bonus.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binds the cash bonus task page: the records and withdraw links go to the view model, and the
 * view model's task list goes to the recycler's adapter.
 */
public class CashBonusTaskFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView recordsText;
    private final android.widget.TextView withdrawText;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private com.cytevan.health.library.bonus.CashBonusTaskFragment mFragment;
    @Nullable
    private com.cytevan.health.library.bonus.CashBonusTaskViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener recordsListener;
    private final android.view.View.OnClickListener withdrawListener;
    /**
     * Bit 0x1 marks the task list, 0x2 the view model and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1;

    public CashBonusTaskFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two watched slots: 0 the task list, 1 the view model.
        super(bindingComponent, root, 2);
        // Four views: 0 the root, 1 the records link, 2 the withdraw link, 3 the task list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once it is captured; only the root gets a tag
        // back, through setRootTag.
        this.rootLayout.setTag(null);
        this.recordsText = (android.widget.TextView) bindings[1];
        this.recordsText.setTag(null);
        this.withdrawText = (android.widget.TextView) bindings[2];
        this.withdrawText.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.recordsListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.withdrawListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets 0x4 so the first executeBindings applies everything, listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own already matches both masks in
                // executeBindings, because 0x4 & 0x7 and 0x4 & 0x4 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 29 routes to setFragment and 30 to setViewModel. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (29 == variableId) {
            setFragment((com.cytevan.health.library.bonus.CashBonusTaskFragment) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.cytevan.health.library.bonus.CashBonusTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only: no dirty bit, no rebind.
     */
    public void setFragment(@Nullable com.cytevan.health.library.bonus.CashBonusTaskFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Nullable
    public com.cytevan.health.library.bonus.CashBonusTaskFragment getFragment() {
        return mFragment;
    }
    public void setViewModel(@Nullable com.cytevan.health.library.bonus.CashBonusTaskViewModel ViewModel) {
        // Moves the watch on slot 1 to the new view model, so its change events reach
        // onFieldChange. Passing null stops watching.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: only 0x2 set means the next bind re-reads tasks and refreshes the list, but
            // does not reattach the click listeners, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public com.cytevan.health.library.bonus.CashBonusTaskViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the tasks list and slot 1 the view model; any other slot returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTasks((android.databinding.ObservableArrayList<com.cytevan.health.library.bonus.data.CashBonusTaskModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cytevan.health.library.bonus.CashBonusTaskViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTasks(android.databinding.ObservableArrayList<com.cytevan.health.library.bonus.data.CashBonusTaskModel> ViewModelTasks, int fieldId) {
        // Only fieldId 0 counts as a change of the list; any other fieldId returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.library.bonus.CashBonusTaskViewModel ViewModel, int fieldId) {
        // A view model change with fieldId 0 sets 0x2. The next bind then re-reads
        // viewModel.tasks, which picks up a replaced list object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change arriving while this bind
            // runs sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.cytevan.health.library.bonus.data.CashBonusTaskModel> viewModelTasks = null;
        com.cytevan.health.library.bonus.CashBonusTaskViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the list, because the list object may have been swapped
        // along with the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tasks
                    viewModelTasks = viewModel.tasks;
                }
                // Moves slot 0's watch to the current list. When there is no view model, the value
                // is null and the old list is no longer watched.
                updateRegistration(0, viewModelTasks);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once, on the full rebind. The clicks read mViewModel when they happen.
            this.recordsText.setOnClickListener(recordsListener);
            // Both listeners exist from the constructor; here they only get attached to their
            // views.
            this.withdrawText.setOnClickListener(withdrawListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is handed on even when it is null, for example before a view model is set.
            com.cytevan.health.library.bonus.CashBonusTaskBindingAdapter.setTasks(this.recyclerView, viewModelTasks);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the records link and source 2 the withdraw link. Without a view model the
        // tap is ignored.
        com.cytevan.health.library.bonus.CashBonusTaskViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at tap time, so one set after the last bind is still used. Source
        // ids other than 1 and 2 do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.onRecordsClick();
                    break;
                }
                case 2: {
                    viewModel.onWithdrawClick();
                    break;
                }
            }
        }
    }
    @NonNull
    public static CashBonusTaskFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CashBonusTaskFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's tag and throws instead of binding the
        // wrong views.
        if (!"layout/cash_bonus_task_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashBonusTaskFragmentBinding(bindingComponent, view);
    }
}
