/*
 * Runs the body text through AppSession.decryptResponse and turns the returned JSONObject back
 * into text for Gson to read as a RegisterAccountResponse. That object goes, with its return code,
 * to config.listener. Failures and exceptions reach showMsg when listener is set.
 */
package app.net.callback;

import co.ralnotra.th.net.result.RegisterAccountResponse;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a RegisterAccountResponse, or a failure message, to config.listener.
 */
public class RegisterAccountResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // A null body or an exception from decryptResponse skips the Gson step and ends in the
            // catch.
            JSONObject jsonObject = AppSession.decryptResponse(response.body().toString());
            RegisterAccountResponse profileResponse = new Gson().fromJson(jsonObject.toString(), RegisterAccountResponse.class);
            if (config != null) {
                config.listener.response(profileResponse, profileResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());
        }
    }
}
