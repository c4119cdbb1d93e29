package app.net.callback;

import co.ralnotra.th.net.result.RegisterAccountResponse;

import g.g.d.k_2;

import org.json.JSONObject;

import app.util.AppSession;

import retrofit2.Response;

/**
 * Sends a RegisterAccountResponse, or a failure message, to config.socketFactory.
 */
public class RegisterAccountResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            // The body is rebuilt as a JSONObject and serialized again, so the conversion reads
            // that object's toString output rather than the raw body text.
            JSONObject jsonObject = AppSession.toJsonObject(response.body().toString());
            RegisterAccountResponse profileResponse = new k_2().b(jsonObject.toString(), RegisterAccountResponse.class);
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.socketFactory.response(profileResponse, profileResponse.getReturnCode());
            }
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());
        }
    }
}
