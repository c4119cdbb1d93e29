/*
 * Handles the answer to an email login request from LoginFragment, hiding the soft keyboard first
 * on both the response path and the error path. A valid response saves the session, remembered
 * only when the remember-me box is checked, and MemberActivity then loads the user data. Return
 * code 0115 opens a two-button dialog that can call resendEmail for the address in the email
 * field. Any other answer hides loading and shows the server's message.
 */
package app.member.callbacks;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.LoginFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.util.AppSession;

public class LoginResultCallback implements ApiListener {

    public final LoginFragment fragment;

    public LoginResultCallback(LoginFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String returnCode) {

        KeyboardUtils.hideSoftInput(fragment.getView());

        // A null response does nothing, so loading stays shown.
        if (response != null) {
            if (response.isValid()) {
                AppSession.saveLoginSession(response, fragment.cbRememberMe.isChecked(), fragment.context);
                ((MemberActivity) fragment.getActivity()).loadUserData();
            } else if (returnCode.equals("0115")) {
                // Cancel only hides loading. Yes sends the resend request with loading still
                // shown, and ResendEmailCallback hides it when that answer comes.
                ShopUtils.showDialogReturning(fragment.getActivity(), fragment.getString(R.string.login_email_not_verified_dialog_title), fragment.getString(R.string.login_email_not_verified_dialog_message), fragment.getString(R.string.btn_cancel), new RetryListener() {
                    @Override
                    public void onRetry() {
                        fragment.hideLoading();
                    }
                }, fragment.getString(R.string.btn_yes), new RetryListener() {
                    @Override
                    public void onRetry() {
                        ApiManager.getInstance(fragment.context).resendEmail(fragment.etEmail.getText().toString(), false, new ResendEmailCallback(fragment));
                    }
                });

            } else {
                fragment.hideLoading();
                ShopUtils.showErrorDialog(fragment.getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public void showMsg(String msg) {

        KeyboardUtils.hideSoftInput(fragment.getView());

        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
