/*
 * Handles the reply to a resend of the email-change verification code on
 * VerifyChangeEmailFragment. Success shows the resend-success text and restarts the countdown, and
 * a transport error shows the error text it carries.
 */
package app.member.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.VerifyChangeEmailFragment;

import com.mobile.app.mcdelivery.R;

public class ChangeEmailResendHandler implements ApiListener {
    public final VerifyChangeEmailFragment fragment;

    public ChangeEmailResendHandler(VerifyChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String message) {
        fragment.hideLoading();
        // An invalid response shows nothing here; the call shows the server's message. The countdown
        // starts only on success.
        if (response.isValid()) {
            // The success text goes through the same dialog helper used for errors.
            ShopUtils.showErrorDialog(fragment.getActivity(), fragment.getString(R.string.verification_code_resend_success));
            fragment.startResendCountdown();
        }
    }

    /**
     * A transport failure hides loading and shows its text, leaving the countdown untouched.
     */
    @Override
    public void showMsg(String errorCode) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), errorCode);
    }
}
