package app.net.omise;

import android.os.Handler;

import java.io.IOException;
import java.util.Arrays;

import app.network.ApiManager;

import co.omise.android.TokenRequest;
import co.omise.android.TokenRequestListener;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;

/**
 * Builds the card token POST and hands the call to the requester; results and errors reach the
 * callback through the handler.
 */
public class TokenRequestTask implements Runnable {
    public final OmiseClient config;
    public final Handler handler;
    public final TokenRequest request;
    public final TokenRequestListener callback;

    public TokenRequestTask(
            OmiseClient config,
            Handler handler,
            TokenRequest request,
            TokenRequestListener callback) {

        this.config = config;
        this.handler = handler;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        OkHttpClient client = config.client;
        // The api.base.url setting sends the token call where ApiManager sends its requests.
        HttpUrl url = ApiManager.redirect(HttpUrl.get("https://vault.omise.co/tokens"));
        if (!url.isHttps()) {
            client = client.newBuilder().connectionSpecs(Arrays.asList(client.connectionSpecs().get(0), ConnectionSpec.CLEARTEXT)).build();
        }
        OmiseTokenRequester requester =
                new OmiseTokenRequester(handler, client, request, callback);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        FormBody.Builder form = new FormBody.Builder();
        form.add("card[name]", request.name);
        form.add("card[number]", request.number);
        // Month and year are sent as plain decimal text, so month 7 becomes "7" with no zero
        // padding.
        form.add("card[expiration_month]", Integer.toString(request.expirationMonth));
        form.add("card[expiration_year]", Integer.toString(request.expirationYear));
        form.add("card[security_code]", request.securityCode);
        builder.method("POST", form.build());
        Request tokenRequest = builder.build();
        Call call = client.newCall(tokenRequest);
        try {
            requester.requestToken(call);
        } catch (IOException | JSONException e) {
            // Network and parse failures are posted to the handler instead of escaping run.
            requester.handler.post(new TokenErrorRunnable(requester, e));
        }
    }
}
