/*
 * Makes the tapped GroupsItem the only selected item in a CheckableFoodAdapter. Every listed item
 * is cleared, the tapped one is set, any selectListener is told, and the whole list is rebound.
 * The cast assumes items holds only GroupsItem.
 */
package app.ui.adapter;

import java.util.List;
import android.view.View;

import co.ralnotra.th.item.ProductList;

public class GroupSelectClickListener implements View.OnClickListener {

    public final CheckableFoodAdapter adapter;
    public final ProductList.GroupsItem item;

    public GroupSelectClickListener(CheckableFoodAdapter adapter, ProductList.GroupsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        for (ProductList.GroupsItem groupsItem : (List<ProductList.GroupsItem>) this.adapter.items) {
            groupsItem.setSelected(false);
        }
        this.item.setSelected(true);
        if (this.adapter.selectListener != null) {
            adapter.selectListener.onItemSelected(this.item);
        }
        adapter.notifyDataSetChanged();

    }
}
