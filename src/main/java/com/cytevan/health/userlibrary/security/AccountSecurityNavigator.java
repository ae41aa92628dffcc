package com.cytevan.health.userlibrary.security;

import com.cytevan.health.base.contract.Navigator;

import java.util.List;

/**
 * 账号与安全界面Navigator.
 */

public interface AccountSecurityNavigator extends Navigator {

    /**
     * 展示item数据.
     *
     * @param items List<AccountItem> items
     */
    void showAccounts(List<AccountItem> items);

    /**
     * 更新item数据.
     *
     * @param item AccountItem
     */
    void updateAccount(AccountItem item);

    /**
     * 登出.
     */
    void logout();

    /**
     * Called by AccountSecurityViewModel.dispatchItemClick, which skips disabled rows.
     */
    void onAccountItemClick(AccountItem item);
}
