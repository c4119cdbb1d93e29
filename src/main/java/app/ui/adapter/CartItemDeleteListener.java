/*
 * Delete handler for a cart row. It asks for confirmation in a dialog, and only the OK choice
 * removes the item, saves the cart, redraws the list and reports the remaining items.
 */
package app.ui.adapter;

import android.view.View;

import app.data.ShopUtils;
import app.listener.RetryListener;
import app.ui.base.BaseActivity;
import app.util.ProductOrder;

import com.mobile.app.mcdelivery.R;

public class CartItemDeleteListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final ProductOrder cartItem;

    public CartItemDeleteListener(CartAdapter owner, final ProductOrder cartItem) {
        this.owner = owner;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(final View v) {
        // The owner's context must be a BaseActivity; any other context makes this cast throw a
        // ClassCastException.
        ShopUtils.showDialogNoTitle((BaseActivity) owner.context,
                owner.context.getString(R.string.mcdelivery_cart_delete_prompt),
                owner.context.getString(R.string.btn_cancel), new RetryListener() {
                    // Cancel leaves the cart untouched, and nothing is saved or reported.
                    @Override
                    public void onRetry() {

                    }
                },
                owner.context.getString(R.string.btn_ok), new RetryListener() {
                    @Override
                    public void onRetry() {
                        // List.remove matches by equals and drops only the first match, so the
                        // save that follows writes the list without this item.
                        owner.items.remove(cartItem);

                        ShopUtils.saveCart(owner.context, owner.items);

                        owner.notifyDataSetChanged();

                        if (owner.itemsCallback != null)
                            owner.itemsCallback.onItemSelected(owner.items);
                    }
                }
        );
    }
}
