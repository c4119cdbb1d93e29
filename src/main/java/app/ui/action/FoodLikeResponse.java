/*
 * Applies a successful like on the product-details screen: the toolbar shows the liked icon, the
 * favourite flag is set, and a favourite built from the product's title and image is appended to
 * the shared product list's favourites.
 */
package app.ui.action;

import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.order.FoodDetailsFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

public class FoodLikeResponse implements ApiListener {

    public final FoodDetailsFragment fragment;

    public FoodLikeResponse(FoodDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        this.fragment.hideLoading();
        // An invalid reply only hides the loading indicator.
        if (response.isValid()) {
            this.fragment.appToolbar.setRightIconDrawable(R.drawable.like);
            this.fragment.isFavourite = true;
            Favourite favouriteProduct = new Favourite(this.fragment.productItem.getTitle(), this.fragment.productItem.getFeatured_image());

            // Promotion products are recorded under the promotion id field and others under the
            // product id field, the same split FoodUnlikeResponse uses to find them.
            if (this.fragment.productItem.getIs_promotion()) {
                favouriteProduct.setMc_delivery_promotion_product_id(this.fragment.productItem.get_id());
            } else {
                favouriteProduct.setMcDeliveryProductId(this.fragment.productItem.get_id());
            }

            ShopUtils.productList.getMember_favourite_products().add(favouriteProduct);
        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
