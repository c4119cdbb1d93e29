/*
 * Checks whether the home poster's item is on sale at the chosen address by searching a
 * product-list reply. The result goes into RecommendationDialog's static flags. The handler then
 * shows the recommendation dialog if it has not appeared yet and a poster item exists. It receives
 * the reply to the product request made by AddressListResponseHandler for the default sub-zone.
 */
package app.home.callbacks;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ProductListResponse;
import co.ralnotra.th.ui.dialog.RecommendationDialog;
import co.ralnotra.th.ui.home.HomeFragment;

import java.util.List;

public class ProductListResponseHandler implements ApiListener {
    public final HomeFragment fragment;

    public ProductListResponseHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String message) {
        fragment.hideLoading();
        // The flag stays false unless a match is found, so a valid list without the item marks it
        // unavailable.
        boolean isItemAvailable = false;
        if (response.isValid()) {
            ProductList productList = (ProductList) ((ProductListResponse) response).getResult().getData();
            // For example, with categories A [x, y] and B [z] and poster id z, the loop checks x,
            // then y, then z. It sets the flag and leaves both loops through the label.
            String posterItemId = HomeFragment.posterItemId;
            // Look for the poster's item in any product category
            outer:
            for (String key : productList.getProducts().keySet()) {
                for (Object item : (List) productList.getProducts().get(key)) {
                    // equals is called on each item's id with the poster id as argument, so a null
                    // poster id matches nothing.
                    if (((ProductList.ProductCategoryItem) item).get_id().equals(posterItemId)) {
                        isItemAvailable = true;
                        break outer;
                    }
                }
            }
            RecommendationDialog.isItemAvailable = isItemAvailable;
            RecommendationDialog.isServiceAvailable = true;
        } else {
            // Only code "0168" clears isServiceAvailable. Other failures leave both flags as they
            // were.
            if (message.equals("0168"))
                RecommendationDialog.isServiceAvailable = false;
        }
        // This check runs after success and failure alike, so the dialog uses whatever flag values
        // are set at this point.
        if (!HomeFragment.recommendationShown && HomeFragment.posterItemId != null)
            HomeFragment.showRecommendationDialog(fragment);
    }

    @Override
    public void showMsg(String message) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), message);
    }
}
