/*
 * Refreshes the order screen's cart widgets: the badge and count text from the fragment's cart
 * count, the total from the stored cart, and an optional slide-in of the cart bar. run() reposts
 * the work onto the cart-count view, so the widget updates happen on the UI thread whichever
 * thread calls run().
 */
package app.ui.action;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.ui.order.McDeliveryOrderFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.util.ProductOrder;

import java.util.List;

public class CartRefreshTask implements Runnable {

    public final McDeliveryOrderFragment fragment;

    public final boolean animate;

    public CartRefreshTask(McDeliveryOrderFragment fragment, boolean animate) {
        this.fragment = fragment;
        this.animate = animate;
    }

    @Override
    public void run() {
        this.fragment.tvCartCount.post(new Runnable() {
            @Override
            public void run() {
                // Left padding is half the delivery icon's width less 5 pixels, so a 60-pixel icon
                // gives 25.
                fragment.tvCartCount.setPadding(fragment.ivDelivery.getWidth() / 2 - 5, 0, 0, 0);
                fragment.tvAppBarCartNumber.setVisibility(fragment.cartCount > 0 ? View.VISIBLE : View.INVISIBLE);

                fragment.tvAppBarCartNumber.setText(String.valueOf(fragment.cartCount));
                fragment.tvCartCount.setText(String.valueOf(fragment.cartCount));

                double cartAmount = 0;
                // The total is summed from the stored cart on every refresh and does not depend on
                // cartCount; an empty cart gives 0.
                List<ProductOrder> cartList = ShopUtils.loadCart(MyApplication.appContext);

                for (ProductOrder orderItem : cartList) {
                    // Each cart item must have at least one product category, since the first one
                    // is always read.
                    ShopUtils.updateProductFlags(orderItem.productCategories.get(0));
                    cartAmount += orderItem.calculateTotal();
                }

                fragment.tvCartAmount.setText(ShopUtils.formatBahtWithSymbol(cartAmount));

                boolean animate = CartRefreshTask.this.animate;
                fragment.llShoppingCart.setVisibility(View.VISIBLE);

                if (animate) {
                    // Clearing first lets a repeated refresh restart the slide-in instead of
                    // stacking it on one still running.
                    fragment.llShoppingCart.clearAnimation();

                    Animation slideIn = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_in_right);
                    fragment.llShoppingCart.startAnimation(slideIn);
                }
            }

        });
    }
}
