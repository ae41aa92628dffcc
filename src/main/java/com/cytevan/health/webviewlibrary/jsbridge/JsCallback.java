package com.cytevan.health.webviewlibrary.jsbridge;

/**
 * WebViewHelper交给页面调用处理方的回调，结果回传给页面
 */
public interface JsCallback extends ResponseCallback {
}
