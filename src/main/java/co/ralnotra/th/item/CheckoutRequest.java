/*
 * Builds the checkout payload for an order, either from the saved cart or from a reorder result,
 * and defines the nested item, product, add-on, tax-address and card holder types it uses. Both
 * getInstance factories read the profile and selected address through ShopUtils, copy branch, tier
 * and delivery-fee data from their source, and take coupon, promotion and tax address from the
 * PaymentViewModel. Each factory computes total_price in three steps: it sums the source prices,
 * discounts them through ShopUtils.applyDiscount, and then adds the delivery fee only when the
 * discounted total is below viewModel.selectedIndex. The cart factory also turns each ProductOrder
 * into an Item with its own Product and AddOnProduct lists, while the reorder factory passes on
 * the items it receives. Item can render its contents as text with getDetails and price a single
 * line with getTotalPriceForReorder.
 */
package co.ralnotra.th.item;

import android.content.Context;
import android.text.TextUtils;

import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.net.result.ReorderResponse;

import app.data.ShopUtils;

import app.util.ProductOrder;
import app.util.GroupSelection;
import app.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mutable request holder. A fresh instance has every reference field null, a zero total and a zero
 * free-delivery condition until a factory or the setters fill it.
 */
public class CheckoutRequest {

    private Address address;
    private String branch_id;
    private String contact_name;
    private String tier_id;
    /**
     * When filled through their setters, coupons and promotions each hold exactly one id. They
     * stay null when no coupon or promotion was given.
     */
    private List<String> coupons;
    private ProductList.DeliveryFee delivery_fee;
    private boolean extra_delivery_time;
    private List<Item> items;
    private String payment_type;
    private List<String> promotions;
    private String mobile_number;
    /**
     * Final amount after the discount and after any delivery fee. The factories compute it; no
     * getter recalculates it.
     */
    private double total_price;
    /**
     * Set only when the view model holds an address; otherwise it stays null.
     */
    private TaxAddress tax_address;
    /**
     * Free-delivery minimum copied from the source product list. The factories compare the
     * discounted total against it.
     */
    private int minimal_free_delivery_fee;
    /**
     * Stays 0 unless a factory finds the discounted total at or above viewModel.selectedIndex but
     * still below minimal_free_delivery_fee. In that case it holds selectedIndex.
     */
    private int minimal_free_delivery_fee_condition;

    /**
     * Sets the condition to 0 explicitly, which is the same value an int field starts with anyway.
     */
    public CheckoutRequest() {
        minimal_free_delivery_fee_condition = 0;
    }

    /**
     * Both ids are filled with the same getTax_id value by the factories.
     */
    public static class TaxAddress {

        private long id;
        private long true_tax_address_id;

        public long getId() {
            return id;
        }

        public long getTrue_tax_address_id() {
            return true_tax_address_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTrue_tax_address_id(long true_tax_address_id) {
            this.true_tax_address_id = true_tax_address_id;
        }
    }

    /**
     * One order line, either a basic product or a promotion, told apart by is_promotion and the
     * two id fields. For cart orders the unused id is set to an empty string.
     */
    public static class Item {

        /**
         * The cart factory sets this list to empty rather than null, so it is null only when no
         * one sets it.
         */
        private List<AddOnProduct> add_ons;
        private String basic_products_id;
        private ProductList.GroupsItem beverage;
        private ProductList.GroupsItem fries;
        private ProductList.GroupsItem happy_meal_toy;
        private boolean is_promotion;
        private boolean is_product_single;
        private boolean is_product_options;
        private List<Product> products;
        private String promotion_products_id;
        private int quantity;
        private String remark;
        private String featured_image;
        private String product_name;
        private String set_featured_image;

        /**
         * getBasicProductsId and getBasic_products_id read the same field. The paired setters and
         * flag accessors below also share fields.
         */
        public String getBasicProductsId() {
            return basic_products_id;
        }

