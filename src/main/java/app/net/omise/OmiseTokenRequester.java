/*
 * Performs one token request on the caller's thread and reports success on the thread of the given
 * handler. requestToken blocks in execute, so it must not run on a thread that has to stay
 * responsive. Failures come out as exceptions for the caller, and TokenErrorRunnable can deliver
 * them to the same listener.
 */
package app.net.omise;

import android.os.Handler;

import java.io.IOException;

import co.omise.android.TokenRequest;
import co.omise.android.TokenRequestListener;
import co.omise.android.models.Token;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the token call and posts the token to the listener through the handler. An error reply
 * is thrown as an IOException carrying the server's message.
 */
public class OmiseTokenRequester {
    public final Handler handler;
    public final TokenRequest request;
    public final TokenRequestListener listener;

    public OmiseTokenRequester(Handler handler, OkHttpClient client, TokenRequest request, TokenRequestListener listener) {
        this.handler = handler;
        this.request = request;
        this.listener = listener;
    }

    public void requestToken(Call call) throws IOException, JSONException {
        // Synchronous: returns only once the server has answered, or throws IOException.
        Response response = call.execute();
        // Read before the status check because an error reply's message is in this body; string()
        // can be read only once.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            // optString gives an empty message when the reply has no message key. A reply that is
            // not JSON throws JSONException instead.
            throw new IOException(new JSONObject(body).optString("message"));
        }
        final Token token = new Token(body);
        // Posting moves the listener call onto the handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenRequestSucceed(request, token);
            }
        });
    }
}
