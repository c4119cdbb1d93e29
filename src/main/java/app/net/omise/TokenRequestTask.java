package app.net.omise;

import android.os.Handler;

import java.io.IOException;

import n.o_2;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RealCall;
import okhttp3.Request;

import org.json.JSONException;

/**
 * Builds the card token POST and hands the call to the requester; results and errors reach the
 * callback through the handler.
 */
public class TokenRequestTask implements Runnable {
    public final OmiseClient config;
    public final Handler handler;
    public final CardTokenParams request;
    public final TokenResultCallback callback;

    public TokenRequestTask(
            OmiseClient config,
            Handler handler,
            CardTokenParams request,
            TokenResultCallback callback) {

        this.config = config;
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        OkHttpClient client = config.client;
        OmiseTokenRequester requester =
                new OmiseTokenRequester(handler, client, request, callback);
        Request.Builder builder = new Request.Builder();
        builder.url("https://vault.omise.co/tokens");
        FormBody.Builder form = new FormBody.Builder();
        form.a("card[name]", request.name);
        form.a("card[number]", request.number);
        // Month and year are sent as plain decimal text, so month 7 becomes "7" with no zero
        // padding.
        form.a("card[expiration_month]", Integer.toString(request.expirationMonth));
        form.a("card[expiration_year]", Integer.toString(request.expirationYear));
        form.a("card[security_code]", request.securityCode);
        builder.method("POST", new FormBody(form.a, form.b));
        Request tokenRequest = builder.build();
        // false marks this as a normal call, not a web socket.
        RealCall call = new RealCall(client, tokenRequest, false);
        // event listener handed out by the client's listener factory
        call.d = ((o_2) client.j).a;
        try {
            requester.requestToken(call);
        } catch (IOException | JSONException e) {
            // Network and parse failures are posted to the handler instead of escaping run.
            requester.handler.post(new TokenErrorRunnable(requester, e));
        }
    }
}
