/*
 * Models a product-list response: category-keyed product lists, string-keyed option-group maps of
 * five kinds, category records and delivery-fee data. Gson reads the fields through
 * @SerializedName where it is present, and by field name elsewhere under its default naming.
 * findCategoryByFoodId and findFoodByFoodId both walk the products map and match a
 * ProductCategoryItem by its id. Items and their options carry group id strings, such as
 * add_on_group_id and beverage_group_id, alongside the group maps held here. Nested static classes
 * give each JSON object its own type. GroupsItem serves the option groups and the happy-meal toy
 * list.
 */
package co.ralnotra.th.item;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ProductList {
    /**
     * The JSON key is snake_case while the field is camelCase, so this annotation is what binds
     * them. The int beside it has no annotation and is matched by its own name.
     */
    @SerializedName("minimal_free_delivery_fee_condition")
    private MinimalFreeDeliveryFeeCondition minimalFreeDeliveryFeeCondition;
    /**
     * A primitive int, so it reads as 0 when the data gives no value, not null.
     */
    private int minimal_free_delivery_fee;

    /**
     * Scans each category's list in products and returns the key of the first list holding an item
     * whose _id equals str; "" means no match. HashMap order is unspecified, so if the same id
     * sits under two keys, which key comes back is not fixed. For example, with {"burgers": [id
     * "b1"], "drinks": [id "d1"]}, "d1" gives "drinks" and "x9" gives "". The match is an exact,
     * case-sensitive String.equals.
     */
    public String findCategoryByFoodId(String str) {
        for (String category : this.products.keySet()) {
            for (ProductCategoryItem item : this.products.get(category)) {
                if (item.get_id().equals(str)) {
                    return category;
                }
            }
        }
        return "";
    }

    /**
     * Same scan and match rule as findCategoryByFoodId, but it returns the matched item itself and
     * null when no id matches. Callers must test for null before use, and the same caveat applies
     * when an id repeats under several categories.
     */
    public ProductCategoryItem findFoodByFoodId(String str) {
        for (String category : this.products.keySet()) {
            for (ProductCategoryItem item : this.products.get(category)) {
                if (item.get_id().equals(str)) {
                    return item;
                }
            }
        }
        return null;
    }

    private List<Favourite> member_favourite_products;
    /**
     * Category key to that category's items; both find methods search only this map.
     */
    private HashMap<String, List<ProductCategoryItem>> products;
    /**
     * This and the other group maps below are keyed by strings and hold one ParentGroups subclass
     * each.
     */
    private HashMap<String, AddOnGroups> add_on_groups;
    private List<ProductCategory> categories;
    private HashMap<String, PromotionOptionGroups> promotion_option_groups;
    private HashMap<String, BeverageGroups> beverage_groups;
    private HashMap<String, FriedOptionGroups> fries_option_groups;
    private HashMap<String, CustomizationGroups> customization_groups;
    private String tier_id;
    private String date;
    private boolean extra_delivery_time;
    private DeliveryFee delivery_fee;
    /**
     * Toys reuse GroupsItem, the same record type that the option groups hold.
     */
    private List<GroupsItem> happy_meal_toys;
    private String branch_id;

    public boolean isExtra_delivery_time() {
        return extra_delivery_time;
    }

    public int getMinimal_free_delivery_fee() {
        return minimal_free_delivery_fee;
    }

    public MinimalFreeDeliveryFeeCondition getMinimalFreeDeliveryFeeCondition() {
        return minimalFreeDeliveryFeeCondition;
    }

    /**
     * Every field has an explicit JSON key. order_amount arrives as a string, and
     * getNumOrderAmount gives its integer reading.
     */
    public static class MinimalFreeDeliveryFeeCondition {
        @SerializedName("_id")
        private String id;
        @SerializedName("payment_gateway")
        private String paymentGateway;
        @SerializedName("product_code")
        private String productCode;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("type")
        private String type;
        @SerializedName("order_amount")
        private String orderAmount;

        public String getId() {
            return id;
        }

        /**
         * Parses orderAmount with Integer.parseInt and turns any failure into 0. "500" gives 500.
         * "500.00", "abc", null and "3000000000" (past int range) each throw inside parseInt and
         * so give 0. A result of 0 therefore does not tell a real zero from bad or missing data;
         * getOrderAmount still returns the raw text.
         */
        public int getNumOrderAmount() {
            try {
                return Integer.parseInt(orderAmount);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getPaymentGateway() {
            return paymentGateway;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setPaymentGateway(String paymentGateway) {
            this.paymentGateway = paymentGateway;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Has no annotations, so each JSON key must match a field name such as original_price; prices
     * are doubles.
     */
    public static class DeliveryFee {
        private String _id;
        private double original_price;
        private double price;
        private String product_code;
        private String product_group;
        private String product_id;
        private String product_set_type;

        /**
         * Exposes the _id field under a plain getId name.
         */
        public String getId() {
            return _id;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public double getPrice() {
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

        public void setId(String str) {
            this._id = str;
        }

        public void setOriginal_price(double d) {
            this.original_price = d;
        }

        public void setPrice(double d) {
            this.price = d;
        }

        public void setProduct_code(String str) {
            this.product_code = str;
        }

        public void setProduct_group(String str) {
            this.product_group = str;
        }

        public void setProduct_id(String str) {
            this.product_id = str;
        }

        public void setProduct_set_type(String str) {
            this.product_set_type = str;
        }
    }

    /**
     * Selection entry shared by every option group and the toy list. Besides the data fields it
     * holds quantity, isSelected and isEmpty, which setters can change.
     */
    public static class GroupsItem implements Cloneable {
        private String _id;
        private String customization_group_id;
        private boolean disabled;
        private String featured_image;
        private boolean is_default;
        private boolean is_limit;
        private String label;
        private double original_price;
        private double price;
        private String product_code;
        private String product_id;
        private String product_name;
        private int quantity;
        private boolean isEmpty;

        /**
         * Makes Object.clone public; the class implements Cloneable, so super.clone does not throw
         * here. The copy is shallow, but every field is a primitive or an immutable String.
         * Changing quantity or isSelected on a clone therefore leaves the original untouched.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        private String product_group;
        private String product_set_type;
        private boolean isSelected;

        public String getCustomization_group_id() {
            return this.customization_group_id;
        }

        public String getFeatured_image() {
            return this.featured_image;
        }

        public String getLabel() {
            return this.label;
        }

        public double getOriginal_price() {
            return this.original_price;
        }

        public double getPrice() {
            return this.price;
        }

        public String getProduct_code() {
            return this.product_code;
        }

        public String getProduct_group() {
            return this.product_group;
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public String getProduct_name() {
            return this.product_name;
        }

        public String getProduct_set_type() {
            return this.product_set_type;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public String get_id() {
            return this._id;
        }

        /**
         * Reads is_limit; note the lowercase names of this getter and setlimit, which differ from
         * the other accessors.
         */
        public boolean islimit() {
            return is_limit;
        }

        public void setCustomization_group_id(String customization_group_id) {
            this.customization_group_id = customization_group_id;
        }

        public void setFeatured_image(String str) {
            this.featured_image = str;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setLabel(String str) {
            this.label = str;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public void setPrice(double price) {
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

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isIs_default() {
            return this.is_default;
        }

        /**
         * Reports the isEmpty flag set through setEmpty; it says nothing about any list.
         */
        public boolean isEmpty() {
            return this.isEmpty;
        }

        public void setEmpty(boolean bEmpty) {
            this.isEmpty = bEmpty;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public boolean isDisabled() {
            return this.disabled;
        }

        public void setDisabled(boolean disabled) {
            this.disabled = disabled;
        }

        public void setlimit(boolean is_limit) {
            this.is_limit = is_limit;
        }
    }

    /**
     * Base for the five group kinds, holding the title and add-on limit that they share.
     * add_on_limit is a boxed Integer, so it is null when the data leaves it out, and unboxing it
     * then throws NullPointerException.
     */
    public static class ParentGroups {
        private String title;
        private Integer add_on_limit;

        public Integer getAdd_on_limit() {
            return add_on_limit;
        }

        public String getTitle() {
            return this.title;
        }

    }

    /**
     * Each subclass adds only its own GroupsItem list, read from its own JSON key, here
     * promotion_options.
     */
    public static class PromotionOptionGroups extends ParentGroups {
        private List<GroupsItem> promotion_options;

        public List<GroupsItem> getPromotion_options() {
            return this.promotion_options;
        }
    }

    /**
     * The list key is fries_options, and the map holding these groups is fries_option_groups.
     */
    public static class FriedOptionGroups extends ParentGroups {
        private List<GroupsItem> fries_options;

        public List<GroupsItem> getFries_options() {
            return this.fries_options;
        }
    }

    public static class CustomizationGroups extends ParentGroups {
        private List<GroupsItem> customizations;

        public List<GroupsItem> getCustomizations() {
            return this.customizations;
        }
    }

    public static class AddOnGroups extends ParentGroups {
        private List<GroupsItem> add_ons;

        public List<GroupsItem> getAdd_ons() {
            return this.add_ons;
        }
    }

    public static class BeverageGroups extends ParentGroups {
        private List<GroupsItem> beverages;

        public List<GroupsItem> getBeverages() {
            return this.beverages;
        }
    }

    /**
     * Three fields are bound by annotation; key and label are matched by field name.
     */
    public static class ProductCategory {
        @SerializedName("empty_record_message")
        private String emptyRecordMessage;
        @SerializedName("featured_image")
        private String featuredImage;
        @SerializedName("_id")
        private String id;
        private String key;
        private String label;

        public String getEmptyRecordMessage() {
            return emptyRecordMessage;
        }

        public String getFeaturedImage() {
            return featuredImage;
        }

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public void setEmptyRecordMessage(String emptyRecordMessage) {
            this.emptyRecordMessage = emptyRecordMessage;
        }

        public void setFeaturedImage(String featuredImage) {
            this.featuredImage = featuredImage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * One entry in a products list. Its prices and options sit in nested records: product_single,
     * the product_options list and the promotion_product_options list. set_price here is an int,
     * while the nested prices are doubles.
     */
    public static class ProductCategoryItem {
        private String _id;
        private String add_on_group_id;
        private String description;
        private String featured_image;
        private boolean is_happy_meal;
        private boolean is_mutually_exclusive;
        private boolean is_promotion;
        private List<ProductOption> product_options;
        private ProductSingle product_single;
        private List<PromotionProductOption> promotion_product_options;
        private String set_featured_image;
        private int set_price;
        private String title;

        public String getAdd_on_group_id() {
            return this.add_on_group_id;
        }

        public String getDescription() {
            return this.description;
        }

        public String getFeatured_image() {
            return this.featured_image;
        }

        /**
         * The boolean getters keep the getIs_ prefix of their fields; there is no setter for
         * is_mutually_exclusive.
         */
        public boolean getIs_happy_meal() {
            return is_happy_meal;
        }

        public boolean getIs_mutually_exclusive() {
            return is_mutually_exclusive;
        }

        public boolean getIs_promotion() {
            return is_promotion;
        }

        public List<ProductOption> getProduct_options() {
            return this.product_options;
        }

        public ProductSingle getProduct_single() {
            return this.product_single;
        }

        public List<PromotionProductOption> getPromotion_product_options() {
            return this.promotion_product_options;
        }

        public String getSet_featured_image() {
            return this.set_featured_image;
        }

        public int getSet_price() {
            return this.set_price;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * This id is the value both find methods compare against.
         */
        public String get_id() {
            return this._id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFeatured_image(String featured_image) {
            this.featured_image = featured_image;
        }

        public void setIs_happy_meal(boolean is_happy_meal) {
            this.is_happy_meal = is_happy_meal;
        }

        public void setIs_promotion(boolean is_promotion) {
            this.is_promotion = is_promotion;
        }

        public void setProduct_options(List<ProductOption> product_options) {
            this.product_options = product_options;
        }

        public void setProduct_single(ProductSingle product_single) {
            this.product_single = product_single;
        }

        public void setSet_featured_image(String set_featured_image) {
            this.set_featured_image = set_featured_image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * Has getters only, so its values come solely from deserialization; set_option_price is a
         * double.
         */
        public static class PromotionProductOption {
            private String label;
            private String promotion_option_group_id;
            private double set_option_price;

            public String getLabel() {
                return this.label;
            }

            public String getPromotion_option_group_id() {
                return this.promotion_option_group_id;
            }

            public double getSet_option_price() {
                return this.set_option_price;
            }
        }

        /**
         * One choice within a product. It carries four group id strings, regular and set prices,
         * and a selection flag changed through setSelected.
         */
        public static class ProductOption {
            private String _id;
            private String add_on_group_id;
            private String beverage_group_id;
            private String customization_group_id;
            private String fries_option_group_id;
            private boolean isSelected;
            private String label;
            private double original_price;
            private double price;
            private String product_code;
            private String product_group;
            private String product_id;
            private double set_beverage_price;
            private double set_original_price;
            private double set_price;
            private double set_toy_price;

            public String getAdd_on_group_id() {
                return this.add_on_group_id;
            }

            public String getBeverage_group_id() {
                return this.beverage_group_id;
            }

            public String getCustomization_group_id() {
                return this.customization_group_id;
            }

            public String getFries_option_group_id() {
                return this.fries_option_group_id;
            }

            public String getLabel() {
                return this.label;
            }

            public double getOriginal_price() {
                return this.original_price;
            }

            public double getPrice() {
                return this.price;
            }

            public String getProduct_code() {
                return this.product_code;
            }

            public String getProduct_group() {
                return this.product_group;
            }

            public String getProduct_id() {
                return this.product_id;
            }

            public double getSet_beverage_price() {
                return this.set_beverage_price;
            }

            public double getSet_original_price() {
                return this.set_original_price;
            }

            public double getSet_price() {
                return this.set_price;
            }

            public double getSet_toy_price() {
                return this.set_toy_price;
            }

            public String get_id() {
                return this._id;
            }

            public boolean isSelected() {
                return this.isSelected;
            }

            public void setAdd_on_group_id(String add_on_group_id) {
                this.add_on_group_id = add_on_group_id;
            }

            public void setBeverage_group_id(String beverage_group_id) {
                this.beverage_group_id = beverage_group_id;
            }

            public void setCustomization_group_id(String customization_group_id) {
                this.customization_group_id = customization_group_id;
            }

            public void setFries_option_group_id(String fries_option_group_id) {
                this.fries_option_group_id = fries_option_group_id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public void setPrice(double price) {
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

            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            /**
             * Takes an int that Java widens on assignment to the double field, so 35 is stored as
             * 35.0. setSet_price and setSet_toy_price below work the same way.
             */
            public void setSet_beverage_price(int set_beverage_price) {
                this.set_beverage_price = set_beverage_price;
            }

            public void setSet_price(int set_price) {
                this.set_price = set_price;
            }

            public void setSet_toy_price(int set_toy_price) {
                this.set_toy_price = set_toy_price;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

        }

        /**
         * Pricing and group ids for a product sold alone, with the same price pair as
         * ProductOption but without the set prices.
         */
        public static class ProductSingle {
            private String _id;
            private String add_on_group_id;
            private String customization_group_id;
            private double original_price;
            private double price;
            private String product_code;
            private String product_group;
            private String product_id;

            public String getAdd_on_group_id() {
                return this.add_on_group_id;
            }

            public String getCustomization_group_id() {
                return this.customization_group_id;
            }

            public double getOriginal_price() {
                return this.original_price;
            }

            public double getPrice() {
                return this.price;
            }

            public String getProduct_code() {
                return this.product_code;
            }

            public String getProduct_group() {
                return this.product_group;
            }

            public String getProduct_id() {
                return this.product_id;
            }

            public String get_id() {
                return this._id;
            }

            public void setAdd_on_group_id(String add_on_group_id) {
                this.add_on_group_id = add_on_group_id;
            }

            public void setCustomization_group_id(String customization_group_id) {
                this.customization_group_id = customization_group_id;
            }

            public void setOriginal_price(double original_price) {
                this.original_price = original_price;
            }

            public void setPrice(double price) {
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

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }

    public String getBranch_id() {
        return this.branch_id;
    }

    public List<ProductCategory> getCategories() {
        return this.categories;
    }

    /**
     * This getter and the other collection getters return the field itself, not a copy, so changes
     * a caller makes to it show in this ProductList.
     */
    public HashMap<String, CustomizationGroups> getCustomization_groups() {
        return this.customization_groups;
    }

    public String getDate() {
        return this.date;
    }

    public DeliveryFee getDelivery_fee() {
        return this.delivery_fee;
    }

    public HashMap<String, FriedOptionGroups> getFries_option_groups() {
        return this.fries_option_groups;
    }

    public List<GroupsItem> getHappy_meal_toys() {
        return this.happy_meal_toys;
    }

    public HashMap<String, AddOnGroups> getAdd_on_groups() {
        return this.add_on_groups;
    }

    public HashMap<String, BeverageGroups> getBeverage_groups() {
        return this.beverage_groups;
    }

    public List<Favourite> getMember_favourite_products() {
        return member_favourite_products;
    }

    public HashMap<String, List<ProductCategoryItem>> getProducts() {
        return this.products;
    }

    public HashMap<String, PromotionOptionGroups> getPromotion_option_groups() {
        return this.promotion_option_groups;
    }

    public String getTier_id() {
        return this.tier_id;
    }

    /**
     * Only branch_id, categories, date, delivery_fee, extra_delivery_time,
     * member_favourite_products and tier_id have setters. The products map, the group maps and
     * happy_meal_toys can be set only by deserialization or changed through the references their
     * getters return.
     */
    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public void setCategories(List<ProductCategory> categories) {
        this.categories = categories;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDelivery_fee(DeliveryFee delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setExtra_delivery_time(boolean extra_delivery_time) {
        this.extra_delivery_time = extra_delivery_time;
    }

    public void setMember_favourite_products(List<Favourite> member_favourite_products) {
        this.member_favourite_products = member_favourite_products;
    }

    public void setTier_id(String tier_id) {
        this.tier_id = tier_id;
    }

}
