/*
 * Sends a handler's reply back to the page as a message whose responseId is the callbackId the
 * page supplied, carrying the given data as responseData.
 */
package app.bridge;

public class CallbackSender implements WebViewJavascriptBridge.ResponseCallback {
    public final WebViewJavascriptBridge bridge;
    public final String callbackId;

    public CallbackSender(WebViewJavascriptBridge bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override public void send(Object data) {
        WebViewJavascriptBridge bridge = this.bridge;

        BridgeMessage responseMsg = new BridgeMessage();
        responseMsg.responseId = callbackId;
        responseMsg.responseData = data;

        // held back until the bridge script has been injected
        if (bridge.startupMessages != null) {
            // Until the script is injected the reply joins startupMessages, which
            // BridgeWebViewClient dispatches in order once the page reports it loaded.
            bridge.startupMessages.add(responseMsg);
        } else {
            bridge.dispatchMessage(responseMsg);
        }
    }
}
