/*
 * Handles the profile fetch for the change-mobile-number screen. It hides the loader, then for a
 * valid response it logs the response, stores the member id in AppSession and saves the profile as
 * JSON as the login user. A null or invalid response only hides the loader, and showMsg does
 * nothing.
 */
package app.profile;

import android.util.Log;

import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.GetProfileResponse;
import co.ralnotra.th.ui.profile.ChangeMobileNumberFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.AppSession;
import app.util.JsonHelper;

public class ProfileFetchResponseHandler implements ApiListener {

    public final ChangeMobileNumberFragment fragment;

    public ProfileFetchResponseHandler(ChangeMobileNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        fragment.hideLoading();
        if (baseResponse != null && baseResponse.isValid()) {
            BaseResponse result = (GetProfileResponse) baseResponse;
            // The log line serializes the whole response with a new Gson instance on each call.
            Log.i(fragment.tag, "requestGetProfileResult data: " + new com.google.gson.Gson().toJson(baseResponse));
            Profile profile = (Profile) result.getResult().getData();

            // AppSession.memberId is a static field, so the id is shared across the app.
            AppSession.memberId = profile.getMemberId();

            ShopUtils.saveLoginUser(fragment.context, JsonHelper.getInstance().toJson(profile));

        }
    }

    @Override
    public void showMsg(String msg) {

    }
}
