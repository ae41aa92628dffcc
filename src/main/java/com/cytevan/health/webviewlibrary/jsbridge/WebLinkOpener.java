/*
 * Lazily created shared instance; open hands the activity and url to WebPageRouter, which starts
 * WebViewActivity with that url.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.app.Activity;

/**
 * 打开H5页面（弹窗里的链接），交给WebPageRouter。tag是调用方的类名。
 */
public class WebLinkOpener {

    private static WebLinkOpener instance;

    public static WebLinkOpener getInstance() {
        if (instance == null) {
            instance = new WebLinkOpener();
        }
        return instance;
    }

    public void open(Activity activity, String tag, String url) {
        WebPageRouter.getInstance().openUrl(activity, url);
    }
}
