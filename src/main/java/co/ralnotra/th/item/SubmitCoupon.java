/*
 * Names one coupon to apply: its id plus a source and a source id, all kept as strings.
 */
package co.ralnotra.th.item;

/**
 * No constructor is declared, so all three fields start null and stay null until their setters
 * run.
 */
public class SubmitCoupon {
    private String coupon_id;
    private String coupon_source;
    private String coupon_source_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_source() {
        return coupon_source;
    }

    public String getCoupon_source_id() {
        return coupon_source_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_source(String coupon_source) {
        this.coupon_source = coupon_source;
    }

    public void setCoupon_source_id(String coupon_source_id) {
        this.coupon_source_id = coupon_source_id;
    }
}
