/*
 * Applies a successful unlike on the product-details screen: the toolbar shows the unliked icon,
 * the favourite flag is cleared, and every favourite for this product is removed from the shared
 * product list.
 */
package app.ui.action;

import android.text.TextUtils;

import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import java.util.Iterator;

public class FoodUnlikeResponse implements ApiListener {

    public final FoodDetailsFragment fragment;

    public FoodUnlikeResponse(FoodDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        this.fragment.hideLoading();
        if (response.isValid()) {
            this.fragment.appToolbar.setRightIconDrawable(R.drawable.unlike);
            this.fragment.isFavourite = false;

            // Removal goes through the iterator so the list can shrink during the scan without a
            // concurrent-modification error.
            Iterator<Favourite> favourite_products_itr = ShopUtils.productList.getMember_favourite_products().iterator();
            while (favourite_products_itr.hasNext()) {
                Favourite favouriteProduct = favourite_products_itr.next();

                String productId = "";
                // The promotion id wins when non-empty, else the plain product id is used,
                // matching the order in which FoodLikeResponse stores them.
                if (!TextUtils.isEmpty(favouriteProduct.getMc_delivery_promotion_product_id())) {
                    productId = favouriteProduct.getMc_delivery_promotion_product_id();
                } else {
                    productId = favouriteProduct.getMcDeliveryProductId();
                }

                // Every matching entry is removed, not just the first one.
                if (productId.equals(this.fragment.productItem.get_id())) {
                    favourite_products_itr.remove();
                }

            }
        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
