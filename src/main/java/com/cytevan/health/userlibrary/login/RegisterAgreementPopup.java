/*
 * Popup that shows the registration agreement. It builds on BasePopupWindow with the shared popup
 * frame, a light primary background colour and a top animation, and it supplies its own content
 * layout and a white close icon.
 */
package com.cytevan.health.userlibrary.login;

import android.content.Context;

import com.cytevan.health.base.R;
import com.cytevan.health.base.popup.BasePopupWindow;
import com.cytevan.health.base.util.PageTitle;

/**
 * AgreementPopup
 */
@PageTitle(title = "user_agreement")
public class RegisterAgreementPopup extends BasePopupWindow {

    public RegisterAgreementPopup(Context context) {
        // The frame layout comes from the base module's resources; the colour, style and content
        // layout come from this module's R.
        super(context,
                R.layout.base_popup_layout,
                com.cytevan.health.userlibrary.R.color.colorPrimaryLight);

        setAnimationStyle(com.cytevan.health.userlibrary.R.style.PopupTopAnimation);
    }

    @Override
    protected int layoutResId() {
        return com.cytevan.health.userlibrary.R.layout.regist_argreement_popup;
    }

    @Override
    protected void initView() {
        // mCloseIv is inherited from BasePopupWindow.
        mCloseIv.setImageResource(R.mipmap.ic_close_white);
    }

}
