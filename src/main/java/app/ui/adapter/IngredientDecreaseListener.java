/*
 * Minus-button handler for an ingredient row. It lowers the quantity by one, but not below zero,
 * then shows the new number and reports the full list.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import co.ralnotra.th.item.ProductList;

public class IngredientDecreaseListener implements View.OnClickListener {
    public final ProductList.GroupsItem item;
    public final IngredientAdapter owner;
    public final TextView quantityView;

    public IngredientDecreaseListener(IngredientAdapter owner, final ProductList.GroupsItem item,
                                      final TextView quantityView) {
        this.owner = owner;
        this.item = item;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        // At zero the quantity and text stay as they are, so a tap on 0 leaves 0.
        if(item.getQuantity() > 0) {
            item.setQuantity(item.getQuantity() - 1);
            quantityView.setText(String.valueOf(item.getQuantity()));
        }

        // The list is reported even when nothing changed, so the listener hears every tap.
        if(owner.ingredientsListener != null)
            owner.ingredientsListener.onItemSelected(owner.items);
    }
}
