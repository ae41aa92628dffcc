/*
 * Lazily created shared instance whose openUrl forwards the activity and url unchanged to
 * WebPageRouter, which starts WebViewActivity.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.app.Activity;

/**
 * 打开H5页面，交给WebPageRouter
 */
public class JsBridge {

    private static JsBridge instance;

    public static JsBridge getInstance() {
        if (instance == null) {
            instance = new JsBridge();
        }
        return instance;
    }

    public void openUrl(Activity activity, String url) {
        WebPageRouter.getInstance().openUrl(activity, url);
    }
}
