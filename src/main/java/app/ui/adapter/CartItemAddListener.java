/*
 * Click handler for a cart row's add button. It raises the item's quantity by one, with no upper
 * limit, and then persists and reports the whole cart.
 */
package app.ui.adapter;

import android.view.View;

import app.data.ShopUtils;
import app.util.ProductOrder;

public class CartItemAddListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final ProductOrder cartItem;

    public CartItemAddListener(CartAdapter owner, final ProductOrder cartItem) {
        this.owner = owner;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        // The item is changed in place inside owner.items, so the save on the next step writes the
        // new quantity.
        cartItem.quantity++;

        // Update the order list being saved
        ShopUtils.saveCart(owner.context, owner.items);

        if (owner.itemsCallback != null)
            owner.itemsCallback.onItemSelected(owner.items);

        // Redrawing happens last, after the cart has been saved and reported, so the rows show the
        // stored quantities.
        owner.notifyDataSetChanged();
    }
}
