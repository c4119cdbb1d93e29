/*
 * Serves as the ApiListener for a notification request. Messages arriving through showMsg go to
 * the fragment's showMessage, while a response leaves the fragment untouched.
 */
package app.profile;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.profile.NotificationFragment;

import app.network.callback.ApiListener;

public class NotificationResponseCallback implements ApiListener {

    public final NotificationFragment fragment;

    public NotificationResponseCallback(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String tag) {
        response.isValid();
    }

    @Override
    public void showMsg(String msg) {
        fragment.showMessage(msg);
    }
}
