/*
 * Handles the page's error message by passing 3 and an empty string to
 * BluePayWebActivity.deliverResult, then finishing the activity; data and callback are ignored, so
 * the page gets no reply.
 */
package app.lanrevan;

import asia.bluepay.paysdk.BluePayWebActivity;

import app.bridge.WebViewJavascriptBridge;

public class ErrorPaymentHandler implements WebViewJavascriptBridge.MessageHandler {
    public final BluePayWebActivity activity;

    public ErrorPaymentHandler(BluePayWebActivity activity) {
        this.activity = activity;
    }

    @Override public void handle(Object data, WebViewJavascriptBridge.ResponseCallback callback) {
        BluePayWebActivity.deliverResult(activity, 3, "");
        activity.finish();
    }
}
