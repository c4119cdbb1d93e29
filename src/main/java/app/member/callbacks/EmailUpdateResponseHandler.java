/*
 * Handles the reply to an email update in the social-login flow. Code "0114" moves on to
 * MobileNumberFragment, carrying the email as its referenceCode, the facebookUser object, and
 * facebookLogin set to true. Any other code shows the server message.
 */
package app.member.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.EmailUpdateFragment;
import co.ralnotra.th.ui.member.MobileNumberFragment;

public class EmailUpdateResponseHandler implements ApiListener {
    public final EmailUpdateFragment fragment;

    public EmailUpdateResponseHandler(EmailUpdateFragment emailUpdateFragment) {
        this.fragment = emailUpdateFragment;
    }

    @Override
    public void response(BaseResponse response, String code) {
        fragment.hideLoading();
        // The branch depends only on the code argument, not on response.isValid().
        if (code.equals("0114")) {
            MobileNumberFragment mobileNumberFragment = new MobileNumberFragment();
            // The email entered on this screen becomes the next screen's referenceCode.
            mobileNumberFragment.referenceCode = fragment.email;
            mobileNumberFragment.facebookLogin = Boolean.TRUE;
            mobileNumberFragment.facebookUser = fragment.facebookUser;
            ((MemberActivity) fragment.getActivity()).replaceFragment(mobileNumberFragment);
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
