/*
 * Shared by all account rows that the adapter creates. It forwards clicks on enabled rows to a
 * weakly held navigator, normally the activity.
 */
package com.cytevan.health.userlibrary.security;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

/**
 * 账号和安全条目ViewModel.
 */

public class AccountSecurityViewModel extends BaseViewModel {

    private WeakReference<AccountSecurityNavigator> navigator;
    public final ObservableField<String> title = new ObservableField<>();

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((AccountSecurityNavigator) navigator);
    }

    @Override
    public void start(Object event) {
        // The event must be an AccountItem or the cast throws; the selection handler has an empty
        // body.
        onItemSelected((AccountItem) event);
    }

    public void onItemSelected(AccountItem item) {
    }

    public void onItemUpdated(AccountItem item) {
    }

    /**
     * 构造.
     */
    public AccountSecurityViewModel(Context context) {
        super(context);
    }

    /**
     * 注入Navigator.
     *
     * @param accountSecurityNavigator AccountSecurityNavigator
     */
    public void attachNavigator(AccountSecurityNavigator accountSecurityNavigator) {
        this.navigator = new WeakReference<>(accountSecurityNavigator);
    }

    /**
     * 处理item点击, 禁用的item不响应.
     *
     * @param item AccountItem
     */
    public void dispatchItemClick(AccountItem item) {
        // Rows are disabled for the mode currently used to log in, so that account cannot be
        // unbound or rebound from the list.
        if (item.isDisabled()) {
            return;
        }
        // Clicks are dropped once the navigator has been cleared or collected.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onAccountItemClick(item);
        }
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }
}
