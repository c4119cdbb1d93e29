/*
 * Parses the call's body text directly into a NotificationResponse with Gson and passes it, with
 * its return code, to config.listener. Call failures and any exception raised while handling are
 * shown as text through showMsg when listener is set.
 */
package app.net.callback;

import co.ralnotra.th.net.result.NotificationResponse;

import com.google.gson.Gson;

import retrofit2.Response;

/**
 * Sends a NotificationResponse built from the body text, or a failure message, to
 * config.listener.
 */
public class NotificationResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.listener != null) {
            config.listener.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        try {
            String content = response.body().toString();
            NotificationResponse notificationResponse = new Gson().fromJson(content, NotificationResponse.class);
            if (config != null) {
                // A null listener throws into the catch here, and the result is dropped without a
                // message.
                config.listener.response(notificationResponse, notificationResponse.getReturnCode());

            }
        } catch (Exception e) {
            if (config.listener != null)
                config.listener.showMsg(e.toString());

        }
    }
}
