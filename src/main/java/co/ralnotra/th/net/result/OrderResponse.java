/*
 * Types BaseResponse's payload as Result, the outcome of placing an order. Result holds the
 * order's status, number and points value, its arrival and delivery times as raw strings, and a
 * list of EStampCard entries, each pairing a stamp card name with a quantity. Both nested types
 * are non-static inner classes, so code that builds one needs an enclosing OrderResponse instance.
 * Every accessor reads or writes one field.
 */
package co.ralnotra.th.net.result;

import java.util.List;

public class OrderResponse extends BaseResponse<OrderResponse.Result> {
    public class Result {
        private String order_status;
        private int mc_points;
        private String order_number;
        private String arrival_time;
        private String delivery_time;
        /**
         * Null when no list was assigned; the getter returns the stored list itself, not a copy.
         */
        private List<EStampCard> e_stamp_cards;

        public String getArrival_time() {
            return arrival_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public List<EStampCard> getE_stamp_cards() { return e_stamp_cards; }

        public int getMc_points() {
            return mc_points;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setArrival_time(String arrival_time) {
            this.arrival_time = arrival_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setE_stamp_cards(List<EStampCard> e_stamp_cards) { this.e_stamp_cards = e_stamp_cards; }

        public void setMc_points(int mc_points) {
            this.mc_points = mc_points;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }

    public class EStampCard {
        private String e_stamp_card_name;
        /**
         * Plain int that reads 0 when unset; no range is checked.
         */
        private int quantity;

        public String getE_stamp_card_name() {
            return e_stamp_card_name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setE_stamp_card_name(String e_stamp_card_name) {
            this.e_stamp_card_name = e_stamp_card_name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
