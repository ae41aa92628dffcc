/*
 * A popup window whose content comes from the layout that layoutResId returns; initView has an
 * empty body, so the layout is shown as it was inflated.
 */
package com.cytevan.health.library.questionnaire.result;

import android.content.Context;

import com.cytevan.health.base.popup.BasePopupWindow;
import com.cytevan.health.library.questionnaire.R;

/**
 * 体质说明和其描述的展示弹窗
 */
public class ExplainPopup extends BasePopupWindow {


    public ExplainPopup(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.questionnaire_result_explain_popup;
    }

    @Override
    protected void initView() {

    }
}
