package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.StoreSearchResponse;

import g.g.d.k_2;

import app.util.AppConstants;

import retrofit2.Response;

/**
 * Sends a StoreSearchResponse built from the body text, or a failure message, to
 * config.socketFactory.
 */
public class StoreSearchResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        // A null body, a failed conversion or a null socketFactory all end in the catch. showMsg
        // runs only when socketFactory is set.
        try {
            StoreSearchResponse storeSearchResponse = new k_2().b(response.body().toString(), StoreSearchResponse.class);
            int logLevel = AppConstants.logLevel;
            Log.i(logTag, "storeSearchResponse:" + storeSearchResponse.getMessage());
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.socketFactory.response(storeSearchResponse, storeSearchResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
