package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.SubDistrictListResponse;

import com.google.gson.Gson;


import retrofit2.Response;

/**
 * Sends a SubDistrictListResponse built from the body text, or a failure message, to
 * config.listener.
 */
public class SubDistrictListResponseHandler extends BaseCallback {

    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // A null body throws here and is shown through showMsg, if listener is set.
            String content = response.body().toString();
            SubDistrictListResponse subDistrictListResponse = new Gson().fromJson(content, SubDistrictListResponse.class);
            // The message is logged before forwarding. A null result throws at this point instead.
            Log.i(logTag, "handledResponse:" + subDistrictListResponse.getMessage());
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.listener.response(subDistrictListResponse, subDistrictListResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
