/*
 * Seven text fields are filled one by one through setters from the values the payment app returns;
 * paymentType is the only one with a getter, so code can branch on it while the others are passed
 * on unread.
 */
package co.ralnotra.th.item;

/**
 * The ShopeePay result passed back to the app, sent on as shopee_pay_response when paying.
 */
public class ShopeePayResponse {

    private String amount;
    private String authorization;
    private String paymentType;
    private String clientId;
    /**
     * Kept as text like the other fields, so no parsing of amounts or codes happens in this class.
     */
    private String resultCode;
    private String signature;
    private String orderId;

    public String getPaymentType() {
        return paymentType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
