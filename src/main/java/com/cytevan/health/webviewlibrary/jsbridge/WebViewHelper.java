/*
 * Wires a BridgeWebView to a page's Callback: load progress and titles are forwarded, each
 * finished load injects the bridge script and flushes replies queued before it, and page calls to
 * the "androidFunction" handler are parsed and handed to onJsCall with their action name. The
 * Callback's JsCallback reply reaches the page through the bridge.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给页面内嵌的BridgeWebView配置加载回调和JS桥，页面的 androidFunction 调用按 action 交给Callback
 */
public class WebViewHelper {

    private static WebViewHelper instance;

    public interface Callback {
        void onProgressChanged(WebView view, int newProgress);

        void onPageFinished(WebView view, String url);

        void onReceivedTitle(String title);

        void onJsCall(String functionName, JSONObject params, JsCallback callback);
    }

    public static WebViewHelper getInstance() {
        if (instance == null) {
            instance = new WebViewHelper();
        }
        return instance;
    }

    public void init(Context context, BridgeWebView webView, Callback callback) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BridgeInjector.inject(view, "WebViewJavascriptBridge.js");
                // After the first flush the list is null, so later loads skip this and
                // BridgeWebView sends replies immediately; queued replies go out in the order they
                // were queued.
                if (webView.getStartupMessage() != null) {
                    for (BridgeMessage m : webView.getStartupMessage()) {
                        webView.sendMessage(m);
                    }
                    webView.setStartupMessage(null);
                }
                callback.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                callback.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                callback.onReceivedTitle(title);
            }
        });
        webView.registerHandler("androidFunction", (data, responseCallback) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // A method reference adapts the bridge's ResponseCallback to JsCallback. Data that
                // is not a JSON object is only printed, and the page's callback gets no answer.
                callback.onJsCall(jsonObject.optString("action"), jsonObject, responseCallback::onCallBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
