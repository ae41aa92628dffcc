package com.cytevan.health.tealibrary.home;

import android.os.Bundle;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

public class TeaDoctorQAWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleBackPressed() {
        // The page's preBack() decides. "true" closes the screen, a blank or null result (no
        // preBack) falls back to the default back handling, and any other value keeps the screen
        // open.
        getWebView().evaluateJavascript("javascript:preBack()", result -> {
            if(!StringUtils.isBlank(result) && !"null".equals(result)){
                if (result.equalsIgnoreCase("true")){
                    finish();
                }
            } else {
                super.handleBackPressed();
            }
        });
    }
}
