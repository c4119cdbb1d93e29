/*
 * Stores a loaded list of group items into the order being customised, then refreshes the
 * customisation list. The mapped type picks the target: the option groups or the side options
 * under the stored key, or the options of the promotion selection at the stored index.
 */
package app.ui.action;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import app.listener.ItemSelectListener;
import app.state.PageStateMapper;

import java.util.HashMap;
import java.util.List;

public class GroupsLoadCallback implements ItemSelectListener {

    public final FoodDetailsFragment.ProductActionListener outer;
    public final String key;
    public final int type;
    public final int index;

    @Override
    public void onItemSelected(Object object) {
        List<ProductList.GroupsItem> data = (List<ProductList.GroupsItem>) object;
        // The fresh map is used only when the target map is still null; otherwise the list goes
        // into the existing map and replaces any earlier list under the same key.
        HashMap<String, List<ProductList.GroupsItem>> map = new HashMap<>();
        map.put(this.key, data);
        // other types carry no group list
        switch (PageStateMapper.ordinal(this.type)) {
            case 0:
                if (this.outer.fragment.orderItem.optionGroups == null)
                    this.outer.fragment.orderItem.optionGroups = map;
                else
                    this.outer.fragment.orderItem.optionGroups.put(this.key, data);
                break;
            case 3:
                if (this.outer.fragment.orderItem.sideOptionMap == null)
                    this.outer.fragment.orderItem.sideOptionMap = map;
                else
                    this.outer.fragment.orderItem.sideOptionMap.put(this.key, data);
                break;
            case 5:
                // The index must lie within the promotion selections, and that entry's options are
                // replaced outright.
                List<ProductList.GroupsItem> atata = this.outer.fragment.orderItem.promotionSelections.get(this.index).options;
                this.outer.fragment.orderItem.promotionSelections.get(this.index).options = data;
                break;
        }
        this.outer.fragment.refreshCustomizationList();
    }

    public GroupsLoadCallback(FoodDetailsFragment.ProductActionListener outer, String key, int type, int index) {
        this.outer = outer;
        this.key = key;
        this.type = type;
        this.index = index;
    }
}
