/*
 * Holds one product being ordered with every chosen part (option, option groups, promotion
 * selections, beverage, fries, toy, side items with their options, remark and quantity) and
 * derives three results from them. buildSummary writes one text line per chosen part, with nested
 * option lines indented by a tab. addDisplayRow turns a group item into a CartItem row whose price
 * text is relative to the set's included price. calculateTotal picks a pricing branch from
 * ShopUtils flags set for the first category, adds the extras, and multiplies by quantity.
 */
package app.util;

import android.text.TextUtils;

import app.data.ShopUtils;
import co.ralnotra.th.MyApplication;
import co.ralnotra.th.item.ProductList.GroupsItem;
import co.ralnotra.th.item.ProductList.ProductCategoryItem;
import co.ralnotra.th.item.ProductList.ProductCategoryItem.ProductOption;

import com.mobile.app.mcdelivery.R;

import java.util.HashMap;
import java.util.List;

public class ProductOrder {
	public List<ProductCategoryItem> productCategories;
	public ProductOption productOption;
	public List<GroupSelection> promotionSelections;
	/**
	 * Keyed by category id; calculateTotal looks up each ProductCategoryItem's _id here.
	 */
	public HashMap<String, List<GroupsItem>> optionGroups;
	public GroupsItem beverage;
	public GroupsItem fries;
    public GroupsItem toy;
	public List<GroupsItem> sideItems;
	/**
	 * Keyed by a side item's _id, holding that side's option items.
	 */
	public HashMap<String, List<GroupsItem>> sideOptionMap;
	public String remark;
	public String title;
	/**
	 * Multiplies the whole total, so a quantity of 0 prices the order at 0.
	 */
	public int quantity;

	public String buildSummary() {
		String summary = "";

		if(productOption != null && !TextUtils.isEmpty(productOption.getLabel())) {
			summary += "- " + productOption.getLabel() + "\n";
		}
		if(optionGroups != null) {
			// HashMap key order is unspecified, so option groups may appear in any order in the
			// summary.
			for(String category : optionGroups.keySet()) {
				for(GroupsItem item : optionGroups.get(category)) {
					// Only items with a positive quantity are listed, for example "- Cheese x 2".
					if(item.getQuantity() > 0) {
						summary += "- " + item.getLabel() + " x " + item.getQuantity() + "\n";
					}
				}
			}
		}
		if(promotionSelections != null) {
			for(GroupSelection si : promotionSelections) {
				// Each selection must have a non-null selectedItem, otherwise this line throws.
				if(!TextUtils.isEmpty(si.selectedItem.getLabel())) {
					summary += "- " + si.selectedItem.getLabel() + " " + "\n";
					if (si.options != null) {
						for (GroupsItem opt : si.options) {
							if (opt.getQuantity() > 0) {
								summary += "\t- " + opt.getLabel() + " x " + opt.getQuantity()  + "\n";

							}
						}
					}
				}
			}
		}

		// Fries and beverage are listed whenever set, even with an empty label, unlike the toy
		// below.
		if(fries != null) {
			summary += "- " + this.fries.getLabel() + " " + "\n";
		}
		if(beverage != null) {
			summary += "- " + this.beverage.getLabel() + " " + "\n";
		}

		if(toy != null && !TextUtils.isEmpty(toy.getLabel())) {
			summary += "- " + toy.getLabel() + "\n";
		}

		if(sideItems != null) {

			for (GroupsItem sd : sideItems) {
				summary += "- " + sd.getLabel() + " " + "\n";
				// A side's options are found by its id and, like other options, only listed when
				// their quantity is above 0.
				if(sideOptionMap != null && sideOptionMap.get(sd.get_id()) != null) {
					for(GroupsItem sdo : sideOptionMap.get(sd.get_id())) {
						if(sdo.getQuantity() > 0) {
							summary += "\t- " + sdo.getLabel() + " x " + sdo.getQuantity() + "\n";
						}
					}
				}
			}
		}
		if(!TextUtils.isEmpty(remark)) {
			// The remark goes last, marked with "* " instead of "- ".
			summary += "* ";
			summary += remark;
			summary += "\n";
		}
		return summary;
	}

