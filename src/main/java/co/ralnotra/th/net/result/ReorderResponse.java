/*
 * Holds the server's reply to a reorder request: the branch, delivery fee, free-delivery threshold
 * and condition, order number, tier and the reordered items, wrapped as the payload type of
 * BaseResponse. Gson fills the fields from JSON, matching snake-case keys by field name, so
 * renaming a field changes which key it reads. Besides plain accessors, getTotalPrice recomputes
 * the order total from the item lines.
 */
package co.ralnotra.th.net.result;

import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.ProductList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReorderResponse extends BaseResponse<ReorderResponse.Result> {
	
	public class Result {
		
		private String branch_id;
		private ProductList.DeliveryFee delivery_fee;
		private List<CheckoutRequest.Item> items;
		/**
		 * The annotation keeps the JSON key fixed while the field uses a camelCase name; the other
		 * fields carry no annotation, so their names must equal the keys.
		 */
		@SerializedName("minimal_free_delivery_fee_condition")
		private ProductList.MinimalFreeDeliveryFeeCondition minimalFreeDeliveryFeeCondition;
		private int minimal_free_delivery_fee;
		private String order_number;
		private boolean extra_delivery_time;
		private String tier_id;
		
		public boolean isExtra_delivery_time() {
			return extra_delivery_time;
		}

		public String getBranch_id() {
			return branch_id;
		}

		public ProductList.DeliveryFee getDeliveryFee() {
			return delivery_fee;
		}

		public List<CheckoutRequest.Item> getItems() {
			return items;
		}

        public ProductList.MinimalFreeDeliveryFeeCondition getMinimalFreeDeliveryFeeCondition() {
            return minimalFreeDeliveryFeeCondition;
        }

        public int getMinimal_free_delivery_fee() {
			return minimal_free_delivery_fee;
		}

		public String getOrder_number() {
			return order_number;
		}

		public String getTier_id() {
			return tier_id;
		}

        /**
         * Sums each item's unit price, built from its products, their customizations and its
         * extras, then multiplied by the item quantity. The items list is read directly, so it
         * must already be set.
         */
        public double getTotalPrice() {
            double fSummaryPrice = 0;
            double fActualProductPrice;
            for (CheckoutRequest.Item item : items) {
                fActualProductPrice = 0;
                // An item with no products keeps a unit price of zero, so its beverage, fries, toy
                // and add-ons are skipped as well and the item adds nothing.
                if (item.getProducts().size() > 0) {
                    for (CheckoutRequest.Product product : item.getProducts()) {
                        // Each product's base price is added once, with no per-product quantity
                        // factor.
                        fActualProductPrice += product.getPrice();

                        List<ProductList.GroupsItem> customizations = product.getCustomizations();
                        if (customizations != null) {
                            for (int i = 0; i < customizations.size(); i++) {
                                ProductList.GroupsItem groupsItem = customizations.get(i);
                                // A customization counts quantity times price, for example 2 extra
                                // cheese at 10 adds 20.
                                double customizedQuantity = groupsItem.getQuantity();
                                fActualProductPrice += customizedQuantity * groupsItem.getPrice();
                            }
                        }
                    }

                    // Beverage, fries and toy are each optional and counted as quantity times
                    // price, like customizations.
                    if (item.getBeverage() != null) {
                        double beveragePrice = item.getBeverage().getPrice();
                        double beverageQuantity = item.getBeverage().getQuantity();
                        fActualProductPrice = fActualProductPrice + (beverageQuantity * beveragePrice);
                    }

                    if (item.getFries() != null) {
                        double friesPrice = item.getFries().getPrice();
                        double friesQuantity = item.getFries().getQuantity();
                        fActualProductPrice = fActualProductPrice + (friesQuantity * friesPrice);
                    }

                    if (item.getHappy_meal_toy() != null) {
                        double happyToyPrice = item.getHappy_meal_toy().getPrice();
                        double happyToyQuantity = item.getHappy_meal_toy().getQuantity();
                        fActualProductPrice = fActualProductPrice + (happyToyQuantity * happyToyPrice);
                    }

                    if (item.getAdd_ons() != null) {
                        for (CheckoutRequest.AddOnProduct addOnProduct : item.getAdd_ons()) {
                            // An add-on's base price is added once, then its own customizations
                            // are weighted by quantity, the same way as a product's.
                            fActualProductPrice += addOnProduct.getPrice();

                            List<ProductList.GroupsItem> customizationsAddOn = addOnProduct.getCustomizations();
                            if (customizationsAddOn != null) {
                                for (int i = 0; i < customizationsAddOn.size(); i++) {
                                    ProductList.GroupsItem groupsItem = customizationsAddOn.get(i);
                                    double customizationQuantity = groupsItem.getQuantity();
                                    fActualProductPrice += customizationQuantity * groupsItem.getPrice();
                                }
                            }
                        }
                    }
                }

                // Example: product 50, customization 2 × 10 and beverage 1 × 20 give a unit price
                // of 90, and an item quantity of 2 adds 180 to the total.
                fSummaryPrice += item.getQuantity() * fActualProductPrice;
            }

            return fSummaryPrice;
        }

		public void setTier_id(String tier_id) {
			this.tier_id = tier_id;
		}

		public void setBranch_id(String branch_id) {
			this.branch_id = branch_id;
		}

		/**
		 * The setter name differs from the field name; Gson ignores setters and writes the
		 * delivery_fee field directly.
		 */
		public void setDeliveryFee(ProductList.DeliveryFee delivery_fee) {
			this.delivery_fee = delivery_fee;
		}

		public void setItems(List<CheckoutRequest.Item> items) {
			this.items = items;
		}

		public void setOrder_number(String order_number) {
			this.order_number = order_number;
		}

		public void setExtra_delivery_time(boolean extra_delivery_time) {
			this.extra_delivery_time = extra_delivery_time;
		}
	}
}
