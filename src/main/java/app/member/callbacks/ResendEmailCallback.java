/*
 * Handles the answer to the resend request started from LoginResultCallback's dialog. Loading is
 * hidden first. A valid response shows a dialog with the login_resend_email text, and a message
 * passed to showMsg shows an error dialog.
 */
package app.member.callbacks;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.LoginFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.DismissListener;
import app.network.callback.ApiListener;

public class ResendEmailCallback implements ApiListener {

    public final LoginFragment fragment;

    public ResendEmailCallback(LoginFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String returnCode) {

        fragment.hideLoading();
        // An invalid response only hides loading and shows no message.
        if (response.isValid()) {
            ShopUtils.showErrorCallbackDialog(fragment.getActivity(), fragment.getString(R.string.login_resend_email), "", new DismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        }
    }

    @Override
    public void showMsg(String msg) {

        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
