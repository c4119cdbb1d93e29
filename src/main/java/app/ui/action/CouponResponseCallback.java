/*
 * Handles the coupon-list reply for the payment coupon screen. A valid reply replaces the
 * fragment's coupons; if a tap callback was supplied it is only notified, otherwise two vertical
 * lists are built, one of usable coupons and one of the fragment's promotions. Picking an entry
 * stores it in the shared view model and clears the other kind, so a coupon and a promotion are
 * never chosen together, then goes back. Failures hide the loading indicator and show the message.
 */
package app.ui.action;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.ralnotra.th.item.Promotion;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.ui.order.PaymentCouponFragment;

import app.listener.ItemSelectListener;
import app.listener.TapListener;
import app.network.callback.ApiListener;
import app.ui.adapter.CouponAdapter;
import app.ui.adapter.PromotionAdapter2;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public class CouponResponseCallback implements ApiListener {
    public final PaymentCouponFragment fragment;
    public final TapListener callback;

    public CouponResponseCallback(PaymentCouponFragment fragment, TapListener callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        this.fragment.hideLoading();
        // An invalid reply only hides the loading indicator and changes nothing else.
        if (response.isValid()) {
            NewCouponResponse result = (NewCouponResponse) response;
            this.fragment.coupons = result.getResult().getData().getCoupon_list();
            if (this.callback != null) {
                this.callback.onTap();
            } else {
                this.fragment.promotionAdapter = new CouponAdapter(this.fragment.context, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        NewCouponResponse.Coupon coupon = (NewCouponResponse.Coupon) object;
                        // A coupon is applied only when it is enabled and is not the one already
                        // selected; tapping the current coupon or a disabled one resets the coupon
                        // state instead.
                        if (coupon.getIs_enable() && (fragment.viewModel.coupon.getValue() == null ||
                                !fragment.viewModel.coupon.getValue().getObject_id().equals(coupon.getObject_id()))) {

                            PaymentViewModel viewModel = fragment.viewModel;
                            viewModel.promotion.setValue(null);
                            viewModel.coupon.setValue(coupon);
                            fragment.getActivity().onBackPressed();
                        } else {
                            fragment.viewModel.resetCouponState(null);
                        }
                    }
                });
                this.fragment.rvCoupon.setLayoutManager(new LinearLayoutManager(this.fragment.context, LinearLayoutManager.VERTICAL, false));
                this.fragment.rvCoupon.setNestedScrollingEnabled(false);
                ArrayList<NewCouponResponse.Coupon> usedCoupon = new ArrayList<>();
                for (NewCouponResponse.Coupon coupon : this.fragment.coupons) {
                    // A coupon is listed only when its status is 1, it is not expired and its used
                    // count is 0; for example status 1, unexpired, used 1 is left out.
                    if (coupon.getStatus().intValue() == 1 && !coupon.getIs_expire() && coupon.getIs_used().intValue() == 0) {
                        usedCoupon.add(coupon);
                    }
                }
                BaseRecyclerAdapter couponAdapter = this.fragment.promotionAdapter;
                couponAdapter.items = usedCoupon;
                this.fragment.rvCoupon.setAdapter(couponAdapter);
                BaseRecyclerAdapter promotionListAdapter = new PromotionAdapter2(this.fragment.context, new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        Promotion promotion = (Promotion) object;
                        // Tapping the promotion that is already selected deselects it through the
                        // reset and stays on this screen.
                        if (CouponResponseCallback.this.fragment.viewModel.promotion.getValue() != null && CouponResponseCallback.this.fragment.viewModel.promotion.getValue().getId().equals(promotion.getId())) {
                            CouponResponseCallback.this.fragment.viewModel.resetPromotionState(null);
                            return;
                        }
                        PaymentViewModel viewModel = fragment.viewModel;
                        viewModel.coupon.setValue(null);
                        viewModel.promotion.setValue(promotion);
                        fragment.getActivity().onBackPressed();
                    }
                });
                this.fragment.rvPromotion.setLayoutManager(new LinearLayoutManager(this.fragment.context, LinearLayoutManager.VERTICAL, false));
                this.fragment.rvPromotion.setNestedScrollingEnabled(false);
                // Promotions are shown exactly as the fragment holds them, with no filtering.
                promotionListAdapter.items = this.fragment.promotions;
                this.fragment.rvPromotion.setAdapter(promotionListAdapter);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        this.fragment.hideLoading();
        this.fragment.showMessage(msg);
    }
}
