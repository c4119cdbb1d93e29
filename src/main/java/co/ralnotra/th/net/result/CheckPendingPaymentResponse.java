/*
 * Models the pending-payment check response, whose data is a Result wrapping member_orders. Each
 * entry in that list holds a payment status, a web order number, a payment type and a nested
 * ShopeePayInformation. Getters and setters let the same objects be filled from JSON and then
 * changed in code.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class CheckPendingPaymentResponse extends BaseResponse<CheckPendingPaymentResponse.Result> {

    public class Result{
        private List<CheckPendingPaymentResult> member_orders;

        /**
         * Returns the stored list itself rather than a copy, so changes to it show up in this
         * Result. It is null when the key was missing.
         */
        public List<CheckPendingPaymentResult> getMember_orders() {
            return member_orders;
        }
    }

    public class CheckPendingPaymentResult{
        private String member_payment_status;
        private String order_number_web;
        private String payment_type;
        /**
         * Stays null when the entry has no shopee_pay_information key, so check for null before
         * reading its fields.
         */
        private ShopeePayInformation shopee_pay_information;

        public String getMember_payment_status() {
            return member_payment_status;
        }

        public String getOrder_number_web() {
            return order_number_web;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public ShopeePayInformation getShopee_pay_information() {
            return shopee_pay_information;
        }


        public void setMember_payment_status(String member_payment_status) {
            this.member_payment_status = member_payment_status;
        }

        public void setOrder_number_web(String order_number_web) {
            this.order_number_web = order_number_web;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public void setShopee_pay_information(ShopeePayInformation shopee_pay_information) {
            this.shopee_pay_information = shopee_pay_information;
        }

        /**
         * Nested inside CheckPendingPaymentResult, so outside code names it through both enclosing
         * classes. It is a separate type from the Shopee URL class in CheckoutResponse.
         */
        public class ShopeePayInformation{
            private String debug_msg;
            private String redirect_url_http;
            private String request_id;

            public String getDebug_msg() {
                return debug_msg;
            }

            public String getRedirect_url_http() {
                return redirect_url_http;
            }

            public String getRequest_id() {
                return request_id;
            }

            public void setDebug_msg(String debug_msg) {
                this.debug_msg = debug_msg;
            }

            public void setRedirect_url_http(String redirect_url_http) {
                this.redirect_url_http = redirect_url_http;
            }

            public void setRequest_id(String request_id) {
                this.request_id = request_id;
            }
        }
    }

}
