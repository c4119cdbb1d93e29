/*
 * Handles the Facebook step of member sign-in once an access token is held. registerWithFacebook
 * copies the token's value and user id onto the FacebookUser, then asks the server whether that
 * email and Facebook id are already registered. A valid answer opens MobileNumberFragment. Return
 * code 0103 opens EmailUpdateFragment, 0110 logs in through FacebookRegisterCallback and 0115
 * shows a dialog. Any other code shows the server message and logs out of Facebook. The member
 * fragment shows its loading indicator before each request and hides it when the answer arrives.
 */
package app.member.callbacks;

import android.util.Log;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.EmailUpdateFragment;
import co.ralnotra.th.ui.member.MemberMainFragment;
import co.ralnotra.th.ui.member.MobileNumberFragment;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.mobile.app.mcdelivery.R;

import java.util.Objects;

import app.data.ShopUtils;
import app.listener.FacebookUserCallback;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.JsonHelper;

public class FacebookLoginHandler implements FacebookUserCallback {

    public final MemberMainFragment fragment;
    public final AccessToken token;

    public FacebookLoginHandler(MemberMainFragment fragment, AccessToken token) {

        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public void registerWithFacebook(final FacebookUser user) {

        Log.i(fragment.tag, "Facebook AccessToken user id: " + token.getUserId());
        Log.i(fragment.tag, "Facebook FacebookUser: " + JsonHelper.getInstance().toJson(user));

        // The token fields must be set before checkRegister, because the same user object is
        // carried to the next fragments and to loginWithFacebook.
        user.setFacebookToken(token.getToken());
        user.setFacebookUserId(token.getUserId());

        fragment.showLoading();
        ApiManager.getInstance(fragment.context).checkRegister(user.getEmail(), user.getFacebookUserId(), false, new ApiListener() {
            @Override
            public void response(BaseResponse response, String returnCode) {

                fragment.hideLoading();
                BaseFragment nextFragment = null;
                if (response.isValid()) {
                    // Here and in the 0103 block, a local named fragment hides the handler's
                    // field. Outside those blocks, including the replaceFragment call at the end,
                    // fragment means the field again.
                    MobileNumberFragment fragment = new MobileNumberFragment();
                    fragment.referenceCode = user.getEmail();
                    fragment.facebookUser = user;
                    nextFragment = fragment;
                } else {

                    if (returnCode.equals("0103")) {
                        EmailUpdateFragment fragment = new EmailUpdateFragment();
                        fragment.facebookUser = user;
                        nextFragment = fragment;
                    } else if (returnCode.equals("0115")) {
                        ShopUtils.showMessageDialog(FacebookLoginHandler.this.fragment.getActivity(), FacebookLoginHandler.this.fragment.getString(R.string.login_email_not_verified_dialog_title), "", FacebookLoginHandler.this.fragment.getResources().getString(R.string.btn_ok), null);
                        // Returns without replacing the current screen.
                        return;
                    } else if (returnCode.equals("0110")) {
                        fragment.showLoading();
                        // Loading stays shown here; FacebookRegisterCallback hides it or moves the
                        // flow on.
                        ApiManager.getInstance(fragment.context).loginWithFacebook(user, new FacebookRegisterCallback(fragment, user));
                        return;
                    } else {
                        ShopUtils.showErrorDialog(FacebookLoginHandler.this.fragment.getActivity(), response.getMessage());
                        // Ends the Facebook session, if one is current, after any return code not
                        // handled above.
                        if (com.facebook.AccessToken.getCurrentAccessToken() != null) LoginManager.getInstance().logOut();
                        return;
                    }
                }

                ((MemberActivity) Objects.requireNonNull(fragment.getActivity())).replaceFragment(nextFragment);
            }

            @Override
            public void showMsg(String msg) {

                fragment.hideLoading();
                ShopUtils.showErrorDialog(fragment.getActivity(), msg);
            }

        });
    }
}
