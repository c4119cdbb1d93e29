/*
 * Types BaseResponse's payload as a list of MyWalletCoupon records. Each record is a flat holder
 * of one wallet coupon's ids, texts, dates, stamp counts and status flags, and every method only
 * reads or writes one field.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class MyWalletResponse extends BaseResponse<List<MyWalletResponse.MyWalletCoupon>> {

    /**
     * Declared static, so new MyWalletResponse.MyWalletCoupon() works without an enclosing
     * MyWalletResponse instance.
     */
    public static class MyWalletCoupon {
        /**
         * available_at and expires_at are kept as raw strings; no parsing or comparison happens
         * here, and expiry state is read from is_expired instead.
         */
        private String available_at;
        private String coupon_id;
        /**
         * current_stamps and total_stamps are independent ints that read 0 when unset; nothing
         * here keeps current_stamps within total_stamps.
         */
        private int current_stamps;
        private String description;
        private String expires_at;
        private String featured_image;
        private String id;
        /**
         * The four flags are primitive booleans, so an unset flag reads false rather than null.
         * Their getters add the boolean is-prefix to the field name, giving names such as
         * isIs_used.
         */
        private boolean is_e_stamp_card;
        private boolean is_expired;
        private boolean is_offline_coupon;
        private boolean is_used;
        private String terms_and_conditions;
        private String title;
        private int total_stamps;
        private String type;
        /**
         * Public, with a getter but no setter, so it is written by direct field access rather than
         * through a method.
         */
        public String value;

        public String getAvailable_at() {
            return available_at;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public int getCurrent_stamps() {
            return current_stamps;
        }

        public String getDescription() {
            return description;
        }

        public String getExpires_at() {
            return expires_at;
        }

        public String getFeatured_image() {
            return featured_image;
        }

        public String getId() {
            return id;
        }

        public String getTerms_and_conditions() {
            return terms_and_conditions;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_stamps() {
            return total_stamps;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public boolean isIs_e_stamp_card() {
            return is_e_stamp_card;
        }

        public boolean isIs_expired() {
            return is_expired;
        }

        public boolean isIs_offline_coupon() {
            return is_offline_coupon;
        }

        public boolean isIs_used() {
            return is_used;
        }

        public void setAvailable_at(String available_at) {
            this.available_at = available_at;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCurrent_stamps(int current_stamps) {
            this.current_stamps = current_stamps;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExpires_at(String expires_at) {
            this.expires_at = expires_at;
        }

        public void setFeatured_image(String featured_image) {
            this.featured_image = featured_image;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_e_stamp_card(boolean is_e_stamp_card) {
            this.is_e_stamp_card = is_e_stamp_card;
        }

        public void setIs_expired(boolean is_expired) {
            this.is_expired = is_expired;
        }

        public void setIs_offline_coupon(boolean is_offline_coupon) {
            this.is_offline_coupon = is_offline_coupon;
        }

        public void setIs_used(boolean is_used) {
            this.is_used = is_used;
        }

        public void setTerms_and_conditions(String terms_and_conditions) {
            this.terms_and_conditions = terms_and_conditions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_stamps(int total_stamps) {
            this.total_stamps = total_stamps;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
