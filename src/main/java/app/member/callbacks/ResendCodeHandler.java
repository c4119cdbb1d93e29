/*
 * Handles the reply to a verification-code resend on VerificationCodeFragment. Success shows the
 * resend-success text and restarts the countdown, an invalid reply shows the server message, and a
 * transport error shows its text.
 */
package app.member.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.VerificationCodeFragment;

import com.mobile.app.mcdelivery.R;

public class ResendCodeHandler implements ApiListener {
    public final VerificationCodeFragment fragment;

    public ResendCodeHandler(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String message) {
        fragment.hideLoading();
        if (response.isValid()) {
            // The countdown starts only after a valid reply, so a failed resend leaves it as it
            // was.
            ShopUtils.showErrorDialog(fragment.getActivity(), fragment.getString(R.string.verification_code_resend_success));
            fragment.startResendCountdown();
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
