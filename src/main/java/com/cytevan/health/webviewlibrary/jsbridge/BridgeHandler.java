/*
 * Called by BridgeWebView once for each page message whose handlerName it was registered under.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

/**
 * 按名字注册到BridgeWebView上的原生处理器，处理H5页面的一次调用
 */
public interface BridgeHandler {

    void handler(String data, ResponseCallback callback);
}
