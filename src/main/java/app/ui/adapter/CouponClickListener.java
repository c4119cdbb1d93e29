/*
 * Handles a tap on a coupon row by toggling the owning adapter's shared selected flag, reporting
 * the coupon through the adapter's callback and redrawing the row's check icon. Taps on disabled
 * coupons change nothing except showing the grey box, unless hideCheck is set; in that case every
 * tap toggles the flag and reports.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import co.ralnotra.th.net.result.NewCouponResponse;

import com.mobile.app.mcdelivery.R;

public class CouponClickListener implements View.OnClickListener {
    public final NewCouponResponse.Coupon coupon;
    public final ImageView couponImage;
    public final CouponAdapter owner;
    public CouponClickListener(CouponAdapter owner, NewCouponResponse.Coupon coupon,ImageView couponImage){
        this.owner = owner;
        this.coupon = coupon;
        this.couponImage = couponImage;
    }

    @Override
    public void onClick(View v) {
        // selected is a single adapter-wide flag. It flips for whichever enabled coupon is tapped.
        if (owner.hideCheck || coupon.getIs_enable()) {
            owner.selected = !owner.selected;
        }

        // In this branch the callback must be non-null or the tap throws NullPointerException.
        if(owner.hideCheck)
            owner.callback.onItemSelected(coupon);
        else{
            // A disabled coupon returns here, before the callback and before the check icon is
            // redrawn.
            if(!coupon.getIs_enable()){
                couponImage.setImageResource(R.drawable.bg_grey95_rect);
                return;
            }
            if(owner.callback != null)
                owner.callback.onItemSelected(coupon);
        }
        // The icon follows the adapter-wide flag after the toggle, not a state kept for this
        // coupon.
        couponImage.setImageResource(owner.selected ?R.drawable.ic_check: R.drawable.ic_uncheck );
    }
}
