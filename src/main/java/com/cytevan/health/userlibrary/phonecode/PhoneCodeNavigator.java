/*
 * Callbacks through which PhoneCodeViewModel shows messages and hands the verified user back to
 * the screen.
 */
package com.cytevan.health.userlibrary.phonecode;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.UserModel;

/**
 * 验证码相关导航
 */

public interface PhoneCodeNavigator extends Navigator {
    void showToast(int code, String message);
    void onCodeVerified(UserModel user, int type);
    void showError(int code, String message);
}
