/*
 * Finds a wishlisted product in a product-list reply and opens the food menu on it. A valid reply
 * becomes ShopUtils.productList. All category lists are then flattened, and the first item whose
 * id equals productId is taken. A FoodMenuFragment flagged for wishlist refresh is added with that
 * item. No match, or an invalid reply, only hides the loader; showMsg also shows an error dialog.
 */
package app.profile;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ProductListResponse;
import co.ralnotra.th.ui.order.FoodMenuFragment;
import co.ralnotra.th.ui.profile.WishlistFragment;

import java.util.ArrayList;
import java.util.Collection;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

public class WishlistProductResponseHandler implements ApiListener {

    public final WishlistFragment fragment;

    public final String productId;

    public WishlistProductResponseHandler(WishlistFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {

        fragment.hideLoading();
        if (baseResponse.isValid()) {
            ProductList productList = (ProductList) ((ProductListResponse) baseResponse).getResult().getData();
            // The static product cache is replaced on every valid reply, even when no match is
            // found below.
            ShopUtils.productList = productList;
            ArrayList<ProductList.ProductCategoryItem> productCategoryItemList = new ArrayList<>();
            // Items are flattened in the map's key-set order, so if the same id appears in two
            // categories, the one found depends on that order.
            for (String key : productList.getProducts().keySet()) {
                // Each value is added as a raw Collection, so its elements are not type-checked
                // here.
                productCategoryItemList.addAll((Collection) productList.getProducts().get(key));
            }
            // Find the first product whose id matches the wishlist entry
            ProductList.ProductCategoryItem productCategoryItem = null;
            for (ProductList.ProductCategoryItem productCategoryItemItem: productCategoryItemList) {
                if (productCategoryItemItem.get_id().equals(productId)) {
                    productCategoryItem = productCategoryItemItem;
                    break;
                }
            }

            // When nothing matches, no screen opens and only the loader disappears.
            if (productCategoryItem != null) {

                FoodMenuFragment foodMenuFragment = new FoodMenuFragment();
                // The menu fragment gets the matched item and a refresh flag through its fields
                // before it is added.
                foodMenuFragment.needsWishlistRefresh = true;
                foodMenuFragment.wishlistItem = productCategoryItem;
                ((MainActivity) fragment.getActivity()).addFragment(foodMenuFragment);
            }

        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
