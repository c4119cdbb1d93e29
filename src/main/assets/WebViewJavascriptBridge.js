// Page side of the app's JavaScript bridge (app.bridge): queues messages for the app and runs
// the handlers and callbacks that the app's messages name.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var sendQueue = [];
    var handlers = {};
    var callbacks = {};
    var uniqueId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            callbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendQueue.push(message);
        frame.src = 'wvjbscheme://__WVJB_QUEUE_MESSAGE__';
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        callHandler: function (handlerName, data, responseCallback) {
            doSend({ handlerName: handlerName, data: data }, responseCallback);
        },
        _fetchQueue: function () {
            var messageQueueString = JSON.stringify(sendQueue);
            sendQueue = [];
            return messageQueueString;
        },
        _handleMessageFromObjC: function (messageJSON) {
            var message = JSON.parse(messageJSON);
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                if (callback) {
                    callback(message.responseData);
                    delete callbacks[message.responseId];
                }
                return;
            }
            var responder;
            if (message.callbackId) {
                var callbackResponseId = message.callbackId;
                responder = function (responseData) {
                    doSend({ responseId: callbackResponseId, responseData: responseData });
                };
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, responder);
            }
        }
    };
})();
