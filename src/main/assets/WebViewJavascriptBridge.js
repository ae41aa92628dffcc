// JS bridge injected by BridgeWebView/BridgeInjector after a page has loaded.
// The page calls WebViewJavascriptBridge.callHandler(handlerName, data, responseCallback); the call
// reaches the native object WebViewJavascriptBridgeNative, and the native answer comes back
// through WebViewJavascriptBridge._handleMessageFromNative(messageJSON).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var sendMessageQueue = [];
    var responseCallbacks = {};
    var uniqueId = 1;

    function callHandler(handlerName, data, responseCallback) {
        var message = {handlerName: handlerName, data: data};
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        _fetchQueue();
    }

    function _fetchQueue() {
        var messageQueueString = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        window.WebViewJavascriptBridgeNative.send(messageQueueString);
    }

    function _handleMessageFromNative(messageJSON) {
        var message = JSON.parse(messageJSON);
        var responseCallback = responseCallbacks[message.responseId];
        if (responseCallback) {
            responseCallback(message.responseData);
            delete responseCallbacks[message.responseId];
        }
    }

    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromNative: _handleMessageFromNative
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
