/*
 * Reacts to an address-list reply fetched for a wishlist favourite. It records the server date,
 * saves the addresses and their default, and opens the delivery settings dialog with that list.
 * When the user picks an address there, it requests product details for that address's sub-zone
 * and the favourite's product id. WishlistProductResponseHandler handles that reply and opens the
 * menu. An invalid reply only hides the loader, and showMsg also shows an error dialog.
 */
package app.profile;

import android.text.TextUtils;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.profile.WishlistFragment;

import java.util.List;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.util.AppSession;
import app.util.JsonHelper;

public class WishlistFavouriteResponseHandler implements ApiListener {

    public final WishlistFragment fragment;

    public final Favourite favourite;

    public WishlistFavouriteResponseHandler(WishlistFragment fragment, Favourite favourite) {
        this.fragment = fragment;
        this.favourite = favourite;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        fragment.hideLoading();
        if (baseResponse.isValid()) {
            AddressListResponse response = (AddressListResponse) baseResponse;
            // AppSession.currentDateTime is a static field set from the reply's date.
            AppSession.currentDateTime = ((AddressListResponse.Result) response.getResult().getData()).getDate();
            List<Address> addresses = ((AddressListResponse.Result) response.getResult().getData()).getAddress_list();
            ShopUtils.saveAddressList(fragment.context, JsonHelper.getInstance().toJson(addresses));
            // Unlike AddressListResponseHandler, this saves the default as the selection directly,
            // without comparing ids or clearing the cart.
            ShopUtils.saveSelectedAddress(fragment.context, JsonHelper.getInstance().toJson(Address.getDefaultAddress(addresses)));
            fragment.deliverySettingHeader.setAddressList(addresses);
            fragment.deliverySettingHeader.showSettingDialog();
            fragment.deliverySettingHeader.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(Object object) {

                    Address selectedAddress = (Address) object;

                    // The loader shown here is hidden by WishlistProductResponseHandler once the
                    // product reply arrives.
                    fragment.showLoadingDialog();

                    // The promotion product id takes precedence over the plain product id
                    boolean hasPromotion = !TextUtils.isEmpty(favourite.getMc_delivery_promotion_product_id());
                    String productId;

                    // This test matches the one behind hasPromotion, so the flag always fits the
                    // id sent. For example, an empty promotion id sends the plain product id with
                    // false.
                    if(!TextUtils.isEmpty(favourite.getMc_delivery_promotion_product_id())){
                        productId = favourite.getMc_delivery_promotion_product_id();
                    } else{
                        productId = favourite.getMcDeliveryProductId();
                    }
                    // productId is also passed to the next handler, which searches the returned
                    // products for that id.
                    ApiManager.getInstance(fragment.context).getProductDetail(selectedAddress.getSub_zone(), hasPromotion, productId, new WishlistProductResponseHandler(fragment, productId));
                }
            });

        }
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
