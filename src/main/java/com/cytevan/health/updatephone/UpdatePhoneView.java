/*
 * Callbacks the phone-change view models use to drive the screen: header, step changes, results
 * and scrolling.
 */
package com.cytevan.health.updatephone;

import android.view.View;

import com.cytevan.health.base.contract.Navigator;

/**
 * 更换手机号流程的界面接口
 */
public interface UpdatePhoneView extends Navigator {

    void showInputNewPhone();

    void showHeaderText(String title, boolean isShow);

    void onPhoneCheck(boolean isExisted, String phone);

    void onUpdateSuccess();

    void onScrollView(View viewToMove);
}