	/**
	 * Types 2, 3 and 5 get a price text and may become selectable; any other type keeps only
	 * title, image, details, id and type.
	 */
	public final void addDisplayRow(List dialogs, GroupsItem item, int adapterType) {

        CartItem d = new CartItem();
        d.title = item.getLabel();
        d.image = item.getFeatured_image();
        d.details = "";
        d.id = item.get_id();
        d.type = adapterType;

        if(adapterType == 2) {
            if(productOption != null) {
                // Shows only the price above the set's beverage price, for example 35 against 20
                // gives "+ " and the formatted 15, while 20 or less shows the included text.
                d.price = item.getPrice() - productOption.getSet_beverage_price() <= 0
                        ? MyApplication.appContext.getString(R.string.mcdelivery_order_included)
                        : "+ " + ShopUtils.formatBahtWithSymbol((item.getPrice() - productOption.getSet_beverage_price()));
                // Selectable only when the option names a beverage group and more than one
                // beverage group is found for it.
                if (!TextUtils.isEmpty(productOption.getBeverage_group_id()) &&
                        ShopUtils.getBeverageGroups(productOption.getBeverage_group_id()).size() > 1) {
                    d.selectable = true;
                }
            }
        }

        if(adapterType == 3) {
            // An item with an empty product id counts as included; otherwise its full price is
            // shown.
            d.price = TextUtils.isEmpty(item.getProduct_id()) ? MyApplication.appContext.getString(R.string.mcdelivery_order_included) : ShopUtils.formatBahtWithSymbol((item.getPrice()));
            if(productOption != null && !TextUtils.isEmpty(productOption.getFries_option_group_id()) &&
                    ShopUtils.getFriesOptionGroups(productOption.getFries_option_group_id()).size() > 1) {
                d.selectable = true;
            }
        }

        // A toy row needs a product option; it is marked disabled even when it becomes selectable
        // because toys exist.
        if(adapterType == 5 && productOption != null) {
            d.price = item.getPrice() - productOption.getSet_toy_price() <= 0
                ? MyApplication.appContext.getString(R.string.mcdelivery_order_included)
                : "+ " + ShopUtils.formatBahtWithSymbol(item.getPrice() - productOption.getSet_toy_price());
            if (ShopUtils.productList.getHappy_meal_toys().size() > 0) {
                d.selectable = true;
            }
            d.enabled = false;
        }

        dialogs.add(d);
	}

	public double calculateTotal() {
		double total = 0;
		// productCategories must be non-null and non-empty, since get(0) runs before the null
		// check below.
		ShopUtils.updateProductFlags(productCategories.get(0));
		if ((ShopUtils.hasSingleWithOptions || ShopUtils.hasSingleOnly)
				&& productCategories != null && productCategories.size() > 0) {
			for (ProductCategoryItem item : productCategories) {
				// total is assigned, not added to, for each category, so the result comes from the
				// last category in the list.
				total = item.getProduct_single().getPrice();
				if (productOption != null) {
					// A chosen option's set price replaces the single price; for example single
					// 59, set 129 and one group item at 10 with quantity 2 gives 149.
					total = productOption.getSet_price();
				}

				if(optionGroups != null) {
					List<GroupsItem> groups = optionGroups.get(item.get_id());
					if (groups != null) {
						for (int i = 0; i < groups.size(); i++) {
							GroupsItem group = groups.get(i);
							total += (group.getPrice() * group.getQuantity());
						}
					}
				}
			}
		} else if (ShopUtils.hasOptionsOnly) {
			if (productOption != null) {
				// With options only and no chosen option, the base stays 0.
				total = productOption.getSet_price();
			}
		} else if (ShopUtils.hasPromotionOptions) {
			if (promotionSelections != null) {
				for (int i = 0; i < promotionSelections.size(); i++) {
					GroupSelection promotionSelection = promotionSelections.get(i);
					List<GroupsItem> optionItems = promotionSelection.options;
					if (optionItems != null) {
						if (optionItems != null) {
							for (int j = 0; j < optionItems.size(); j++) {
								GroupsItem optionItem = optionItems.get(j);
								total += (optionItem.getPrice() * optionItem.getQuantity());
							}
						}
					}
					// Selection i is priced against the i-th promotion product option of the first
					// category, so that list needs at least as many entries as
					// promotionSelections.
					total += productCategories.get(0).getPromotion_product_options().get(i).getSet_option_price();

					if(promotionSelection.selectedItem.getPrice() > productCategories.get(0).getPromotion_product_options().get(i).getSet_option_price()) {
						// Only the excess over the set option price is added; for example a set
						// option price of 50 and a selected item at 65 give 50 plus 15.
						total +=  promotionSelection.selectedItem.getPrice() - productCategories.get(0).getPromotion_product_options().get(i).getSet_option_price();
					}
				}
			}
		}
		if(toy != null) {
            if (productOption != null) {
                // With an option, only the amount above the set toy price is added, for example a
                // toy at 30 against 25 adds 5; without an option the full toy price is added.
                if(toy.getPrice() > productOption.getSet_toy_price()) {
                    total += (toy.getPrice() - productOption.getSet_toy_price());
                }
            } else {
                total += toy.getPrice();
			}
		}
		if(beverage != null) {
            if (productOption != null) {
                // The beverage follows the same rule as the toy, using the set beverage price.
                if (beverage.getPrice() > productOption.getSet_beverage_price()) {
                    total += (beverage.getPrice() - productOption.getSet_beverage_price());
                }
            } else {
                total += beverage.getPrice();
            }
		}
		if(fries != null) {
			// Fries are always added at their full price.
			total += fries.getPrice();
		}
		if(sideItems != null) {
			for(GroupsItem item : sideItems) {
				// Each side adds its own price plus price times quantity for each of its options.
				total += item.getPrice();
				if(sideOptionMap != null) {
					List<GroupsItem> group = sideOptionMap.get(item.get_id());
					if(group != null) {
						for (int i = 0; i < group.size(); i++) {
							GroupsItem option = group.get(i);
							total += (option.getPrice() * option.getQuantity());
						}
					}
				}
			}
		}
		// For example, a unit total of 149 with quantity 2 returns 298.
		return total * quantity;
	}
}
