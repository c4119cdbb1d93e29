/*
 * Carries the payment details for checking out one order: the payment type and the web order
 * number. It also holds method-specific data: a token, a transaction id, and the nested
 * OmiseInformation and ShopeePayResponse objects.
 */
package co.ralnotra.th.item;

/**
 * Setters store values as given, null included, and nothing is checked or derived.
 */
public class CheckoutPaymentRequest {
    /**
     * Fields keep underscore names, which a field-reading serializer would use as keys, while some
     * accessors use camelCase names instead.
     */
    private String payment_type;
    private String order_number_web;
    private OmiseInformation omise_information;
    private String true_money_access_token;
    private String line_pay_transaction_id;
    private ShopeePayResponse shopee_pay_response;

    public String getLine_pay_transaction_id() {
        return line_pay_transaction_id;
    }

    public OmiseInformation getOmiseInformation() {
        return omise_information;
    }

    public String getOrderNumberWeb() {
        return order_number_web;
    }

    public String getPaymentType() {
        return payment_type;
    }

    public ShopeePayResponse getShopee_pay_response() {
        return shopee_pay_response;
    }

    public String getTrue_money_access_token() {
        return true_money_access_token;
    }

    public void setLine_pay_transaction_id(String line_pay_transaction_id) {
        this.line_pay_transaction_id = line_pay_transaction_id;
    }

    public void setOmiseInformation(OmiseInformation omise_information) {
        this.omise_information = omise_information;
    }

    public void setOrderNumberWeb(String order_number_web) {
        this.order_number_web = order_number_web;
    }

    public void setPaymentType(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setShopee_pay_response(ShopeePayResponse shopee_pay_response) {
        this.shopee_pay_response = shopee_pay_response;
    }

    public void setTrue_money_access_token(String true_money_access_token) {
        this.true_money_access_token = true_money_access_token;
    }
}
