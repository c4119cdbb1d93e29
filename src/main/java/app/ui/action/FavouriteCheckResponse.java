/*
 * Marks the product-details toolbar as liked or unliked from the member's favourites list returned
 * by the server. Each favourite is matched against the shown product by its promotion product id
 * when that is non-empty, else by its plain product id. A match sets the liked icon and the
 * fragment's favourite flag; the unliked icon is set only if the flag is still false after the
 * whole scan.
 */
package app.ui.action;

import android.text.TextUtils;

import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.FavouriteListResponse;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import java.util.List;

public class FavouriteCheckResponse implements ApiListener {

    public final FoodDetailsFragment fragment;

    public FavouriteCheckResponse(FoodDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        this.fragment.hideLoading();
        // An invalid reply leaves the icon and the flag as they were.
        if (response.isValid()) {
            FavouriteListResponse result = (FavouriteListResponse) response;
            List<Favourite> favouriteList = result.getResult().getData();
            for (Favourite item : favouriteList) {
                if (!TextUtils.isEmpty(item.getMc_delivery_promotion_product_id())) {
                    if (item.getMc_delivery_promotion_product_id().equals(this.fragment.productItem.get_id())) {
                        this.fragment.appToolbar.setRightIconDrawable(R.drawable.like);
                        this.fragment.isFavourite = true;
                    }
                } else {
                    if (item.getMcDeliveryProductId().equals(this.fragment.productItem.get_id())) {
                        this.fragment.appToolbar.setRightIconDrawable(R.drawable.like);
                        this.fragment.isFavourite = true;
                    }
                }
            }

            // The flag is never cleared here, so a flag that was already true keeps the liked icon
            // even with no match.
            if (!this.fragment.isFavourite) {
                this.fragment.appToolbar.setRightIconDrawable(R.drawable.unlike);
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        this.fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
