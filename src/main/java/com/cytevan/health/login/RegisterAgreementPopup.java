/*
 * Popup for the registration agreement. It is built on the base popup layout and background
 * colour, uses PopupTopAnimation, and supplies regist_argreement_popup as its content layout.
 */
package com.cytevan.health.login;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;

/**
 * 注册协议 Popup Window
 */
public class RegisterAgreementPopup extends BasePopupWindow {

    public RegisterAgreementPopup(Context context) {
        super(context, R.layout.base_popup_layout, R.color.colorPrimaryLight);
        setAnimationStyle(R.style.PopupTopAnimation);
    }

    @Override
    protected void initView() {
        // mCloseIv comes from BasePopupWindow; only its icon is replaced here.
        mCloseIv.setImageResource(R.mipmap.ic_close_white);
    }

    @Override
    protected int layoutResId() {
        return R.layout.regist_argreement_popup;
    }

}
