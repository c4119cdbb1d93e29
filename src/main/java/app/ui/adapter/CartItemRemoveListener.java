/*
 * Click handler for a cart row's minus button. It lowers the quantity but never below one, and the
 * delete handler is the way to take an item out.
 */
package app.ui.adapter;

import android.view.View;

import app.data.ShopUtils;
import app.util.ProductOrder;

public class CartItemRemoveListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final ProductOrder cartItem;

    public CartItemRemoveListener(CartAdapter owner, final ProductOrder cartItem) {
        this.owner = owner;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(View v) {
        // At a quantity of 1 the click does nothing: nothing is saved, reported or redrawn. From 3
        // it goes to 2, and then the cart is saved and reported.
        if (cartItem.quantity > 1) {
            cartItem.quantity--;

            // Update the order list being saved
            ShopUtils.saveCart(owner.context, owner.items);

            if (owner.itemsCallback != null)
                owner.itemsCallback.onItemSelected(owner.items);

            owner.notifyDataSetChanged();
        }
    }
}