        public String getBasic_products_id() {
            return basic_products_id;
        }

        public boolean isIs_promotion() {
            return is_promotion;
        }

        public String getPromotion_products_id() {
            return promotion_products_id;
        }

        public boolean getIsProductSingle() {
            return is_product_single;
        }

        public boolean getIsProductOptions() {
            return is_product_options;
        }

        public List<Product> getProducts() {
            return products;
        }

        public String getRemark() {
            return remark;
        }

        public ProductList.GroupsItem getBeverage() {
            return beverage;
        }

        public ProductList.GroupsItem getFries() {
            return fries;
        }

        public List<AddOnProduct> getAdd_ons() {
            return add_ons;
        }

        public int getQuantity() {
            return quantity;
        }

        public ProductList.GroupsItem getHappy_meal_toy() {
            return happy_meal_toy;
        }

        public void setIsProductSingle(boolean is_product_single) {
            this.is_product_single = is_product_single;
        }

        public void setIs_product_single(boolean is_product_single) {
            this.is_product_single = is_product_single;
        }

        public void setIs_product_options(boolean is_product_options) {
            this.is_product_options = is_product_options;
        }

        public boolean isIs_product_single() {
            return is_product_single;
        }

        public void setIs_promotion(boolean is_promotion) {
            this.is_promotion = is_promotion;
        }

        public void setIsProductOptions(boolean is_product_options) {
            this.is_product_options = is_product_options;
        }

        public boolean isIs_product_options() {
            return is_product_options;
        }

        public void setPromotion_products_id(String promotion_products_id) {
            this.promotion_products_id = promotion_products_id;
        }

        public void setBasicProductsId(String basic_products_id) {
            this.basic_products_id = basic_products_id;
        }

