/*
 * On a valid profile reply, logs the reply as JSON, stores the member id in AppSession.memberId,
 * and saves the profile as JSON through ShopUtils.saveLoginUser. A null or invalid reply only
 * hides loading, and a transport error is logged without showing any dialog.
 */
package app.member.callbacks;

import android.util.Log;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.AppSession;
import app.util.JsonHelper;

import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.GetProfileResponse;
import co.ralnotra.th.ui.member.VerifyChangeMobileFragment;

public class ProfileResponseHandler implements ApiListener {
    public final VerifyChangeMobileFragment fragment;

    public ProfileResponseHandler(VerifyChangeMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String message) {
        fragment.hideLoading();
        if (response == null || !response.isValid()) return;
        // A new Gson instance serializes the whole reply for the log, while the saved profile is
        // serialized through JsonHelper.
        Log.i(this.fragment.tag, "requestGetProfileResult data: " + new com.google.gson.Gson().toJson(response));
        Profile profile = (Profile) ((GetProfileResponse) response).getResult().getData();
        AppSession.memberId = profile.getMemberId();
        ShopUtils.saveLoginUser(fragment.context, JsonHelper.getInstance().toJson(profile));
    }

    @Override
    public void showMsg(String message) {
        fragment.hideLoading();
        Log.e(this.fragment.tag, "requestGetProfileResult error: " + message);
    }
}
