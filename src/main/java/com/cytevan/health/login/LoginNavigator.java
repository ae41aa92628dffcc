package com.cytevan.health.login;

import android.view.View;

import com.cytevan.health.base.contract.Navigator;

/**
 * Navigator of the password-based account screens (phone check, code, register, bind).
 */
public interface LoginNavigator extends Navigator {

    void onBindResult(String userId, boolean isSuccess);

    void onPhoneChanged(String realPhoneNumber);

    /**
     * A used number goes on to code verification, a new one to registration.
     */
    void onVerifyStep(boolean isMobileUsed, String mobile);

    void onLoginRequested();

    void onScrollView(View focusView);

    void onImageSelected();

    /**
     * Negative values lift the content above the keyboard.
     */
    void setTopMargin(int keyboardY);

    void resetTopMargin();
}
