/*
 * Stores a selected group item into the order being customised, in the slot chosen by the mapped
 * type, and then refreshes the customisation list.
 */
package app.ui.action;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import app.listener.ItemSelectListener;
import app.state.PageStateMapper;

public class GroupItemCallback implements ItemSelectListener {
    public final FoodDetailsFragment.ProductActionListener outer;
    public final int type;

    @Override
    public void onItemSelected(Object object) {
        ProductList.GroupsItem data = (ProductList.GroupsItem) object;
        // Mapped value 1 sets the beverage, 2 the fries and 4 the toy; any other value changes
        // nothing, but the list is still refreshed.
        switch (PageStateMapper.ordinal(this.type)) {
            case 1:
                this.outer.fragment.orderItem.beverage = data;
                break;
            case 2:
                this.outer.fragment.orderItem.fries = data;
                break;
            case 4:
                this.outer.fragment.orderItem.toy = data;
                break;
        }
        this.outer.fragment.refreshCustomizationList();
    }

    public GroupItemCallback(FoodDetailsFragment.ProductActionListener outer, int type) {
        this.outer = outer;
        this.type = type;
    }
}
