/*
 * Passes the body text through AppSession.decryptResponse and reads the returned JSONObject's text
 * with Gson as a SubmitCouponResponse. It logs that object's message and hands it, with its return
 * code, to config.listener. Errors from the call, the decrypt step, parsing or delivery reach
 * showMsg when listener is set.
 */
package app.net.callback;

import android.util.Log;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.SubmitCouponResponse;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a SubmitCouponResponse, or a failure message, to config.listener.
 */
public class SubmitCouponResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // A null body throws before decryptResponse is called. Either failure skips both Gson
            // passes and ends in the catch.
            JSONObject jsonObject = AppSession.decryptResponse(response.body().toString());
            BaseResponse base = new Gson().fromJson(jsonObject.toString(), BaseResponse.class);
            SubmitCouponResponse submitCouponResponse = new Gson().fromJson(jsonObject.toString(), SubmitCouponResponse.class);
            Log.i(logTag, "handledResponse:" + submitCouponResponse.getMessage());
            if (config != null) {
                config.listener.response(submitCouponResponse, submitCouponResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
