/*
 * Handles the reply to a promo-code redeem from the wallet screen. Loading is hidden and a valid
 * reply clears the code field. When the reply carries coupon data, a success message is shown and
 * the coupons reload.
 */
package app.profile;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.RedeemResponse;
import co.ralnotra.th.ui.profile.MyWalletFragment;

import com.mobile.app.mcdelivery.R;

import app.network.callback.ApiListener;

public class WalletRedeemCallback implements ApiListener {

    public final MyWalletFragment fragment;

    public WalletRedeemCallback(MyWalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String tag) {
        fragment.hideLoading();

        if (response.isValid()) {
            fragment.etPromoCode.setText("");

            RedeemResponse res = (RedeemResponse) response;
            RedeemResponse.RedeemCoupon retn = res.getResult().getData();
            // A valid reply without data still clears the field, but shows nothing and does not
            // reload coupons.
            if (retn != null) {
                showMsg(fragment.getString(R.string.profile_my_wallet_redeem_success));

                fragment.loadCoupons();
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        fragment.showMessage(msg);
    }
}