        public void setBasic_products_id(String basic_products_id) {
            this.basic_products_id = basic_products_id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setBeverage(ProductList.GroupsItem beverage) {
            this.beverage = beverage;
        }

        public void setFries(ProductList.GroupsItem fries) {
            this.fries = fries;
        }

        public void setHappy_meal_toy(ProductList.GroupsItem happy_meal_toy) {
            this.happy_meal_toy = happy_meal_toy;
        }

        public void setAdd_ons(List<AddOnProduct> add_ons) {
            this.add_ons = add_ons;
        }

        /**
         * Builds multi-line text in a fixed order. Each product's label comes first, skipped when
         * empty, followed by its customizations as tab-dash lines. The beverage, fries and toy
         * names follow, then each add-on name with its own customizations. products must be
         * non-null, because its size is read without a check. For example, label Set A with
         * customization Cheese plus beverage Cola gives Set A, then a tab-dash line Cheese, then
         * Cola, each ending in a newline.
         */
        public String getDetails() {
            String details = "";
            if (getProducts().size() > 0) {
                for (Product product : getProducts()) {
                    details += (!TextUtils.isEmpty(product.getLabel()) ? product.getLabel() + "\n" : "");

                    // A null customization list writes only the label line for that product.
                    List<ProductList.GroupsItem> customizations = product.getCustomizations();
                    if (customizations != null) {
                        for (int j = 0; j < customizations.size(); j++) {
                            ProductList.GroupsItem item = customizations.get(j);
                            details += "\t- " + item.getProduct_name() + "\n";
                        }
                    }
                }
            }
            // Each of the three fixed side slots is written only when set.
            if (getBeverage() != null) {
                details += getBeverage().getProduct_name() + "\n";
            }
            if (getFries() != null) {
                details += getFries().getProduct_name() + "\n";
            }
            if (getHappy_meal_toy() != null) {
                details += getHappy_meal_toy().getProduct_name() + "\n";
            }

            // A null add-on list is skipped; an empty one writes nothing.
            if (getAdd_ons() != null) {
                for (AddOnProduct addonProduct : getAdd_ons()) {
                    details += addonProduct.getProduct_name() + "\n";
                    List<ProductList.GroupsItem> customizations = addonProduct.getCustomizations();
                    if (customizations != null) {
                        for (int j = 0; j < customizations.size(); j++) {
                            ProductList.GroupsItem item = customizations.get(j);
                            details += "\t- " + item.getProduct_name() + "\n";
                        }
                    }
                }
            }

            return details;
        }

        /**
         * Sums the prices of every product and its customizations, the beverage, fries and toy,
         * and every add-on. Only add-on customizations are multiplied by their own quantity, and
         * the item's quantity field does not enter the sum. Example: a product at 100 with
         * customizations at 10 and 5, plus an add-on at 20 with one customization of quantity 2 at
         * 3, gives 100+10+5+20+6 = 141.
         */
        public double getTotalPriceForReorder() {
            double totalPrice = 0.0;
            // Reads products without a null check, so products must be set before calling.
            int totalProducts = getProducts().size();

            if (totalProducts >= 1) {
                for (Product product : getProducts()) {
                    totalPrice += product.getPrice();

                    List<ProductList.GroupsItem> customizations = product.getCustomizations();
                    if (customizations != null) {
                        for (int j = 0; j < customizations.size(); j++) {
                            ProductList.GroupsItem item = customizations.get(j);
                            // Product customizations add their price once each, whatever their
                            // quantity.
                            totalPrice += item.getPrice();
                        }
                    }
                }
            }

            if (getBeverage() != null) {
                totalPrice += getBeverage().getPrice();
            }
            if (getFries() != null) {
                totalPrice += getFries().getPrice();
            }
            if (getHappy_meal_toy() != null) {
                totalPrice += getHappy_meal_toy().getPrice();
            }

            if (getAdd_ons() != null) {
                for (AddOnProduct addonProduct : getAdd_ons()) {
                    totalPrice += addonProduct.getPrice();

                    List<ProductList.GroupsItem> customizations = addonProduct.getCustomizations();
                    if (customizations != null) {
                        for (int j = 0; j < customizations.size(); j++) {
                            ProductList.GroupsItem item = customizations.get(j);
                            // Add-on customizations count once per unit of quantity, so a quantity
                            // of 0 adds nothing.
                            totalPrice += (item.getQuantity() * item.getPrice());
                        }
                    }
                }
            }

            return totalPrice;
        }

        public String getFeatured_image() {
            return featured_image;
        }

        public String getSet_featured_image() {
            return set_featured_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setFeatured_image(String featured_image) {
            this.featured_image = featured_image;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    /**
     * Side item based on GroupsItem, with its own list of option selections. The cart factory
     * builds one per side item, always with quantity 1.
     */
    public static class AddOnProduct extends ProductList.GroupsItem {

        private List<ProductList.GroupsItem> customizations;

        public List<ProductList.GroupsItem> getCustomizations() {
            return customizations;
        }

        public void setCustomizations(List<ProductList.GroupsItem> customizations) {
            this.customizations = customizations;
        }
    }

    /**
     * One priced product within an Item, with the chosen options stored as customizations. For
     * non-promotion cart lines the cart factory sets product_set_type to an empty string.
     */
    public static class Product {

        private List<ProductList.GroupsItem> customizations;

        private String _id;
        private String label;
        private String product_category[];
        private String product_id;
        private String product_code;
        private String product_group;
        private String product_set_type;
        private double original_price;
        private double price;

        public List<ProductList.GroupsItem> getCustomizations() {
            return customizations;
        }

        public String getLabel() {
            return label;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public double getPrice() {
            return price;
        }

        public String[] getProduct_category() {
            return product_category;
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

        public String get_Id() {
            return _id;
        }

        public void setCustomizations(List<ProductList.GroupsItem> customizations) {
            this.customizations = customizations;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProduct_category(String[] product_category) {
            this.product_category = product_category;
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

        public void set_Id(String _id) {
            this._id = _id;
        }
    }

    /**
     * Plain holder for card brand, id, last digits and token strings.
     */
    public static class OmiseInfo {

        private String omise_card_brand;
        private String omise_card_id;
        private String omise_card_last_digits;
        private String omise_card_token;

        public String getOmiseCardBrand() {
            return omise_card_brand;
        }

        public String getOmiseCardId() {
            return omise_card_id;
        }

        public String getOmiseCardLastDigits() {
            return omise_card_last_digits;
        }

        public String getOmiseCardToken() {
            return omise_card_token;
        }

        public void setOmiseCardBrand(String omise_card_brand) {
            this.omise_card_brand = omise_card_brand;
        }

        public void setOmiseCardId(String omise_card_id) {
            this.omise_card_id = omise_card_id;
        }

        public void setOmiseCardLastDigits(String omise_card_last_digit) {
            this.omise_card_last_digits = omise_card_last_digit;
        }

        public void setOmiseCardToken(String omise_card_token) {
            this.omise_card_token = omise_card_token;
        }
    }

    /**
     * Builds a request from a reorder result. Branch, tier, extra delivery time, delivery fee,
     * free-delivery minimum, total and items all come from reorderProductList. Coupon, promotion
     * and tax address come from viewModel. The items list is passed on as received, not rebuilt
     * into new Item objects. The profile must load from context, because its getters are called
     * without a null check.
     */
    public static CheckoutRequest getInstance(Context context, ReorderResponse.Result reorderProductList, PaymentViewModel viewModel) {
        Profile profile = ShopUtils.loadProfile(context);
        Address address = ShopUtils.loadSelectedAddress(context);

        CheckoutRequest request = new CheckoutRequest();
        request.setTier_id(reorderProductList.getTier_id());
        // Joins first and last name with one space. Java string concatenation writes a null part
        // as the text null.
        request.setContact_name(profile.getFirstName() + " " + profile.getLastName());
        request.setMobile_number(profile.getMobileNumber());
        request.setAddress(address);
        // The tax address is added only when the view model holds an address, and both of its ids
        // take the same tax id.
        if (viewModel.address.getValue() != null) {
            TaxAddress taxAddress = new TaxAddress();
            taxAddress.setId(viewModel.address.getValue().getTax_id());
            taxAddress.setTrue_tax_address_id(viewModel.address.getValue().getTax_id());
            request.setTax_address(taxAddress);
        }
        request.setBranch_id(reorderProductList.getBranch_id());
        request.setExtra_delivery_time(reorderProductList.isExtra_delivery_time());
        // Payment type is fixed to cash on delivery, whatever the view model holds.
        request.setPayment_type("cash_on_delivery");
        request.setDelivery_fee(reorderProductList.getDeliveryFee());

        // A null coupon or promotion leaves that list null, because the setters ignore null.
        request.setCoupons(viewModel.coupon.getValue());
        request.setPromotions(viewModel.promotion.getValue());
        request.setMinimal_free_delivery_fee(reorderProductList.getMinimal_free_delivery_fee());

        // The fee is kept aside so it is added after the discount and is never discounted itself.
        double envelopeTotal = reorderProductList.getDeliveryFee().getPrice();
        double total = 0;
        total += reorderProductList.getTotalPrice();
        // The discount applies to the item total before any fee. This path passes its items and a
        // null cart list.
        total = ShopUtils.applyDiscount(viewModel, total, null, reorderProductList.getItems());

        // The delivery fee is only charged below the threshold
        if (total >= viewModel.selectedIndex) {
            // Reached when the discounted total is at or above viewModel.selectedIndex, so no fee
            // is added. If the total is still under the free-delivery minimum, selectedIndex is
            // recorded as the condition. Example: with selectedIndex 100 and minimum 200, a total
            // of 150 records 100, and a total of 250 records nothing.
            if (total < reorderProductList.getMinimal_free_delivery_fee()) {
                request.setMinimal_free_delivery_fee_condition(viewModel.selectedIndex);
            }
        } else {
            // Below selectedIndex the fee is added: a total of 80 with a fee of 40 becomes 120,
            // and the condition stays 0.
            total += envelopeTotal;
        }

        request.setTotal_price(total);

        // Items are the reorder result's own list, shared with the response object.
        request.setItems(reorderProductList.getItems());

        return request;
    }

    /**
     * Builds a request from the saved cart. Totals and items come from ShopUtils.loadCart. Branch,
     * tier, fee and free-delivery minimum come from the shared ShopUtils.productList, which must
     * already be loaded. Each ProductOrder becomes exactly one Item whose products and add-ons are
     * rebuilt from that order's selections.
     */
    public static CheckoutRequest getInstance(Context context, PaymentViewModel viewModel) {
        Profile profile = ShopUtils.loadProfile(context);
        List<ProductOrder> productOrders = ShopUtils.loadCart(context);
        Address address = ShopUtils.loadSelectedAddress(context);

        // Static shared catalogue. A null value fails at the first getter below.
        ProductList productList = ShopUtils.productList;

        CheckoutRequest request = new CheckoutRequest();
        request.setTier_id(productList.getTier_id());
        request.setContact_name(profile.getFirstName() + " " + profile.getLastName());
        request.setMobile_number(profile.getMobileNumber());
        request.setAddress(address);
        if (viewModel.address.getValue() != null) {
            TaxAddress taxAddress = new TaxAddress();
            taxAddress.setId(viewModel.address.getValue().getTax_id());
            taxAddress.setTrue_tax_address_id(viewModel.address.getValue().getTax_id());
            request.setTax_address(taxAddress);
        }
        request.setBranch_id(productList.getBranch_id());
        request.setExtra_delivery_time(productList.isExtra_delivery_time());
        request.setPayment_type("cash_on_delivery");
        request.setDelivery_fee(productList.getDelivery_fee());

        request.setCoupons(viewModel.coupon.getValue());
        request.setPromotions(viewModel.promotion.getValue());
        request.setMinimal_free_delivery_fee(productList.getMinimal_free_delivery_fee());

        double envelopeTotal = productList.getDelivery_fee().getPrice();
        double total = 0;
        // The cart total is the sum of each order's calculateTotal, so quantities and option
        // prices count exactly as that method counts them.
        for (ProductOrder productOrder : productOrders) {
            total += productOrder.calculateTotal();
        }
        // This path passes the cart orders and a null item list to the discount step.
        total = ShopUtils.applyDiscount(viewModel, total, productOrders, null);

        // The delivery fee is only charged below the threshold
        if (total >= viewModel.selectedIndex) {
            // Same fee rule as the reorder path. At or above selectedIndex no fee is added, and a
            // total under the minimum records selectedIndex.
            if (total < productList.getMinimal_free_delivery_fee()) {
                request.setMinimal_free_delivery_fee_condition(viewModel.selectedIndex);
            }
        } else {
            // Below selectedIndex the fee is added to the discounted total.
            total += envelopeTotal;
        }

        double grandTotal = total;
        grandTotal += 0;
        request.setTotal_price(grandTotal);

        List<Item> itemList = new ArrayList<>();
        for (ProductOrder productOrder : productOrders) {
            Item item = new Item();
            item.setRemark(productOrder.remark);
            item.setQuantity(productOrder.quantity);
            // An order counts as a promotion exactly when promotionSelections is non-null, even if
            // that list is empty. The same test chooses the branch below.
            item.setIs_promotion(productOrder.promotionSelections != null);

            item.setFries(productOrder.fries);
            item.setBeverage(productOrder.beverage);
            item.setHappy_meal_toy(productOrder.toy);

            // add_ons starts as an empty list, so an order without side items sends an empty list
            // rather than null.
            item.setAdd_ons(new ArrayList<>());
            List<ProductList.GroupsItem> sideItems = productOrder.sideItems;
            if (sideItems != null && sideItems.size() > 0) {
                ArrayList<AddOnProduct> addOnProducts = new ArrayList<>();
                for (ProductList.GroupsItem sideItem : sideItems) {
                    AddOnProduct addOnProduct = new AddOnProduct();
                    addOnProduct.set_id(sideItem.get_id());
                    addOnProduct.setProduct_id(sideItem.getProduct_id());
                    addOnProduct.setProduct_code(sideItem.getProduct_code());
                    addOnProduct.setProduct_group(sideItem.getProduct_group());
                    addOnProduct.setProduct_set_type(sideItem.getProduct_set_type());
                    addOnProduct.setOriginal_price(sideItem.getOriginal_price());
                    addOnProduct.setPrice(sideItem.getPrice());

                    // Each side item is sent with quantity 1, whatever quantity the source item
                    // carried.
                    addOnProduct.setQuantity(1);

                    ArrayList<ProductList.GroupsItem> customizations = new ArrayList<>();
                    HashMap<String, List<ProductList.GroupsItem>> sideOptionMap = productOrder.sideOptionMap;
                    if (sideOptionMap != null && sideOptionMap.size() > 0) {
                        // A side item's options are looked up by its _id. A missing key or an
                        // empty map gives an empty customization list.
                        List<ProductList.GroupsItem> groupsItems = productOrder.sideOptionMap.get(sideItem.get_id());
                        if (groupsItems != null) {
                            customizations.addAll(groupsItems);
                        }
                    }
                    addOnProduct.setCustomizations(customizations);

                    addOnProducts.add(addOnProduct);
                }
                item.setAdd_ons(addOnProducts);
            }

            ArrayList<Product> productList1 = new ArrayList<>();

            if (productOrder.promotionSelections != null) {
                // Promotion lines send an empty basic id and take the promotion id from the first
                // product category, so productCategories must be non-empty.
                item.setBasic_products_id("");
                item.setPromotion_products_id(productOrder.productCategories.get(0).get_id());
                // One Product per selection group, built from its selectedItem, which must be
                // non-null.
                for (GroupSelection gs : productOrder.promotionSelections) {
                    Product product = new Product();
                    ProductList.GroupsItem selectedItem = gs.selectedItem;
                    product.set_Id(selectedItem.get_id());
                    product.setProduct_id(selectedItem.getProduct_id());
                    product.setProduct_code(selectedItem.getProduct_code());
                    product.setProduct_group(selectedItem.getProduct_group());
                    product.setProduct_set_type(selectedItem.getProduct_set_type());
                    product.setOriginal_price(selectedItem.getOriginal_price());
                    product.setPrice(selectedItem.getPrice());

                    ArrayList<ProductList.GroupsItem> customizations = new ArrayList<>();
                    List<ProductList.GroupsItem> groupsItems = gs.options;
                    if (groupsItems != null) {
                        for (ProductList.GroupsItem groupsItem : groupsItems) {
                            // Only options with a quantity above 0 are kept, so unselected options
                            // are dropped.
                            if (groupsItem.getQuantity() > 0) {
                                customizations.add(groupsItem);
                            }
                        }
                    }
                    product.setCustomizations(customizations);

                    productList1.add(product);
                }
            } else {
                // Non-promotion lines use the first category's id as the basic id and send an
                // empty promotion id.
                item.setBasic_products_id(productOrder.productCategories.get(0).get_id());
                item.setPromotion_products_id("");

                Product product = new Product();

                ArrayList<ProductList.GroupsItem> customizations = new ArrayList<>();

                HashMap<String, List<ProductList.GroupsItem>> optionGroups = productOrder.optionGroups;
                if (optionGroups != null) {
                    // Options from every group are merged into one list. Their order follows
                    // HashMap key iteration, which is not fixed.
                    for (String key : optionGroups.keySet()) {
                        List<ProductList.GroupsItem> groupsItems = productOrder.optionGroups.get(key);
                        // Each group list is iterated without a null check, so every key must map
                        // to a list.
                        for (ProductList.GroupsItem groupsItem : groupsItems) {
                            if (groupsItem.getQuantity() > 0) {
                                customizations.add(groupsItem);
                            }
                        }
                    }
                }
                product.setCustomizations(customizations);

                // With no chosen option, the category's single product is used and
                // is_product_single is set. Otherwise the chosen option supplies the product and
                // is_product_options is set. Exactly one of the two flags ends up true.
                if (productOrder.productOption == null) {
                    item.setIs_product_single(true);
                    product.set_Id(productOrder.productCategories.get(0).getProduct_single().get_id());
                    product.setProduct_id(productOrder.productCategories.get(0).getProduct_single().getProduct_id());
                    product.setProduct_code(productOrder.productCategories.get(0).getProduct_single().getProduct_code());
                    product.setProduct_group(productOrder.productCategories.get(0).getProduct_single().getProduct_group());
                    product.setProduct_set_type("");
                    product.setOriginal_price(productOrder.productCategories.get(0).getProduct_single().getOriginal_price());
                    product.setPrice(productOrder.productCategories.get(0).getProduct_single().getPrice());
                } else {
                    product.set_Id(productOrder.productOption.get_id());
                    item.setIs_product_options(true);
                    product.setProduct_id(productOrder.productOption.getProduct_id());
                    product.setProduct_code(productOrder.productOption.getProduct_code());
                    product.setProduct_group(productOrder.productOption.getProduct_group());
                    product.setProduct_set_type("");
                    product.setOriginal_price(productOrder.productOption.getOriginal_price());
                    product.setPrice(productOrder.productOption.getPrice());
                }

                productList1.add(product);
            }

            // A promotion line carries one Product per selection; a basic line carries exactly
            // one.
            item.setProducts(productList1);
            itemList.add(item);
        }

        request.setItems(itemList);
        return request;
    }

    public Address getAddress() {
        return address;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getContact_name() {
        return contact_name;
    }

    public List<String> getCoupons() {
        return coupons;
    }

    public ProductList.DeliveryFee getDelivery_fee() {
        return delivery_fee;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public String getTier_id() {
        return tier_id;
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

    /**
     * Wraps the coupon's object id in a one-element list. A null coupon leaves the current list
     * unchanged, so passing null cannot clear a coupon set earlier.
     */
    public void setCoupons(NewCouponResponse.Coupon coupon) {
        if (coupon != null) {
            List<String> items = new ArrayList<>();
            items.add(coupon.getObject_id());
            this.coupons = items;
        }
    }

    public void setDelivery_fee(ProductList.DeliveryFee delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setExtra_delivery_time(boolean extra_delivery_time) {
        this.extra_delivery_time = extra_delivery_time;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    /**
     * Wraps the promotion's id in a one-element list. A null promotion leaves any earlier list in
     * place.
     */
    public void setPromotions(Promotion promotion) {
        if (promotion != null) {
            List<String> items = new ArrayList<>();
            items.add(promotion.getId());
            this.promotions = items;
        }
    }

    public void setTax_address(TaxAddress tax_address) {
        this.tax_address = tax_address;
    }

    public void setTier_id(String tier_id) {
        this.tier_id = tier_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public TaxAddress getTax_address() {
        return tax_address;
    }

    public int getMinimal_free_delivery_fee() {
        return minimal_free_delivery_fee;
    }

    public void setMinimal_free_delivery_fee(int minimal_free_delivery_fee) {
        this.minimal_free_delivery_fee = minimal_free_delivery_fee;
    }

    public int getMinimal_free_delivery_fee_condition() {
        return minimal_free_delivery_fee_condition;
    }

    public void setMinimal_free_delivery_fee_condition(int minimal_free_delivery_fee_condition) {
        this.minimal_free_delivery_fee_condition = minimal_free_delivery_fee_condition;
    }
}
