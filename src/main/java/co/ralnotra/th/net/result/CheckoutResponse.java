/*
 * Models the checkout response, whose data is a Result holding the web order number, a coupon
 * list, a trade number, and app and web URL pairs for two payment services. Each URL pair is its
 * own small type, and a pair is null when the server omits its key.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class CheckoutResponse extends BaseResponse<CheckoutResponse.Result> {

    public class Result{
        private String blue_pay_trade_number;
        /**
         * Coupon entries reuse the MyWalletCoupon type from MyWalletResponse.
         */
        private List<MyWalletResponse.MyWalletCoupon> coupons;
        private LinePayPaymentUrl line_pay_payment_url;
        private String order_number_web;
        private ShopeePayPaymentUrl shopee_pay_payment_url;

        public String getBlue_pay_trade_number() {
            return blue_pay_trade_number;
        }

        public List<MyWalletResponse.MyWalletCoupon> getCoupons() {
            return coupons;
        }

        public LinePayPaymentUrl getLine_pay_payment_url() {
            return line_pay_payment_url;
        }

        /**
         * The accessors use camelCase, but they read and write order_number_web; the JSON key
         * follows the field name, not the accessor name.
         */
        public String getOrderNumberWeb() {
            return order_number_web;
        }

        /**
         * Only JSON fills this field, because the class offers a getter for it and no setter.
         */
        public ShopeePayPaymentUrl getShopee_pay_payment_url() {
            return shopee_pay_payment_url;
        }

        public void setBlue_pay_trade_number(String blue_pay_trade_number) {
            this.blue_pay_trade_number = blue_pay_trade_number;
        }

        public void setCoupons(List<MyWalletResponse.MyWalletCoupon> coupons) {
            this.coupons = coupons;
        }

        public void setLine_pay_payment_url(LinePayPaymentUrl line_pay_payment_url) {
            this.line_pay_payment_url = line_pay_payment_url;
        }

        public void setOrderNumberWeb(String order_number_web) {
            this.order_number_web = order_number_web;
        }

        /**
         * Holds the two strings stored under the keys app and web. ShopeePayPaymentUrl has the
         * same shape but is a distinct type.
         */
        public class LinePayPaymentUrl{
            private String app;
            private String web;

            public String getApp() {
                return app;
            }

            public String getWeb() {
                return web;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public void setWeb(String web) {
                this.web = web;
            }
        }

        public class ShopeePayPaymentUrl{
            private String app;
            private String web;

            public String getApp() {
                return app;
            }

            public String getWeb() {
                return web;
            }

            public void setApp(String app) {
                this.app = app;
            }

            public void setWeb(String web) {
                this.web = web;
            }
        }
    }

}
