/*
 * Types BaseResponse's payload as Result, a wrapper around coupon_list. Each Coupon in that list
 * carries ids, source, dates, codes, flags and a nested CouponDescription with title, description
 * and terms. All three nested types are non-static inner classes, so creating one in code needs an
 * enclosing NewCouponResponse, as in response.new Coupon(). Each accessor reads or writes one
 * field with no checks or conversion.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class NewCouponResponse extends BaseResponse<NewCouponResponse.Result> {
    public class Result {
        /**
         * Null, not empty, when no list was assigned. The getter returns this list itself, so
         * changes made through it are shared.
         */
        private List<Coupon> coupon_list;

        public List<Coupon> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<Coupon> coupon_list) {
            this.coupon_list = coupon_list;
        }
    }

    public class CouponDescription {
        private String description;
        private String terms_and_conditions;
        private String title;

        public String getDescription() {
            return description;
        }

        public String getTerms_and_conditions() {
            return terms_and_conditions;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTerms_and_conditions(String terms_and_conditions) {
            this.terms_and_conditions = terms_and_conditions;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class Coupon {
        private String coupon_id;
        private String coupon_source;
        private String coupon_source_id;
        /**
         * A nested object rather than a string: getDescription returns the CouponDescription
         * holding title, body and terms, or null if none was set.
         */
        private CouponDescription description;
        /**
         * expires_at stays a raw string. Expiry state is carried separately in is_expire, and
         * nothing here relates the two.
         */
        private String expires_at;
        private String featured_image;
        /**
         * Flags are typed two ways: is_deleted, is_used, notification_sent and status are Number,
         * while is_enable, is_expire and is_valid are Boolean. All are wrapper types, so each can
         * be null when unset and must be checked before unboxing. A Number must be read through a
         * method such as intValue() before it is compared with an int.
         */
        private Number is_deleted;
        private Boolean is_enable;
        private Boolean is_expire;
        private Number is_used;
        private Boolean is_valid;
        private String member_id;
        private Number notification_sent;
        private String object_id;
        /**
         * getPayment_method and setPayment_method pass the same array reference through without
         * copying, so editing the array in place alters the coupon.
         */
        private String[] payment_method;
        private String product_code;
        private String promo_code;
        private Number status;
        private String type;
        /**
         * Boxed Double, so getValue may return null, and unboxing it into a double without a check
         * throws NullPointerException.
         */
        private Double value;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_source() {
            return coupon_source;
        }

        public String getCoupon_source_id() {
            return coupon_source_id;
        }

        public CouponDescription getDescription() {
            return description;
        }

        public String getExpires_at() {
            return expires_at;
        }

        public String getFeatured_image() {
            return featured_image;
        }

        public Number getIs_deleted() {
            return is_deleted;
        }

        public Boolean getIs_enable() {
            return is_enable;
        }

        public Boolean getIs_expire() {
            return is_expire;
        }

        public Number getIs_used() {
            return is_used;
        }

        public Boolean getIs_valid() {
            return is_valid;
        }

        public String getMember_id() {
            return member_id;
        }

        public Number getNotification_sent() {
            return notification_sent;
        }

        public String getObject_id() {
            return object_id;
        }

        public String[] getPayment_method() {
            return payment_method;
        }

        public String getProduct_code() {
            return product_code;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public Number getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public Double getValue() {
            return value;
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

        public void setDescription(CouponDescription description) {
            this.description = description;
        }

        public void setExpires_at(String expires_at) {
            this.expires_at = expires_at;
        }

        public void setFeatured_image(String featured_image) {
            this.featured_image = featured_image;
        }

        public void setIs_deleted(Number is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setIs_enable(Boolean is_enable) {
            this.is_enable = is_enable;
        }

        public void setIs_expire(Boolean is_expire) {
            this.is_expire = is_expire;
        }

        public void setIs_used(Number is_used) {
            this.is_used = is_used;
        }

        public void setIs_valid(Boolean is_valid) {
            this.is_valid = is_valid;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public void setNotification_sent(Number notification_sent) {
            this.notification_sent = notification_sent;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public void setPayment_method(String[] payment_method) {
            this.payment_method = payment_method;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setPromo_code(String promo_code) {
            this.promo_code = promo_code;
        }

        public void setStatus(Number status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }
}
