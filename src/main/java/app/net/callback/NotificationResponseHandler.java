package app.net.callback;

import co.ralnotra.th.net.result.NotificationResponse;

import g.g.d.k_2;

import retrofit2.Response;

/**
 * Sends a NotificationResponse built from the body text, or a failure message, to
 * config.socketFactory.
 */
public class NotificationResponseHandler extends BaseCallback {
    @Override
    public void handleFailure(Throwable t) {
        if (config.socketFactory != null) {
            config.socketFactory.showMsg(t.toString());
        }
    }

    @Override
    public void handleResponse(Response response) {
        // Any exception here, including one from a null body, goes to showMsg instead of response.
        try {
            String content = response.body().toString();
            NotificationResponse notificationResponse = new k_2().b(content, NotificationResponse.class);
            // When config is null the result is dropped without a message.
            if (config != null) {
                config.socketFactory.response(notificationResponse, notificationResponse.getReturnCode());

            }
        } catch (Exception e) {
            if (config.socketFactory != null)
                config.socketFactory.showMsg(e.toString());

        }
    }
}
