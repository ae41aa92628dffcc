/*
 * A bottom popup that only inflates the prize explanation layout; initView is empty, so the layout
 * is shown exactly as defined.
 */
package com.cytevan.health.personalprize;

import android.content.Context;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;

/**
 * desc:说明popup
 */
public class ExplainPopup extends BasePopupWindow {
    public ExplainPopup(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.personal_prize_expaint_popup;
    }

    @Override
    protected void initView() {

    }

}
