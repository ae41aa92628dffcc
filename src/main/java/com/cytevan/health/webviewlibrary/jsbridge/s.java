package com.cytevan.health.webviewlibrary.jsbridge;

import android.app.Activity;

/**
 * 打开H5页面（弹窗里的链接），交给WebPageRouter。tag是调用方的类名。
 */
public class s {

    private static s instance;

    public static s a() {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    public void a(Activity activity, String tag, String url) {
        WebPageRouter.getInstance().openUrl(activity, url);
    }
}
