package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.SubDistrictListResponse;

import g.g.d.k_2;

import app.util.AppConstants;

import retrofit2.Response;

/**
 * Sends a SubDistrictListResponse built from the body text, or a failure message, to
 * config.socketFactory.
 */
public class SubDistrictListResponseHandler extends BaseCallback {

    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // A null body throws here and is shown through showMsg, if socketFactory is set.
            String content = response.body().toString();
            SubDistrictListResponse subDistrictListResponse = new k_2().b(content, SubDistrictListResponse.class);
            int logLevel = AppConstants.logLevel;
            // The message is logged before forwarding. A null result throws at this point instead.
            Log.i(logTag, "handledResponse:" + subDistrictListResponse.getMessage());
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.socketFactory.response(subDistrictListResponse, subDistrictListResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
