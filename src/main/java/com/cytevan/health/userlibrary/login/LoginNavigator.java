/*
 * Screen actions that LoginViewModel asks its host to perform: finishing login, starting a
 * third-party sign-in, opening the verification-code step or showing the registration agreement.
 */
package com.cytevan.health.userlibrary.login;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.UserModel;

/**
 * LoginNavigator
 *
 */

public interface LoginNavigator extends Navigator {

    void onLoggedIn(UserModel userModel);

    void loginWithQq();

    void loginWithWechat();

    void showVerifyCode(String phoneNumber);

    void loginWithWeibo();

    void showRegisterAgreement();
}
