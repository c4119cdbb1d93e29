/*
 * Opens an IngredientDialog for a customizable row, first filling each customization group's
 * quantity from what the order already saved. The row's type picks the source. Type 1 walks every
 * product category of orderItem and reads optionGroups by category id. Type 4 finds side items
 * whose id equals the row id and reads sideOptionMap under that id. Type 6 reads the options of
 * the promotion selection at the row position. Other types show an empty dialog. A
 * GroupsLoadCallback holding the row id, type and position receives the result.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.data.ShopUtils;
import app.ui.action.GroupsLoadCallback;
import app.util.CartItem;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.dialog.IngredientDialog;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomizationClickListener implements View.OnClickListener {
  public final CustomizationAdapter adapter;
  public final CartItem              item;
  public final int                   position;

  public CustomizationClickListener(CustomizationAdapter adapter, CartItem item,
                                    int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {

      String id = item.id;
      String name = item.title;
      int pageType = item.type;
      // The adapter position doubles as the index into orderItem.promotionSelections for page type 6, and
      // it is passed on to the callback.
      int foodType = position;

      FoodDetailsFragment.ProductActionListener listener =
          (FoodDetailsFragment.ProductActionListener) adapter.listener;
      String tag = listener.fragment.tag;
      String message = StringUtils.concat("customize: ", id);
      Log.i(tag, message);

      // 按已保存的选择回填数量，没有记录时数量清零
      List<ProductList.GroupsItem> groupsItemList = new ArrayList<>();
      // groupsItemList is replaced for each category that has a customization group id. The list
      // handed to the dialog is therefore the one from the last such category, although every such
      // category's groups get their quantities set.
      if (pageType == 1) {
        for (ProductList.ProductCategoryItem categoryItem : listener.fragment.orderItem.productCategories) {
          String groupId = categoryItem.getProduct_single()
              .getCustomization_group_id();
          if (!TextUtils.isEmpty(groupId)) {
            groupsItemList = ShopUtils.getCustomizationGroups(groupId);
            for (ProductList.GroupsItem groupsItem : groupsItemList) {
              HashMap<String, List<ProductList.GroupsItem>> customizations =
                  listener.fragment.orderItem.optionGroups;
              if (customizations != null && customizations.get(categoryItem.get_id()) != null) {
                for (ProductList.GroupsItem saved : customizations
                    .get(categoryItem.get_id())) {
                  if (groupsItem.get_id().equals(saved.get_id())) {
                    // If several saved entries share this id, the last one's quantity wins.
                    groupsItem.setQuantity(saved.getQuantity());
                  }
                }
                // Once the saved map has an entry for this category, groups with no saved match
                // keep their current quantity. Zero is set when the map or that entry is missing.
                continue;
              }
              groupsItem.setQuantity(0);
            }
          }
        }
      } else if (pageType == 4) {
        // sideItems is scanned in full. If several side items share the row id, the last match
        // supplies the dialog list.
        for (ProductList.GroupsItem optionItem : listener.fragment.orderItem.sideItems) {
          // Matches the option by id, and its quantities come from sideOptionMap under that
          // same id.
          if (optionItem.get_id().equals(id)) {
            groupsItemList = ShopUtils
                .getCustomizationGroups(optionItem.getCustomization_group_id());
            for (ProductList.GroupsItem groupsItem : groupsItemList) {
              HashMap<String, List<ProductList.GroupsItem>> customizations =
                  listener.fragment.orderItem.sideOptionMap;
              if (customizations != null && customizations.get(id) != null) {
                for (ProductList.GroupsItem saved : customizations.get(id)) {
                  if (groupsItem.get_id().equals(saved.get_id())) {
                    groupsItem.setQuantity(saved.getQuantity());
                  }
                }
                continue;
              }
              groupsItem.setQuantity(0);
            }
          }
        }
      } else if (pageType == 6) {
        // foodType must be a valid index into promotionSelections.
        String groupId = listener.fragment.orderItem.promotionSelections.get(foodType)
            .selectedItem.getCustomization_group_id();
        if (!TextUtils.isEmpty(groupId)) {
          groupsItemList = ShopUtils.getCustomizationGroups(groupId);
          for (ProductList.GroupsItem groupsItem : groupsItemList) {
            // For type 6, a non-null options list counts as a saved record even when it is empty,
            // so unmatched groups keep their current quantity. Only a null list resets them to
            // zero.
            if (listener.fragment.orderItem.promotionSelections.get(foodType).options != null) {
              List<ProductList.GroupsItem> customizations =
                  listener.fragment.orderItem.promotionSelections.get(foodType).options;
              if (customizations != null) {
                for (ProductList.GroupsItem saved : customizations) {
                  if (groupsItem.get_id().equals(saved.get_id())) {
                    groupsItem.setQuantity(saved.getQuantity());
                  }
                }
              }
              continue;
            }
            groupsItem.setQuantity(0);
          }
        }
      }

      IngredientDialog ingredientDialog = new IngredientDialog();
      // The dialog receives the same list object whose quantities were just set, so those are the
      // values it starts with.
      ingredientDialog.ingredients = groupsItemList;
      ingredientDialog.title = name;
      // The callback gets the position as foodType. For type 6, that position must still index the
      // same promotion selection when the dialog reports back.
      ingredientDialog.callback = new GroupsLoadCallback(listener, id, pageType,
                                                         foodType);
      FragmentManager fm = listener.fragment.getActivity()
          .getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      ingredientDialog.show(ft, "dialog");
    }
  }
}
