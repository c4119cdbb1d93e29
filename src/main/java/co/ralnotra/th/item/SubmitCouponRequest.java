/*
 * Gathers order data for submission together with coupons: delivery address, branch, line items,
 * payment type, tax address, the coupons, delivery fee data, contact details, total price and
 * free-delivery thresholds. It reuses the item and tax-address types nested in CheckoutRequest and
 * the delivery fee type nested in ProductList, so changes to those classes change this request
 * too. Every field is a plain get and set with no validation.
 */
package co.ralnotra.th.item;

import java.util.List;

public class SubmitCouponRequest {

    private Address address;
    private String branch_id;
    /**
     * Lists are stored and returned by reference, so edits made to a list after setItems or
     * setCoupons show up in this request.
     */
    private List<CheckoutRequest.Item> items;
    private String payment_type;
    private CheckoutRequest.TaxAddress tax_address;
    private List<SubmitCoupon> coupons;
    private ProductList.DeliveryFee delivery_fee;
    private boolean extra_delivery_time;
    private String contact_name;
    private String mobile_number;
    /**
     * total_price is a double while the two free-delivery fields are ints; when they are compared,
     * the int widens to double.
     */
    private double total_price;
    private int minimal_free_delivery_fee;
    /**
     * tier_id is a string, unlike the int thresholds, and stays null until setTier_id runs.
     */
    private String tier_id;
    /**
     * The explicit zero matches the int default, so a request that never calls the setter carries
     * zero here.
     */
    private int minimal_free_delivery_fee_condition = 0;

    public Address getAddress() {
        return address;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public List<SubmitCoupon> getCoupons() {
        return coupons;
    }

    public ProductList.DeliveryFee getDelivery_fee() {
        return delivery_fee;
    }

    public List<CheckoutRequest.Item> getItems() {
        return items;
    }

    public int getMinimal_free_delivery_fee() {
        return minimal_free_delivery_fee;
    }

    public int getMinimal_free_delivery_fee_condition() {
        return minimal_free_delivery_fee_condition;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public CheckoutRequest.TaxAddress getTax_address() {
        return tax_address;
    }

    public String getTier_id() {
        return tier_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public boolean isExtra_delivery_time() {
        return extra_delivery_time;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setCoupons(List<SubmitCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setDelivery_fee(ProductList.DeliveryFee delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setExtra_delivery_time(boolean extra_delivery_time) {
        this.extra_delivery_time = extra_delivery_time;
    }

    public void setItems(List<CheckoutRequest.Item> items) {
        this.items = items;
    }

    public void setMinimal_free_delivery_fee(int minimal_free_delivery_fee) {
        this.minimal_free_delivery_fee = minimal_free_delivery_fee;
    }

    public void setMinimal_free_delivery_fee_condition(int minimal_free_delivery_fee_condition) {
        this.minimal_free_delivery_fee_condition = minimal_free_delivery_fee_condition;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setTax_address(CheckoutRequest.TaxAddress tax_address) {
        this.tax_address = tax_address;
    }

    public void setTier_id(String tier_id) {
        this.tier_id = tier_id;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
