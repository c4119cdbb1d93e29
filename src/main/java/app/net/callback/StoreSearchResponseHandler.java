package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.StoreSearchResponse;

import com.google.gson.Gson;


import retrofit2.Response;

/**
 * Sends a StoreSearchResponse built from the body text, or a failure message, to
 * config.listener.
 */
public class StoreSearchResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        // A null body, a failed conversion or a null listener all end in the catch. showMsg
        // runs only when listener is set.
        try {
            StoreSearchResponse storeSearchResponse = new Gson().fromJson(response.body().toString(), StoreSearchResponse.class);
            Log.i(logTag, "storeSearchResponse:" + storeSearchResponse.getMessage());
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.listener.response(storeSearchResponse, storeSearchResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
