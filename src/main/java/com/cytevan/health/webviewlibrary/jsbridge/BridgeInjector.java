/*
 * Reads a script file from the app's assets and runs it in a WebView; WebViewHelper uses it to add
 * the bridge script after each page load.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把assets中的桥脚本注入到页面
 */
public class BridgeInjector {

    public static void inject(WebView view, String path) {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            view.evaluateJavascript(out.toString("UTF-8"), null);
        } catch (IOException e) {
            // A read failure is only printed, leaving the page without the script.
            e.printStackTrace();
        }
    }
}
