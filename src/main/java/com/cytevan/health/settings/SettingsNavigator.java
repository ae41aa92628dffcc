/*
 * Settings page callbacks: change password, the popup menu, a coming-soon notice, and
 * confirmations for logout and clearing the cache.
 */
package com.cytevan.health.settings;

import com.cytevan.health.base.contract.Navigator;

/**
 * 设置页面导航接口
 */
public interface SettingsNavigator extends Navigator {

    void openChangePassword();

    void showPopupMenu();

    void showComingSoon();

    void confirmLogout();

    void confirmClearCache();
}
