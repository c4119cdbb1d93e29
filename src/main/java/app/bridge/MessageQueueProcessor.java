/*
 * Parses the page's queued messages, a JSON array, and routes each one in order. Replies go to the
 * one-shot callback registered under their responseId; requests go to the handler registered under
 * their handlerName. When a request carries a callbackId, a CallbackSender is passed so the
 * handler can answer; otherwise the handler receives null. A null or empty queue does nothing.
 */
package app.bridge;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueueProcessor implements WebViewJavascriptBridge.MessageListener {
    public final WebViewJavascriptBridge bridge;

    public MessageQueueProcessor(WebViewJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override public void processQueue(String messageQueueString) {
        WebViewJavascriptBridge bridge = this.bridge;
        if (!TextUtils.isEmpty(messageQueueString)) {
            try {
                JSONArray messages = new JSONArray(messageQueueString);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject msgJSON = messages.getJSONObject(i);
                    BridgeMessage message = bridge.parseMessage(msgJSON);
                    if (message.responseId != null) {
                        // reply from JS to a message sent from here
                        WebViewJavascriptBridge.ResponseCallback responseFunction =
                            bridge.responseCallbacks.remove(message.responseId);
                        if (responseFunction != null) {
                            responseFunction.send(message.responseData);
                        }
                    } else {
                        WebViewJavascriptBridge.ResponseCallback responseCallback = null;
                        if (message.callbackId != null) {
                            responseCallback = new CallbackSender(bridge, message.callbackId);
                        }
                        WebViewJavascriptBridge.MessageHandler handler =
                            bridge.messageHandlers.get(message.handlerName);
                        if (handler != null) {
                            handler.handle(message.data, responseCallback);
                        } else {
                            Log.e("WebViewJavascriptBridge", "No handler for message from JS:" + message.handlerName);
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse error ends the loop, so messages before the bad entry have already been
                // handled and the ones after it are not.
                e.printStackTrace();
            }
        }
    }
}
