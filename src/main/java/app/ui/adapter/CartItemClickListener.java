/*
 * Click handler for a whole cart row. It forwards that row's item to the owner's itemCallback, if
 * one is set, and changes nothing itself.
 */
package app.ui.adapter;

import android.view.View;

import app.util.ProductOrder;

public class CartItemClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final ProductOrder cartItem;

    public CartItemClickListener(CartAdapter owner, final ProductOrder cartItem) {
        this.owner = owner;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(final View v) {
        // The callback is read at click time, so a callback set after binding still receives
        // clicks.
        if (owner.itemCallback != null)
            owner.itemCallback.onItemSelected(cartItem);
    }
}
