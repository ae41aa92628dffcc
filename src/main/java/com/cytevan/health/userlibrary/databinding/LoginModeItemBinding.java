/*
 * Binds one login-mode row in the account security list. It holds an AccountItem and an
 * AccountSecurityViewModel and shows the item's icon, mode name, bound status and action text. In
 * dirtyFlags, bit 1 marks the view model, bit 2 the item and bit 4 a full invalidation.
 * executeBindings clears the flags under the lock, derives all view values from the item when bit
 * 2 or 4 is set, and attaches the row click listener when bit 4 is set. A click hands the current
 * item to the view model's dispatchItemClick.
 */
package com.cytevan.health.userlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.enums.LoginModeEnum;
import com.cytevan.health.userlibrary.security.AccountItem;
import com.cytevan.health.userlibrary.security.AccountSecurityBindings;
import com.cytevan.health.userlibrary.security.AccountSecurityViewModel;

public class LoginModeItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because every view is found through its layout tag and none through its id.
     */
    private static final SparseIntArray sparseIntArray = null;

    private AccountItem item;
    private AccountSecurityViewModel viewModel;

    private final LinearLayout rootLayout;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView statusView;
    private final LinearLayout actionLayout;
    private final TextView actionText;
    private final View.OnClickListener clickListener;
    /**
     * All bits are set until the constructor's invalidateAll assigns 4.
     */
    private long dirtyFlags = -1L;

    public LoginModeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six views, at indices 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sparseIntArray);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.actionLayout = (LinearLayout) bindings[4];
        this.actionLayout.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // 14 and 30 are the same values as BindingIds.itemId and BindingIds.viewModelId.
        if (14 == variableId) {
            this.setItem((AccountItem) variable);
        } else if (30 == variableId) {
            this.setViewModel((AccountSecurityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(AccountItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 marks the item, and notifyPropertyChanged(14) reports the item id to observers
            // of this binding.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(AccountSecurityViewModel viewModel) {
        // Slot 0 observes the view model, so its change events reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onViewModelChange((AccountSecurityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(AccountSecurityViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only id 0, for all properties, sets bit 1; single-property changes are ignored.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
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
        final AccountItem item = this.item;
        final AccountSecurityViewModel viewModel = this.viewModel;

        LoginModeEnum itemLoginMode = null;
        boolean itemDisabled = false;
        String loginModeName = null;
        int actionLayoutVisibility = 0;
        String actionTextString = null;
        int actionTextColor = 0;
        boolean itemBound = false;
        int statusVisibility = 0;

        // 0x6 covers bits 2 and 4. A change to the view model alone sets bit 1, and 1 & 6 is 0, so
        // no view is updated, since nothing below reads the view model.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item, the defaults apply: no mode, not disabled and not bound. The row
            // then shows the action area with the no-binding text in the primary color, and the
            // status is hidden.
            if (item != null) {
                itemLoginMode = item.getLoginMode();
                itemDisabled = item.isDisabled();
                itemBound = item.isBound();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemDisabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemBound) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
            }

            if (itemLoginMode != null) {
                // The title is the enum's toString() value, or null when there is no mode.
                loginModeName = itemLoginMode.toString();
            }
            // A disabled item hides the whole action area.
            actionLayoutVisibility = itemDisabled ? View.GONE : View.VISIBLE;
            // Bound items show the complete-binding text in color_999999. Unbound items show the
            // no-binding text in colorPrimary from the base module's resources.
            actionTextString = itemBound ? this.actionText.getResources().getString(R.string.complete_binding_text) :
                    this.actionText.getResources().getString(R.string.no_binding_text);
            if (itemBound) {
                actionTextColor = getColorFromResource(this.actionText,R.color.color_999999);
            } else {
                actionTextColor = getColorFromResource(this.actionText, com.cytevan.health.R.color.colorPrimary);
            }
            // The status view is visible only when the item is bound, yet setAccountName still
            // receives the item in both cases.
            statusVisibility = itemBound ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The row listener is attached only on a full invalidation, not on each item change.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AccountSecurityBindings.setAccountIcon(this.iconView, itemLoginMode);
            TextViewBindingAdapter.setText(this.titleView, loginModeName);
            this.statusView.setVisibility(statusVisibility);
            AccountSecurityBindings.setAccountName(this.statusView, item);
            this.actionLayout.setVisibility(actionLayoutVisibility);
            TextViewBindingAdapter.setText(this.actionText, actionTextString);
            this.actionText.setTextColor(actionTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int eventFlag, View target) {
        // The item is passed as is, even when null; with a null view model the click is dropped.
        AccountItem item = this.item;
        AccountSecurityViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.dispatchItemClick(item);
        }
    }


}
