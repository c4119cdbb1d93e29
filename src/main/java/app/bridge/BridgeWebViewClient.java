/*
 * Intercepts page navigations whose URL starts with wvjbscheme and treats them as bridge signals
 * instead of page loads. A loaded signal injects the bridge script, reading it from the app assets
 * once and caching it on the bridge, then flushes the messages queued in startupMessages before
 * injection. A queue signal asks the page for its pending messages and routes the JSON result
 * through JsValueCallback to MessageQueueProcessor. Any other URL on that scheme is only logged.
 */
package app.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class BridgeWebViewClient extends WebViewClient {
    public WebViewJavascriptBridge bridge;

    public BridgeWebViewClient(WebViewJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("wvjbscheme")) {
            // The marker test uses > 0 because the scheme prefix already fills position 0, so a
            // marker can only appear later in the URL.
            if (url.indexOf("__BRIDGE_LOADED__") > 0) {
                // inject the bridge script, then send the messages queued before it loaded
                WebViewJavascriptBridge bridge = this.bridge;
                try {
                    if (TextUtils.isEmpty(bridge.bridgeScript)) {
                        InputStream stream = bridge.getResources().getAssets().open("WebViewJavascriptBridge.js");
                        String script = "";
                        try {
                            // The \A delimiter makes the whole stream one token; an empty asset
                            // yields no token, so script keeps its initial value.
                            Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
                            if (scanner.hasNext()) {
                                script = scanner.next();
                            }
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        bridge.bridgeScript = script;
                    }
                    // JsValueCallback gets no listener here, so the result of injecting the script
                    // is dropped.
                    bridge.evaluateJavascript(bridge.bridgeScript, new JsValueCallback(bridge, null));
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("lanrevan-sdk", "injectJavascriptFile: ", e);
                }
                ArrayList<BridgeMessage> startupMessages = bridge.startupMessages;
                if (startupMessages != null) {
                    for (BridgeMessage message : startupMessages) {
                        bridge.dispatchMessage(message);
                    }
                    // Setting null marks the bridge as injected, after which CallbackSender
                    // dispatches replies at once instead of queueing them.
                    bridge.startupMessages = null;
                }
            } else if (url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
                WebViewJavascriptBridge bridge = this.bridge;
                // The page's pending queue comes back asynchronously as a JSON string and is
                // parsed by MessageQueueProcessor.
                bridge.evaluateJavascript("WebViewJavascriptBridge._fetchQueue()",
                    new JsValueCallback(bridge, new MessageQueueProcessor(bridge)));
            } else {
                String message = "UnkownMessage:" + url;
                // caller is the first frame after the ones of ClassNames
                String loggerClassName = ClassNames.class.getName();
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                String callerInfo = "[]: ";
                boolean loggerFound = false;
                // Example: for frames X, then two frames whose class names start with the
                // ClassNames name, then Y, the prefix becomes Y's simple name, method and line;
                // with no such frames it stays "[]: ".
                for (StackTraceElement element : stackTrace) {
                    try {
                        if (loggerFound) {
                            if (!element.getClassName().startsWith(loggerClassName)) {
                                // If Class.forName fails, this frame is skipped and the walk goes
                                // on to the next one.
                                callerInfo = "[" + ClassNames.simpleNameOf(Class.forName(element.getClassName())) + ":"
                                    + element.getMethodName() + ":" + element.getLineNumber() + "]: ";
                                break;
                            }
                        } else if (element.getClassName().startsWith(loggerClassName)) {
                            loggerFound = true;
                        }
                    } catch (ClassNotFoundException e) {
                    }
                }
                Log.v("WebViewJavascriptBridge", callerInfo + message);
            }
            // Returning true stops the WebView from navigating to the bridge URL.
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
