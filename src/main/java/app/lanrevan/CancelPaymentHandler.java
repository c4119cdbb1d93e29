/*
 * Handles the page's cancel message by passing 1 and an empty string to
 * BluePayWebActivity.deliverResult, then finishing the activity; data and callback are ignored, so
 * the page gets no reply.
 */
package app.lanrevan;

import asia.bluepay.paysdk.BluePayWebActivity;

import app.bridge.WebViewJavascriptBridge;

public class CancelPaymentHandler implements WebViewJavascriptBridge.MessageHandler {
    public final BluePayWebActivity activity;

    public CancelPaymentHandler(BluePayWebActivity activity) {
        this.activity = activity;
    }

    @Override public void handle(Object data, WebViewJavascriptBridge.ResponseCallback callback) {
        BluePayWebActivity.deliverResult(activity, 1, "");
        activity.finish();
    }
}
