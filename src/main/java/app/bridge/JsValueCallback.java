/*
 * Unwraps the string result of a WebView JavaScript evaluation and passes it to the listener's
 * processQueue, decoding a JSON-quoted result to its plain text first.
 */
package app.bridge;

import android.webkit.ValueCallback;

import org.json.JSONException;
import org.json.JSONTokener;

public class JsValueCallback implements ValueCallback<String> {
    public final WebViewJavascriptBridge.MessageListener listener;

    public JsValueCallback(WebViewJavascriptBridge bridge, WebViewJavascriptBridge.MessageListener listener) {
        this.listener = listener;
    }

    @Override public void onReceiveValue(String value) {
        if (listener != null) {
            String queue = value;
            // the result arrives as a quoted, escaped JSON string
            if (queue != null && queue.startsWith("\"") && queue.endsWith("\"")) {
                try {
                    // nextValue on a quoted literal yields the unescaped String; if parsing fails,
                    // the raw quoted value is passed on unchanged.
                    queue = (String) new JSONTokener(queue).nextValue();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A null result still reaches processQueue, because only the unwrapping step is
            // skipped for it.
            listener.processQueue(queue);
        }
    }
}
