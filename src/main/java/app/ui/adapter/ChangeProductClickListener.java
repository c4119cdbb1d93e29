/*
 * Opens a ChangeProductDialog when a selectable customization row is tapped, listing the choices
 * that can replace that row's item. PageStateMapper.ordinal of the row's type picks both the title
 * resource and the choice source: 1 uses the beverage groups, 2 the fries option groups and 4 the
 * happy-meal toy list from ShopUtils. Each choice is unmarked, then marked if its id equals the id
 * of the item the fragment's orderItem currently holds. The pick comes back through a
 * GroupItemCallback built from the fragment's listener and the type.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.data.ShopUtils;
import app.ui.action.GroupItemCallback;
import app.util.CartItem;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.dialog.ChangeProductDialog;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import com.mobile.app.mcdelivery.R;

import app.util.StringUtils;

import app.state.PageStateMapper;

import java.util.ArrayList;
import java.util.List;

public class ChangeProductClickListener implements View.OnClickListener {
  public final CustomizationAdapter adapter;
  public final CartItem              item;
  public final int                   position;

  public ChangeProductClickListener(CustomizationAdapter adapter,
                                    CartItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      String id = item.id;
      int type = item.type;
      // The adapter's listener is cast to FoodDetailsFragment.ProductActionListener, so this
      // handler only works inside that fragment. Its fragment field supplies the log tag, the
      // order state and the activity.
      FoodDetailsFragment.ProductActionListener listener =
          (FoodDetailsFragment.ProductActionListener) adapter.listener;
      String tag = listener.fragment.tag;
      String message = StringUtils.concat("changeProduct: ", id);
      Log.i(tag, message);

      // This list stays empty when the ordinal matches none of 1, 2 or 4, or when the needed group
      // id or toy list is empty. The dialog is then shown with no choices, and for other ordinals
      // also with an empty title.
      List<ProductList.GroupsItem> groupsItemList = new ArrayList<>();// 这里是一个新的list
      // 这个dialog是产品变化的弹出框
      ChangeProductDialog changeProductDialog = new ChangeProductDialog();
      changeProductDialog.productOption = listener.fragment.orderItem.productOption;
      changeProductDialog.category = type;
      String title = "";
      // 根据类型选择标题
      switch (PageStateMapper.ordinal(type)) {
        case 1:
          title = listener.fragment.getString(R.string.food_details_beverage);
          break;
        case 2:
          title = listener.fragment.getString(R.string.food_details_fries);
          break;
        case 4:
          title = listener.fragment.getString(R.string.food_details_toy);
          break;
      }
      changeProductDialog.title = title;
      changeProductDialog.callback = new GroupItemCallback(listener,type);
      // 根据类型加载可选列表，并标记当前选中项
      switch (PageStateMapper.ordinal(type)) {
        case 1:
          // 通过ID，找到beverage组
          if (!TextUtils
              .isEmpty(listener.fragment.orderItem.productOption.getBeverage_group_id())) {
            groupsItemList = ShopUtils.getBeverageGroups(
                listener.fragment.orderItem.productOption.getBeverage_group_id());
            for (ProductList.GroupsItem groupsItem : groupsItemList) {
              // Each choice is cleared before the id check. Afterwards, only choices whose id
              // equals the current beverage's id are shown as selected, whatever flags the list
              // held before.
              groupsItem.setSelected(false);

              // orderItem.beverage must be set whenever the beverage group id is present.
              if (listener.fragment.orderItem.beverage.get_id()
                  .equals(groupsItem.get_id())) {
                groupsItem.setSelected(true);
              }
            }
          }

          break;
        case 2:
          if (!TextUtils.isEmpty(
              listener.fragment.orderItem.productOption.getFries_option_group_id())) {
            groupsItemList = ShopUtils.getFriesOptionGroups(
                listener.fragment.orderItem.productOption.getFries_option_group_id());
            for (ProductList.GroupsItem groupsItem : groupsItemList) {
              groupsItem.setSelected(false);

              if (listener.fragment.orderItem.fries.get_id().equals(
                  groupsItem.get_id())) {
                groupsItem.setSelected(true);
              }
            }
          }

          break;
        case 4:

          // The toy choices come straight from ShopUtils.productList rather than from a group id
          // lookup. Selection marks are therefore written onto that list's own items.
          if (ShopUtils.productList.getHappy_meal_toys().size() > 0) {
            groupsItemList = ShopUtils.productList.getHappy_meal_toys();

            for (ProductList.GroupsItem groupsItem : groupsItemList) {
              groupsItem.setSelected(false);

              if (listener.fragment.orderItem.toy.get_id().equals(
                  groupsItem.get_id())) {
                groupsItem.setSelected(true);
              }
            }
          }
          break;
      }
      // The list is assigned after the switch, so the dialog receives it with its selection marks
      // already set.
      changeProductDialog.groups = groupsItemList;
      FragmentManager fm = listener.fragment.getActivity()
          .getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      // The dialog is shown through a new transaction on the activity's support fragment manager
      // under the tag "dialog". getActivity() must be non-null, so the fragment has to be attached
      // when the row is tapped.
      changeProductDialog.show(ft, "dialog");
    }
  }
}
