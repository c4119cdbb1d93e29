/*
 * Plus-button handler for an ingredient row. It raises the quantity by one with no upper limit,
 * writes the new number into the row's TextView and reports the full ingredient list.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import co.ralnotra.th.item.ProductList;

public class IngredientIncreaseListener implements View.OnClickListener{
    public final ProductList.GroupsItem item;
    public final IngredientAdapter owner;
    public final TextView quantityView;

    public IngredientIncreaseListener(IngredientAdapter owner,
                                      final ProductList.GroupsItem item, final TextView quantityView) {
        this.owner = owner;
        this.item = item;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        item.setQuantity(item.getQuantity() + 1);
        // Only this TextView is updated and notifyDataSetChanged is not called, so the row changes
        // without rebinding the list.
        quantityView.setText(String.valueOf(item.getQuantity()));

        if(owner.ingredientsListener != null)
            owner.ingredientsListener.onItemSelected(owner.items);
    }
}
