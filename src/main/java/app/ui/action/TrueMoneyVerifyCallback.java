/*
 * Handles the reply to verifying a TrueMoney one-time password. When the reply is valid and its
 * code is "success", the payment fragment held in MainActivity's static field is shown again,
 * given the returned access token and made to submit the order. Any other code, or an invalid
 * reply, shows the message in an error dialog.
 */
package app.ui.action;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.TrueMoneyVerifyOTPResponse;
import co.ralnotra.th.ui.order.TrueMoneyOTPFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

public class TrueMoneyVerifyCallback implements ApiListener {

    public final TrueMoneyOTPFragment fragment;

    public TrueMoneyVerifyCallback(TrueMoneyOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        if (response.isValid()) {
            TrueMoneyVerifyOTPResponse result = (TrueMoneyVerifyOTPResponse) response;
            TrueMoneyVerifyOTPResponse.Result data = result.getResult().getData();
            if (data.getCode().equals("success")) {
                ((MainActivity) this.fragment.context).replaceFragment((MainActivity.pendingPaymentFragment));
                MainActivity.pendingPaymentFragment.paymentRequest.setTrue_money_access_token(data.getAccessToken());
                MainActivity.pendingPaymentFragment.submitOrder();
                // The static reference is cleared only after its last use; moving this line
                // earlier would leave the two calls above working with null.
                MainActivity.pendingPaymentFragment = null;
                this.fragment.hideLoading();
            } else {
                this.fragment.hideLoading();
                ShopUtils.showErrorDialog(this.fragment.getActivity(), data.getMessage());
            }
        } else {
            this.fragment.hideLoading();
            ShopUtils.showErrorDialog(this.fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void showMsg(String msg) {
        this.fragment.hideLoading();
        ShopUtils.showErrorDialog(this.fragment.getActivity(), msg);
    }
}
