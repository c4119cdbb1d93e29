/*
 * On a valid verification reply, saves the user's profile picture when one is present, then stores
 * the login session through AppSession.saveLoginSession. An invalid reply shows the server
 * message, and a transport error shows its text.
 */
package app.member.callbacks;

import android.text.TextUtils;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.AppSession;

import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.VerificationCodeFragment;

public class FacebookVerificationHandler implements ApiListener {
    public final VerificationCodeFragment fragment;

    public FacebookVerificationHandler(VerificationCodeFragment verificationCodeFragment) {
        this.fragment = verificationCodeFragment;
    }

    @Override
    public void response(BaseResponse response, String message) {
        fragment.hideLoading();
        if (response.isValid()) {
            FacebookUser facebookUser = fragment.facebookUser;
            // The picture is saved only when the user object exists and its picture string is
            // non-empty. Otherwise the save call is skipped entirely.
            if (facebookUser != null && !TextUtils.isEmpty(facebookUser.getPicture())) {
                ShopUtils.saveFbProfilePic(fragment.context, fragment.facebookUser.getPicture());
            }
            // The session is saved after the picture, so the picture is already stored when
            // saveLoginSession runs.
            AppSession.saveLoginSession(response, true, fragment.context);
        } else {
            ShopUtils.showErrorDialog(fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void showMsg(String errorCode) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), errorCode);
    }
}
