package com.cytevan.health.userlibrary.login;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.UserModel;

/**
 * LoginNavigator
 *
 */

public interface LoginNavigator extends Navigator {

    void onLoginSuccess2(UserModel userModel);

    void openForgotPassword();

    void openRegister();

    /**
     * Receives the number with spaces already removed by LoginViewModel.submitPhone.
     */
    void showVerifyCode(String phoneNumber);

    void openUserAgreement();

    void close();
}
