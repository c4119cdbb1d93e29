/*
 * Response model for submitting a coupon: the result describes the applied coupon with its ids,
 * title, type, value fields, a list of product options and up to two product records typed
 * FreeProduct. Every member is a plain field with a getter and setter, and nothing here converts,
 * checks or combines values, so callers must parse and validate the text numbers themselves.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class SubmitCouponResponse extends BaseResponse<SubmitCouponResponse.Result> {
	
	public class Result {
		/**
		 * add_product and free_product share the FreeProduct type, so the same accessors read
		 * either; each stays null until set.
		 */
		private FreeProduct add_product;
		private String coupon_id;
		/**
		 * Amounts, percentage, points and value are held as Strings, not numbers, so callers must
		 * parse them, for example with Double.parseDouble, and handle null or non-numeric text.
		 */
		private String discount_amount;
		private String discount_percentage;
		private FreeProduct free_product;
		private String mc_point;
		private String member_coupon_id;
		/**
		 * List of plain strings handed out and taken in as the same reference, so changes made
		 * through a returned list show in this object.
		 */
		private List<String> option_for_product;
		private String title;
		private String type;
		private String value;
		private String value_unitproduct;
		/**
		 * Kept under its name as it stands and read through get_id and set_id.
		 */
		private String _id;
		
		public FreeProduct getAdd_product() {
			return add_product;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public String getDiscount_amount() {
			return discount_amount;
		}

		public String getDiscount_percentage() {
			return discount_percentage;
		}

		public FreeProduct getFree_product() {
			return free_product;
		}

		public String getMc_point() {
			return mc_point;
		}

		public String getMember_coupon_id() {
			return member_coupon_id;
		}

		public List<String> getOption_for_product() {
			return option_for_product;
		}

		public String getTitle() {
			return title;
		}

		public String getType() {
			return type;
		}

		public String getValue() {
			return value;
		}

		public String getValue_unitproduct() {
			return value_unitproduct;
		}

		public String get_id() {
			return _id;
		}

		public void setAdd_product(FreeProduct add_product) {
			this.add_product = add_product;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public void setDiscount_amount(String discount_amount) {
			this.discount_amount = discount_amount;
		}

		public void setDiscount_percentage(String discount_percentage) {
			this.discount_percentage = discount_percentage;
		}

		public void setFree_product(FreeProduct free_product) {
			this.free_product = free_product;
		}

		public void setMc_point(String mc_point) {
			this.mc_point = mc_point;
		}

		public void setMember_coupon_id(String member_coupon_id) {
			this.member_coupon_id = member_coupon_id;
		}

		public void setOption_for_product(List<String> option_for_product) {
			this.option_for_product = option_for_product;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public void setValue_unitproduct(String value_unitproduct) {
			this.value_unitproduct = value_unitproduct;
		}

		public void set_id(String _id) {
			this._id = _id;
		}
	}
	
	/**
	 * Non-static inner class, so each instance is bound to an enclosing SubmitCouponResponse;
	 * every field is a String except the two prices.
	 */
	public class FreeProduct {
		
		private String featured_image;
		private String mc_delivery_product_id;
		/**
		 * Boxed Doubles, so a price may be null; unboxing one into a double without a check throws
		 * NullPointerException.
		 */
		private Double original_price;
		private Double price;
		private String product_code;
		private String product_group;
		private String product_id;
		private String product_set_type;
		private String product_title;
		
		public String getFeatured_image() {
			return featured_image;
		}

		public String getMc_delivery_product_id() {
			return mc_delivery_product_id;
		}

		public Double getOriginal_price() {
			return original_price;
		}

		public Double getPrice() {
			return price;
		}

		public String getProduct_code() {
			return product_code;
		}

		public String getProduct_group() {
			return product_group;
		}

		public String getProduct_id() {
			return product_id;
		}

		public String getProduct_set_type() {
			return product_set_type;
		}

		public String getProduct_title() {
			return product_title;
		}

		public void setFeatured_image(String featured_image) {
			this.featured_image = featured_image;
		}

		public void setMc_delivery_product_id(String mc_delivery_product_id) {
			this.mc_delivery_product_id = mc_delivery_product_id;
		}

		public void setOriginal_price(Double original_price) {
			this.original_price = original_price;
		}

		public void setPrice(Double price) {
			this.price = price;
		}

		public void setProduct_code(String product_code) {
			this.product_code = product_code;
		}

		public void setProduct_group(String product_group) {
			this.product_group = product_group;
		}

		public void setProduct_id(String product_id) {
			this.product_id = product_id;
		}

		public void setProduct_set_type(String product_set_type) {
			this.product_set_type = product_set_type;
		}

		public void setProduct_title(String product_title) {
			this.product_title = product_title;
		}
	}
}
