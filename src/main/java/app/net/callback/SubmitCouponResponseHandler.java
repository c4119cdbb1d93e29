package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.SubmitCouponResponse;

import g.g.d.k_2;

import org.json.JSONObject;

import app.util.AppConstants;
import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a SubmitCouponResponse, or a failure message, to config.socketFactory.
 */
public class SubmitCouponResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // The body passes through a JSONObject, and both conversions below read the same
            // re-serialized string rather than the raw body text.
            JSONObject jsonObject = AppSession.toJsonObject(response.body().toString());
            BaseResponse base = new k_2().b(jsonObject.toString(), BaseResponse.class);
            SubmitCouponResponse submitCouponResponse = new k_2().b(jsonObject.toString(), SubmitCouponResponse.class);
            int logLevel = AppConstants.logLevel;
            Log.i(logTag, "handledResponse:" + submitCouponResponse.getMessage());
            // Only the SubmitCouponResponse and its return code are forwarded. When config is null
            // nothing is sent and no message is shown.
            if (config != null) {
                config.socketFactory.response(submitCouponResponse, submitCouponResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
