/*
 * Response model whose result payload holds two lists, coupons typed as NewCouponResponse.Coupon
 * and Promotion items, each read and replaced whole through plain getters and setters with no
 * copying and no null checks.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.Promotion;

import java.util.List;

public class PaymentCouponListResponse extends BaseResponse<PaymentCouponListResponse.Result> {

    /**
     * Non-static inner class, so each instance belongs to an enclosing PaymentCouponListResponse;
     * both lists stay null until set.
     */
    public class Result {
        private List<NewCouponResponse.Coupon> coupons;
        private List<Promotion> promotions;

        public List<NewCouponResponse.Coupon> getCoupons() {
            return coupons;
        }

        public List<Promotion> getPromotions() {
            return promotions;
        }

        public void setCoupons(List<NewCouponResponse.Coupon> coupons) {
            this.coupons = coupons;
        }

        public void setPromotions(List<Promotion> promotions) {
            this.promotions = promotions;
        }
    }
}
