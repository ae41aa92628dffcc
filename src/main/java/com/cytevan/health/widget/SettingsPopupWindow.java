/*
 * Popup whose single feedback entry opens FeedbackActivity and closes the popup; other clicks are
 * left to BasePopupWindow.
 */
package com.cytevan.health.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.popup.BasePopupWindow;
import com.cytevan.health.settings.feedback.FeedbackActivity;

/**
 * Popup of the old settings screen: leads to the feedback page.
 */
public class SettingsPopupWindow extends BasePopupWindow {

    public SettingsPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.settings_popup_window;
    }

    @Override
    protected void initView() {
        // Only this view gets the popup as click listener, so onClick handles one id here.
        root.findViewById(R.id.settings_popup_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settings_popup_feedback) {
            // Started from the context the popup was built with.
            context.startActivity(new Intent(context, FeedbackActivity.class));
            dismiss();
        } else {
            super.onClick(v);
        }
    }
}
