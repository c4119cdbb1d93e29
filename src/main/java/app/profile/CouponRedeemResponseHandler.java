/*
 * Handles the coupon-redeem reply on the coupon detail screen. A valid response whose boolean data
 * is true switches the screen to the used state. The confirm button appears, the slide control is
 * removed, a success message shows and the coupon is marked used. A false result or an invalid
 * response only hides the loader, and showMsg reports a redeem failure.
 */
package app.profile;

import android.view.View;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.BooleanResponse;
import co.ralnotra.th.ui.profile.CouponDetailFragment;

import com.mobile.app.mcdelivery.R;

import app.network.callback.ApiListener;

public class CouponRedeemResponseHandler implements ApiListener {

    public final CouponDetailFragment fragment;

    public CouponRedeemResponseHandler(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        // The loader is hidden first, whatever the outcome.
        fragment.hideLoading();
        if (baseResponse.isValid()) {
            BooleanResponse response = (BooleanResponse) baseResponse;
            // Unboxing assumes the data is a non-null Boolean; false leaves the screen unchanged.
            if ((Boolean) response.getResult().getData()) {
                fragment.btnConfirmUsed.setVisibility(View.VISIBLE);
                // GONE frees the slide view's layout space instead of leaving a blank area.
                fragment.slideView.setVisibility(View.GONE);
                fragment.showMessage(fragment.getString(R.string.profile_my_wallet_redeem_success));
                // Sets is_used to 1 on the coupon object the fragment holds.
                fragment.coupon.setIs_used(1);
                fragment.tvConfirmUsed.setText(fragment.getString(R.string.coupon_detail_use_confirm));
                fragment.btnConfirmUsed.setBackgroundColor(fragment.context.getColor(R.color.grey_coupon_button));

            }
        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        fragment.showMessage(fragment.getString(R.string.profile_my_wallet_redeem_failed));
    }
}
