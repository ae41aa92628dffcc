package com.cytevan.health.tea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.cytevan.health.webviewlibrary.jsbridge.BridgeWebView;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The H5 page's side of the app's web screens under Robolectric (no JavaScript runs): the page
 * finishes loading, answers the page functions the app evaluates, and sends bridge calls.
 */
final class H5 {

    private H5() {
    }

    static BridgeWebView webView(Activity activity) {
        return ((WebViewActivity) activity).getWebView();
    }

    static String loadedUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** The page finished loading (the WebView client's callbacks run). */
    static void loaded(Activity activity) {
        BridgeWebView web = webView(activity);
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (in looper time) until the app evaluates the page function, then answers it. */
    @SuppressWarnings("unchecked")
    static void answer(Activity activity, String function, String value) {
        ShadowWebView web = shadowOf(webView(activity));
        for (int i = 0; i < 40; i++) {
            String js = web.getLastEvaluatedJavascript();
            if (js != null && js.contains(function + "(")) {
                ValueCallback<String> callback = web.getLastEvaluatedJavascriptCallback();
                callback.onReceiveValue(value);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("the app never called the page's " + function + "()");
    }

    /** The page calls the app's bridge handler "androidFunction" with this message data. */
    static void call(Activity activity, String data) {
        Object bridge = shadowOf(webView(activity)).getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME);
        String message = "[{\"handlerName\":\"androidFunction\",\"callbackId\":\"cb_1\",\"data\":"
                + org.json.JSONObject.quote(data) + "}]";
        ((BridgeWebView.JsInterface) bridge).send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
