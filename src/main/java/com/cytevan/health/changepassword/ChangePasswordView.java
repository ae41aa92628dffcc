/*
 * Callbacks through which ChangePasswordViewModel reports form outcomes to the screen.
 */
package com.cytevan.health.changepassword;

/**
 * 修改密码结果的界面回调
 */
public interface ChangePasswordView {

    void showChangePasswordSuccess();

    void showNewPasswordIncorrect();
}
