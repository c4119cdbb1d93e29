/*
 * Models the saved-card list response, whose data is a bare JSON array of CreditCardResponse
 * entries rather than an object that wraps a list.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class CreditCardListResponse extends BaseResponse<List<CreditCardListResponse.CreditCardResponse>> {

    public class CreditCardResponse{
        private String brand;
        private String id;
        /**
         * A primitive, so a card entry without is_default_card reads as not the default card.
         */
        private boolean is_default_card;
        /**
         * Kept as text exactly as the server sends it, so leading zeros in the digits are
         * preserved.
         */
        private String last_digits;
        private String token;

        public String getBrand() {
            return brand;
        }

        public String getId() {
            return id;
        }

        public String getLast_digits() {
            return last_digits;
        }

        public String getToken() {
            return token;
        }

        public boolean isIs_default_card() {
            return is_default_card;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_default_card(boolean is_default_card) {
            this.is_default_card = is_default_card;
        }

        public void setLast_digits(String last_digits) {
            this.last_digits = last_digits;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

}
