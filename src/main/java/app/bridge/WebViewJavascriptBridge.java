/*
 * Connects page script and app code by trading JSON messages. dispatchMessage turns an outgoing
 * BridgeMessage into a JSON object and runs it as a script call. parseMessage turns incoming JSON
 * back into a BridgeMessage. The constructor must turn script on and install the bridge client
 * before any page loads, because both directions depend on them.
 */
package app.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Web view that passes messages between the page and the app through the script in the asset
 * WebViewJavascriptBridge.js. The page signals over "wvjbscheme" URLs, which BridgeWebViewClient
 * catches; messages for the page go to the script's _handleMessageFromObjC. Handlers for the
 * page's messages are put in messageHandlers under their handler names.
 */
public class WebViewJavascriptBridge extends WebView {

    public interface MessageHandler {
        void handle(Object data, ResponseCallback callback);
    }

    public interface ResponseCallback {
        void send(Object data);
    }

    public interface MessageListener {
        void processQueue(String messageQueueString);
    }

    /**
     * Read from the asset on first use.
     */
    public String bridgeScript;

    /**
     * Messages held back until the page has loaded the script; null from then on.
     */
    public ArrayList<BridgeMessage> startupMessages = new ArrayList<>();

    public Map<String, ResponseCallback> responseCallbacks = new HashMap<>();
    public Map<String, MessageHandler> messageHandlers = new HashMap<>();

    public WebViewJavascriptBridge(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Script has to be on before the first page loads, or the bridge script can never run
        // there.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void dispatchMessage(BridgeMessage message) {
        JSONObject json = new JSONObject();
        try {
            // A null value leaves its key out.
            json.put("callbackId", message.callbackId);
            json.put("data", message.data);
            json.put("handlerName", message.handlerName);
            json.put("responseId", message.responseId);
            json.put("responseData", message.responseData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // quote turns the JSON text into a script string literal, so _handleMessageFromObjC
        // receives one string argument and parses it itself. The null second argument means the
        // script's result is not wanted.
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromObjC("
            + JSONObject.quote(json.toString()) + ");", null);
    }

    public BridgeMessage parseMessage(JSONObject json) throws JSONException {
        BridgeMessage message = new BridgeMessage();
        // A missing key yields null, which matches dispatchMessage leaving null values out, so a
        // message survives the round trip.
        message.callbackId = json.has("callbackId") ? json.getString("callbackId") : null;
        // opt keeps any JSON value type for the data: null when the key is absent, JSONObject.NULL
        // for an explicit null.
        message.data = json.opt("data");
        message.handlerName = json.has("handlerName") ? json.getString("handlerName") : null;
        message.responseId = json.has("responseId") ? json.getString("responseId") : null;
        message.responseData = json.opt("responseData");
        return message;
    }
}
