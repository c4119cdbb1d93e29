/*
 * Handles the answer to the Facebook login request sent by FacebookLoginHandler. A valid response
 * stores the Facebook profile picture and the login session, then has MemberActivity load the user
 * data. Return code 0163 opens MobileNumberFragment with the user's email as its reference code.
 * Any other answer shows an error.
 */
package app.member.callbacks;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.MemberMainFragment;
import co.ralnotra.th.ui.member.MobileNumberFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.AppSession;

public class FacebookRegisterCallback implements ApiListener {

    public final MemberMainFragment fragment;
    public final FacebookUser user;

    public FacebookRegisterCallback(MemberMainFragment fragment, FacebookUser user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void response(BaseResponse response, String returnCode) {
        // Loading stays shown on success; only the other branches hide it.
        if (response.isValid()) {
            ShopUtils.saveFbProfilePic(fragment.context, user.getPicture());
            // Passes true where LoginResultCallback passes the state of the remember-me checkbox.
            AppSession.saveLoginSession(response, true, fragment.context);
            ((MemberActivity) fragment.getActivity()).loadUserData();
        }
        else if (response.getReturnCode().equals("0163")) {
            fragment.hideLoading();
            MobileNumberFragment nextFragment = new MobileNumberFragment();
            nextFragment.referenceCode = user.getEmail();
            ((MemberActivity) fragment.getActivity()).replaceFragment(nextFragment);
        }else {
            fragment.hideLoading();
            ShopUtils.showErrorDialog(fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void showMsg(String msg) {

        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
