/*
 * Response model for a redeem call whose result is one RedeemCoupon record. The record is a flat
 * set of private fields, each with a matching getter and setter and no logic, so values go in and
 * come out unchanged.
 */
package co.ralnotra.th.net.result;

public class RedeemResponse extends BaseResponse<RedeemResponse.RedeemCoupon> {

    /**
     * Non-static inner class, so an instance needs an enclosing RedeemResponse; fields read as
     * null or zero until set.
     */
    public class RedeemCoupon {
        /**
         * Kept under its name as it stands and reached only through get__v and set__v.
         */
        private int __v;
        private String _id;
        private String coupon_id;
        private String coupon_source;
        private String coupon_source_id;
        /**
         * Timestamps are raw strings; nothing here parses or checks their format, so callers must
         * parse created_at, expires_at and updated_at themselves.
         */
        private String created_at;
        private String expires_at;
        /**
         * is_deleted and is_used are ints, not booleans, so callers compare them as numbers; an
         * unset value reads as 0.
         */
        private int is_deleted;
        private int is_used;
        /**
         * A long, so member ids beyond the int range fit without overflow.
         */
        private long member_id;
        private String object_id;
        /**
         * Plain int; no allowed values are defined or checked here.
         */
        private int status;
        private String updated_at;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_source() {
            return coupon_source;
        }

        public String getCoupon_source_id() {
            return coupon_source_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getExpires_at() {
            return expires_at;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public int getIs_used() {
            return is_used;
        }

        public long getMember_id() {
            return member_id;
        }

        public String getObject_id() {
            return object_id;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int get__v() {
            return __v;
        }

        public String get_id() {
            return _id;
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

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExpires_at(String expires_at) {
            this.expires_at = expires_at;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        public void setMember_id(long member_id) {
            this.member_id = member_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public void set_id(String _id) {
            this._id = _id;
        }
    }
}
