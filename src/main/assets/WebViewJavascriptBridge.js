// The page half of com.github.lzyzsd.jsbridge.BridgeWebView, run in each page once it has loaded.
// Pages wait for the document event "WebViewJavascriptBridgeReady", then use
// WebViewJavascriptBridge.registerHandler(name, function (data, responseCallback) {...}) and
// WebViewJavascriptBridge.callHandler(name, data, function (responseData) {...}).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function send(message) {
        window.JsBridgeNative.send(JSON.stringify(message));
    }

    function callHandler(handlerName, data, responseCallback) {
        var message = { handlerName: handlerName, data: data };
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        send(message);
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function _handleMessageFromNative(messageJSON) {
        var message = JSON.parse(messageJSON);
        if (message.responseId) {
            var responseCallback = responseCallbacks[message.responseId];
            delete responseCallbacks[message.responseId];
            if (responseCallback) {
                responseCallback(message.responseData);
            }
            return;
        }
        var handler = messageHandlers[message.handlerName];
        if (handler) {
            handler(message.data, function (responseData) {
                if (message.callbackId) {
                    send({ responseId: message.callbackId, responseData: responseData });
                }
            });
        }
    }

    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        registerHandler: registerHandler,
        _handleMessageFromNative: _handleMessageFromNative
    };
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    document.dispatchEvent(readyEvent);
})();
