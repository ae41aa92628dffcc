/*
 * Shared instance, created on first use, that opens a url in WebViewActivity.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.app.Activity;
import android.content.Intent;

/**
 * 在WebViewActivity中打开H5页面
 */
public class WebPageRouter {

    private static WebPageRouter instance;

    public static WebPageRouter getInstance() {
        if (instance == null) {
            instance = new WebPageRouter();
        }
        return instance;
    }

    public void openUrl(Activity activity, String url) {
        // The url travels as the WebViewActivity.extraLoadUrl extra, and the given activity both
        // builds and launches the intent.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.extraLoadUrl, url);
        activity.startActivity(intent);
    }
}
