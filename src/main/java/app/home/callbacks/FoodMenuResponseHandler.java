/*
 * Opens the food menu once a product-list reply arrives. A valid reply stores the list in
 * ShopUtils.productList, then adds a FoodMenuFragment whose arguments carry the category key and
 * product id given at construction. An invalid reply with code "0168" shows the server message.
 * When that message is dismissed, the delivery-setting dialog opens so the user can pick an
 * address, and the pick reloads through HomeFragment.selectAddressAndLoad. Any other failure shows
 * the server message.
 */
package app.home.callbacks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.data.ShopUtils;
import app.listener.DismissListener;
import app.listener.ItemSelectListener;
import app.network.callback.ApiListener;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ProductListResponse;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.order.FoodMenuFragment;

public class FoodMenuResponseHandler implements ApiListener {
    public final HomeFragment fragment;
    public final String categoryKey;
    public final String productId;

    public FoodMenuResponseHandler(HomeFragment fragment, String categoryKey, String productId) {
        this.fragment = fragment;
        this.categoryKey = categoryKey;
        this.productId = productId;
    }

    @Override
    public void response(BaseResponse response, final String msg) {
        fragment.hideLoading();
        if (response.isValid()) {
            ShopUtils.productList = (ProductList) ((ProductListResponse) response).getResult().getData();
            Fragment foodMenuFragment = new FoodMenuFragment();
            Bundle bundle = new Bundle();
            // A null or empty value is left out of the bundle, so the key is absent rather than
            // blank. With both empty, the fragment gets an empty bundle.
            if (categoryKey != null && !categoryKey.isEmpty())
                bundle.putString("CATEGORY_KEY", categoryKey);
            if (productId != null && !productId.isEmpty())
                bundle.putString("PRODUCT_ID", productId);
            foodMenuFragment.setArguments(bundle);
            ((MainActivity) fragment.getActivity()).addFragment(foodMenuFragment);
        } else {
            // The code compared is the msg argument. The dialog shows response.getMessage(), which
            // is a different value.
            if (msg.equals("0168")) {
                ShopUtils.showDialogWithCallback(fragment.getActivity(), response.getMessage(), new DismissListener() {
                    @Override
                    public void onDismiss() {
                        // The fragment's current address list is handed to the header before its
                        // dialog opens, so the choices reflect the list held at dismiss time.
                        fragment.deliverySettingHeader.setAddressList(fragment.addressList);
                        fragment.deliverySettingHeader.showSettingDialog();
                        fragment.deliverySettingHeader.setListener(new ItemSelectListener() {
                            @Override
                            public void onItemSelected(Object item) {
                                Address address = (Address) item;
                                fragment.showLoadingDialog();
                                // The chosen address reloads with the same categoryKey and
                                // productId this handler was built with.
                                HomeFragment.selectAddressAndLoad(fragment, address, categoryKey, productId);
                            }
                        });
                    }
                });
            } else {
                ShopUtils.showErrorDialog(fragment.getActivity(), response.getMessage());
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
