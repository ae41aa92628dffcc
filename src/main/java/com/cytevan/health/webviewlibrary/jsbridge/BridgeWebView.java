/*
 * Extends WebView with a two-way message bridge. Page calls arrive as a JSON array through
 * JsInterface.send or handleReturnUrl, handleMessages routes each to the BridgeHandler registered
 * under its name, and each reply becomes a message whose responseId is the call's callbackId.
 * Replies wait in startupMessage until WebViewHelper flushes it after page load and sets it to
 * null; from then on sendMessage delivers them at once.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带JS桥的WebView。页面注入WebViewJavascriptBridge.js后，通过
 * WebViewJavascriptBridge.callHandler(name, data, callback) 调用按名字注册的原生处理器，
 * 消息经原生对象 {@link #JS_INTERFACE_NAME} 的 send 方法到达；处理结果通过
 * WebViewJavascriptBridge._handleMessageFromNative 回到页面的callback。
 */
public class BridgeWebView extends WebView {

    public static final String JS_INTERFACE_NAME = "WebViewJavascriptBridgeNative";

    private static final String RETURN_PREFIX = "yy://return/";
    private static final String FETCH_QUEUE = "_fetchQueue";
    private static final String JS_FETCH_QUEUE = "javascript:WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');";

    /**
     * One handler per name; registering a name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    //页面加载完成前产生的回传消息，加载完成后依次发出
    private List<BridgeMessage> startupMessage = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page reaches JsInterface under this name; only its @JavascriptInterface method send
        // is callable from script.
        addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public List<BridgeMessage> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<BridgeMessage> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /**
     * 让页面交出它排队中的调用
     */
    public void dispatchBridgeCall() {
        evaluateJavascript(JS_FETCH_QUEUE, null);
    }

    /**
     * 处理 yy://return/_fetchQueue/[消息] 形式的返回地址
     */
    public void handleReturnUrl(String url) {
        String data = url.substring(RETURN_PREFIX.length());
        if (data.startsWith(FETCH_QUEUE + "/")) {
            handleMessages(data.substring(FETCH_QUEUE.length() + 1));
        }
    }

    /**
     * 分发页面发来的消息（JSON数组）给注册的处理器，处理器的结果按消息的callbackId回给页面
     */
    public void handleMessages(String messages) {
        for (BridgeMessage message : BridgeMessage.toList(messages)) {
            BridgeHandler handler = messageHandlers.get(message.getHandlerName());
            // Calls naming no registered handler are dropped without a reply.
            if (handler == null) {
                continue;
            }
            final String callbackId = message.getCallbackId();
            handler.handler(message.getData(), data -> {
                // A call without callbackId expects no answer, so the handler's result is
                // discarded.
                if (callbackId != null) {
                    BridgeMessage response = new BridgeMessage();
                    response.setResponseId(callbackId);
                    response.setResponseData(data);
                    queueMessage(response);
                }
            });
        }
    }

    private void queueMessage(BridgeMessage message) {
        if (startupMessage != null) {
            startupMessage.add(message);
        } else {
            sendMessage(message);
        }
    }

    public void sendMessage(BridgeMessage message) {
        // The JSON goes inside a single-quoted JS string, so backslashes are doubled first and
        // quotes escaped after; the other order would double the backslash added before each
        // quote, while here it's becomes it\'s.
        String json = message.toJson().replace("\\", "\\\\").replace("'", "\\'");
        evaluateJavascript(String.format(JS_HANDLE_MESSAGE, json), null);
    }

    /**
     * 页面调用的原生对象，调用在JS线程到达，转到主线程处理
     */
    public class JsInterface {

        @JavascriptInterface
        public void send(final String messages) {
            // WebView calls send on a background thread; posting to the main looper runs the
            // handlers and queues replies on the same thread as the rest of the view.
            mainHandler.post(() -> handleMessages(messages));
        }
    }
}
