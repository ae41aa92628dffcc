/*
 * BridgeWebView turns each onCallBack data into a reply message for the page.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

/**
 * 把原生处理的结果回传给调用它的H5页面
 */
public interface ResponseCallback {

    void onCallBack(String data);
}
