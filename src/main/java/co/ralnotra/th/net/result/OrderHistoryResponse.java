/*
 * Types BaseResponse's payload as OrderHistoryResult, which splits orders into an "old" list and a
 * "new" list of OrderHistory records. Each OrderHistory holds one order's address, pricing,
 * status, payment and coupon data plus its OrderHistoryItem lines. OrderHistoryItem adds a price
 * to CheckoutRequest.Item and builds a multi-line text summary from the inherited product,
 * customization, side, add-on and remark data. Apart from that summary, every method reads or
 * writes one field.
 */
package co.ralnotra.th.net.result;

import android.text.TextUtils;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.ProductList;

import app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryResponse extends BaseResponse<OrderHistoryResponse.OrderHistoryResult> {

    public class OrderHistoryResult {

        @SerializedName("old")
        private List<OrderHistory> oldOrder;

        @SerializedName("new")
        private List<OrderHistory> newOrder;

        /**
         * Both lists have getters only; no setter exists for either.
         */
        public List<OrderHistory> getOldOrder() {
            return oldOrder;
        }

        public List<OrderHistory> getNewOrder() {
            return newOrder;
        }

    }

    public class OrderHistory {
        private Address address;
        private List<OrderHistoryItem> items;

        private ProductList.DeliveryFee delivery_fee;

        private int mc_points;
        /**
         * isNew is read through isNew() and written through setNew(), and nothing here links it to
         * which of the two result lists holds the order.
         */
        private boolean isNew;
        /**
         * old_address and transaction_id have getters but no setters, unlike the other fields of
         * this class.
         */
        private String old_address;
        /**
         * promotion_code_price is an int while the other prices are doubles. sub_total_price and
         * total_price are stored as given; nothing here derives either from the items, delivery
         * fee or discount.
         */
        private int promotion_code_price;
        private double sub_total_price;
        private double total_price;
        private String order_number;
        private String order_status;
        private String order_status_group;
        private CheckoutRequest.OmiseInfo omise_information;
        private String payment_type;
        private String transaction_id;
        private String transfer_order_receive;
        private String transfer_order_start;
        private boolean is_used_coupon;
        private String used_coupon_name;

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public ProductList.DeliveryFee getDelivery_fee() {
            return delivery_fee;
        }

        public List<OrderHistoryItem> getItems() {
            return items;
        }

        public int getMc_points() {
            return mc_points;
        }

        public String getOld_address() {
            return old_address;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_group() {
            return order_status_group;
        }

        public int getPromotion_code_price() {
            return promotion_code_price;
        }

        public double getSub_total_price() {
            return sub_total_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public String getTransfer_order_receive() {
            return transfer_order_receive;
        }

        public String getUsed_coupon_name() {
            return used_coupon_name;
        }

        public boolean isIs_used_coupon() {
            return is_used_coupon;
        }

        public boolean isNew() {
            return isNew;
        }

        public CheckoutRequest.OmiseInfo getOmise_information() {
            return omise_information;
        }

        public String getTransfer_order_start() {
            return transfer_order_start;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public void setDelivery_fee(ProductList.DeliveryFee delivery_fee) {
            this.delivery_fee = delivery_fee;
        }

        public void setIs_used_coupon(boolean is_used_coupon) {
            this.is_used_coupon = is_used_coupon;
        }

        public void setItems(List<OrderHistoryItem> items) {
            this.items = items;
        }

        public void setMc_points(int mc_points) {
            this.mc_points = mc_points;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        public void setOmise_information(CheckoutRequest.OmiseInfo omise_information) {
            this.omise_information = omise_information;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setOrder_status_group(String order_status_group) {
            this.order_status_group = order_status_group;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public void setPromotion_code_price(int promotion_code_price) {
            this.promotion_code_price = promotion_code_price;
        }

        public void setSub_total_price(double sub_total_price) {
            this.sub_total_price = sub_total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setTransfer_order_receive(String transfer_order_receive) {
            this.transfer_order_receive = transfer_order_receive;
        }

        public void setTransfer_order_start(String transfer_order_start) {
            this.transfer_order_start = transfer_order_start;
        }

        public void setUsed_coupon_name(String used_coupon_name) {
            this.used_coupon_name = used_coupon_name;
        }
    }

    public class OrderHistoryItem extends CheckoutRequest.Item {
        private double price;

        public double getPrice() {
            return price;
        }

        /**
         * Builds the summary one line at a time. Each step passes the text so far and a prefix to
         * StringUtils.builderOf, then appends a name, often " x " and a quantity, and a newline.
         * The inherited flags pick one branch in this order: single product, then product options,
         * then promotion, so an item flagged both single and options takes only the single branch.
         * Tab-prefixed lines are sub-entries of a promotion product or an add-on. An item with no
         * flags set still gets its add-on and remark lines.
         */
        public String getDisplayDescription() {
            String description = "";

            // The single-product branch lists every customization of the first product, including
            // zero quantities, and writes no label, fries, beverage or toy lines. The products
            // list must hold at least one entry here.
            if (isIs_product_single()) {
                for (ProductList.GroupsItem customization : getProducts().get(0).getCustomizations()) {
                    description = StringUtils.builderOf(description, "- ").append(customization.getProduct_name()).append(" x ").append(customization.getQuantity()).append("\n").toString();
                }

            } else if (isIs_product_options() || isIs_promotion()) {
                if (isIs_product_options()) {
                    // description is still empty at this point, so starting from "" drops nothing.
                    // TextUtils.isEmpty skips both null and empty labels.
                    if (!TextUtils.isEmpty(getProducts().get(0).getLabel()))
                        description = StringUtils.builderOf("", "- ").append(getProducts().get(0).getLabel()).append("\n").toString();

                    for (ProductList.GroupsItem customization : getProducts().get(0).getCustomizations()) {
                        description = StringUtils.builderOf(description, "- ").append(customization.getProduct_name()).append(" x ").append(customization.getQuantity()).append("\n").toString();
                    }

                } else {
                    // The promotion branch without options walks every product, writing its label
                    // if present and then only customizations with quantity above 0 as
                    // tab-indented lines. For example, a labelled product with customization
                    // quantities 2 and 0 yields its label line and one sub-line.
                    for (CheckoutRequest.Product product : getProducts()) {
                        if (!TextUtils.isEmpty(product.getLabel()))
                            description = StringUtils.builderOf(description, "- ").append(product.getLabel()).append("\n").toString();

                        for (ProductList.GroupsItem customization : product.getCustomizations()) {
                            if (customization.getQuantity() > 0)
                                description = StringUtils.builderOf(description, "\t- ").append(customization.getProduct_name()).append(" x ").append(customization.getQuantity()).append("\n").toString();
                        }
                    }
                }

                // Fries, beverage and toy lines are added only in the options and promotion
                // branches, and only when the object is non-null. Each is a bare name with no
                // quantity.
                if (getFries() != null)
                    description = StringUtils.builderOf(description, "- ").append(getFries().getProduct_name()).append("\n").toString();

                if (getBeverage() != null)
                    description = StringUtils.builderOf(description, "- ").append(getBeverage().getProduct_name()).append("\n").toString();

                if (getHappy_meal_toy() != null)
                    description = StringUtils.builderOf(description, "- ").append(getHappy_meal_toy().getProduct_name()).append("\n").toString();
            }

            // Add-ons apply to every item whatever its flags: each gets a name x quantity line,
            // then its customizations with quantity above 0 as tab-indented lines. getAdd_ons()
            // and each customization list are iterated without null checks, so they must be
            // non-null.
            for (CheckoutRequest.AddOnProduct addOnProduct : getAdd_ons()) {
                description = StringUtils.builderOf(description, "- ").append(addOnProduct.getProduct_name()).append(" x ").append(addOnProduct.getQuantity()).append("\n").toString();

                for (ProductList.GroupsItem customization : addOnProduct.getCustomizations()) {
                    if (customization.getQuantity() > 0)
                        description = StringUtils.builderOf(description, "\t- ").append(customization.getProduct_name()).append(" x ").append(customization.getQuantity()).append("\n").toString();
                }
            }

            // The remark comes last, marked with "* " instead of "- ", and is skipped when null or
            // empty.
            if (!TextUtils.isEmpty(getRemark()))
                description = StringUtils.builderOf(description, "* ").append(getRemark()).append("\n").toString();

            // Returns "" when nothing qualified, for example an item with no flags, no add-ons and
            // no remark.
            return description;
        }
    }
}
