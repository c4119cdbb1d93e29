/*
 * Handles a tap on a FoodSelectAdapter tile and does nothing while the adapter has no
 * selectListener.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.ProductList;

public class GroupClickListener implements View.OnClickListener {

    public final FoodSelectAdapter adapter;
    public final ProductList.GroupsItem item;

    public GroupClickListener(FoodSelectAdapter adapter, ProductList.GroupsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectListener != null) {
            // For example, with limit 2 and selectedCount 2, a tap on an unselected limited item
            // is ignored, while a tap on a selected one deselects it and drops the count to 1.
            if (item.islimit()) {
                // Once the limit is reached only deselecting is allowed
                if (adapter.selectedCount >= adapter.limit && !item.isSelected()) {
                    return;
                }
                FoodSelectAdapter.toggleSelection(adapter, item);
            } else {
                // Items without the limit flag toggle without changing selectedCount.
                item.setSelected(!item.isSelected());
                adapter.selectListener.onItemSelected(item);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
