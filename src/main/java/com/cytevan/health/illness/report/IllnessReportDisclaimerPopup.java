/*
 * Disclaimer popup that shows the illness_report_disclaimer_popup layout through BasePopupWindow
 * and sets up no views of its own.
 */
package com.cytevan.health.illness.report;

import android.content.Context;

import com.cytevan.health.base.popup.BasePopupWindow;
import com.cytevan.health.illness.R;

/**
 * <p>
 * Function: 免责声明弹框
 */
public class IllnessReportDisclaimerPopup extends BasePopupWindow {

    public IllnessReportDisclaimerPopup(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.illness_report_disclaimer_popup;
    }

    @Override
    protected void initView() {

    }
}
