/*
 * Handles the address-list reply for the home screen. An empty list marks the address as unset and
 * may show the recommendation dialog right away, since no product request follows. A non-empty
 * list picks the default address and asks for the product list of that address's sub-zone. The
 * product reply goes to ProductListResponseHandler with the same fragment, and that handler
 * decides the dialog. Both paths write static flags on RecommendationDialog.
 */
package app.home.callbacks;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.network.callback.ApiListener;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.dialog.RecommendationDialog;
import co.ralnotra.th.ui.home.HomeFragment;

import java.util.List;

public class AddressListResponseHandler implements ApiListener {
    public final HomeFragment fragment;

    public AddressListResponseHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String message) {
        fragment.hideLoading();
        AddressListResponse.Result result = (AddressListResponse.Result) ((AddressListResponse) response).getResult().getData();
        List<Address> addressList = result.getAddress_list();
        if (addressList.size() == 0) {
            RecommendationDialog.isAddressSet = false;
            // The dialog appears only once and only when a poster item id exists.
            if (!HomeFragment.recommendationShown && HomeFragment.posterItemId != null)
                HomeFragment.showRecommendationDialog(fragment);
        } else {
            RecommendationDialog.isAddressSet = true;
            Address defaultAddress = Address.getDefaultAddress(addressList);
            // Loading is shown again because hideLoading ran at the top.
            // ProductListResponseHandler hides it when the product reply arrives.
            fragment.showLoadingDialog();
            ApiManager.getInstance(fragment.context).getProductList(defaultAddress.getSub_zone(), new ProductListResponseHandler(fragment));
        }
    }

    @Override
    public void showMsg(String message) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), message);
    }
}
