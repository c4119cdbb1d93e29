package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.SimpleProfileResponse;

import g.g.d.k_2;

import org.json.JSONObject;

import app.util.AppConstants;
import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a SimpleProfileResponse, or a failure message, to config.socketFactory.
 */
public class SimpleProfileResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // The body goes through a JSONObject and back to a string before conversion, so the
            // converted text is that object's serialization.
            JSONObject jsonObject = AppSession.toJsonObject(response.body().toString());
            SimpleProfileResponse simpleProfileResponse = new k_2().b(jsonObject.toString(), SimpleProfileResponse.class);
            int logLevel = AppConstants.logLevel;
            // The message is logged before forwarding. A null result throws here and reaches
            // showMsg instead.
            Log.i(logTag, "SimpleProfileResponse:" + simpleProfileResponse.getMessage());
            if (config != null)
                config.socketFactory.response(simpleProfileResponse, simpleProfileResponse.getReturnCode());
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
