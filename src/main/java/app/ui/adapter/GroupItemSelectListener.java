/*
 * Checkbox handler that keeps one group item selected at a time. It clears the selected flag on
 * every item in the owner's list, reports the clicked item, then flips its flag and redraws.
 */
package app.ui.adapter;

import java.util.List;
import android.view.View;

import co.ralnotra.th.item.ProductList;

public class GroupItemSelectListener implements View.OnClickListener {

    public final ProductList.GroupsItem item;
    public final GroupItemAdapter owner;

    public GroupItemSelectListener(GroupItemAdapter owner, final ProductList.GroupsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The unchecked cast assumes owner.items holds only GroupsItem objects.
        for (ProductList.GroupsItem foodItem : (List<ProductList.GroupsItem>) owner.items)
            foodItem.setSelected(false);

        // The listener sees the list with every item unselected, because the clicked item's flag
        // is flipped after this call.
        if(owner.itemListener != null)
            owner.itemListener.onItemSelected(item);

        // When the item is in the list, the loop has just cleared it, so the flip marks it
        // selected.
        item.setSelected(!item.isSelected());
        owner.notifyDataSetChanged();
    }
}
