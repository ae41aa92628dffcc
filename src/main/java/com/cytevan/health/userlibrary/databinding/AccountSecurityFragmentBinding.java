/*
 * Binds the account security fragment layout. It maps the root layout, a tip text view and the
 * recycler view, holds fragment and view model variables, and tracks pending work in dirtyFlags,
 * guarded by locking on this. Setters and view model changes set bits and request a rebind.
 * executeBindings takes and clears the bits, and only bit 4, set by invalidateAll, has an effect:
 * it attaches the click listener to the tip view. A tip click asks the view model to log out.
 */
package com.cytevan.health.userlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.security.AccountSecurityActivityViewModel;
import com.cytevan.health.userlibrary.security.AccountSecurityFragment;

public class AccountSecurityFragmentBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the recycler's view id to index 2, so mapBindings puts it in bindings[2] even though no
     * expression binds it. The root and tip views take indices 0 and 1 from their layout tags.
     */
    private static final SparseIntArray sparseIntArray = new SparseIntArray();
    public final RecyclerView accountSecurityRecycler;
    private final LinearLayout rootLayout;
    private final TextView tipView;
    private final View.OnClickListener clickListener;
    private AccountSecurityFragment fragment;
    private AccountSecurityActivityViewModel viewModel;
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces that with 4.
     */
    private long dirtyFlags = -1L;

    static {
        sparseIntArray.put(R.id.account_security_recycler, 2);
    }

    public AccountSecurityFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot; slot 0 holds the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        // 3 is the number of views collected into bindings.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray);
        this.accountSecurityRecycler = ((RecyclerView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clearing the tags read by mapBindings leaves them off the views.
        this.rootLayout.setTag(null);
        this.tipView = ((TextView) bindings[1]);
        this.tipView.setTag(null);
        this.setRootTag(root);
        // Sends tip clicks to _internalCallbackOnClick with id 1.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in, which also drops any pending bit 1.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelVariableSet = true;
        // 30 equals BindingIds.viewModelId, and 29 has no constant there. Any other id returns
        // false, which tells the caller the variable is unknown.
        if (29 == variableId) {
            this.setFragment((AccountSecurityFragment) variable);
        } else if (30 == variableId) {
            this.setViewModel((AccountSecurityActivityViewModel) variable);
        } else {
            viewModelVariableSet = false;
        }
        return viewModelVariableSet;
    }

    public void setFragment(AccountSecurityFragment Fragment) {
        // Sets no dirty bit and requests no rebind.
        this.fragment = Fragment;
    }

    public void setViewModel(AccountSecurityActivityViewModel ViewModel) {
        // Registering in slot 0 routes the view model's change events to onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((AccountSecurityActivityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(AccountSecurityActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for "all properties changed". Changes to a single
            // property return false and cause no rebind.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so changes made during this pass set bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountSecurityActivityViewModel ViewModel = this.viewModel;
        // Bit 4 is set only by invalidateAll, so the listener is attached on the first bind and
        // after each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tipView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int eventFlag, View target) {
        // eventFlag is not checked because only one listener exists. With no view model, a click
        // does nothing.
        AccountSecurityActivityViewModel ViewModel = this.viewModel;
        boolean viewModelNotNull = (ViewModel != null);
        if (viewModelNotNull) {
            ViewModel.requestLogout();
        }
    }

    public static AccountSecurityFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountSecurityFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry the tag layout/account_security_fragment_0 from inflation; any other
        // tag, including null, throws.
        if (!"layout/account_security_fragment_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new AccountSecurityFragmentBinding(bindingComponent, view);
    }

}
