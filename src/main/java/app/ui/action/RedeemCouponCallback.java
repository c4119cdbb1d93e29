/*
 * Handles the reply to redeeming a promo code. A valid reply clears the code field; with coupon
 * data it shows a success dialog whose button reloads the coupons, and without data the
 * redeem-failed message is shown. An invalid reply only hides the loading indicator.
 */
package app.ui.action;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.RedeemResponse;
import co.ralnotra.th.ui.order.PaymentCouponFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.RetryListener;
import app.network.callback.ApiListener;

public class RedeemCouponCallback implements ApiListener {

    public final PaymentCouponFragment fragment;

    public RedeemCouponCallback(PaymentCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        this.fragment.hideLoading();
        if (response.isValid()) {
            this.fragment.etPromoCode.setText("");
            RedeemResponse result = (RedeemResponse) response;
            RedeemResponse.RedeemCoupon coupon = result.getResult().getData();

            if (coupon != null) {
                ShopUtils.showInputDialog(fragment.getActivity(), fragment.getString(R.string.profile_my_wallet_redeem_success), fragment.getString(R.string.ok), new RetryListener() {
                    @Override
                    public void onRetry() {
                        fragment.loadCoupons();
                    }
                });
            } else {
                // Routing through showMsg shows the failure text the same way as an error reported
                // by the network layer.
                this.showMsg(fragment.getString(R.string.profile_my_wallet_redeem_failed));
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        this.fragment.hideLoading();
        this.fragment.showMessage(msg);
    }
}
