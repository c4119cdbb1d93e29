/*
 * Handles the delivery address-list reply. A valid response becomes the fragment's list and is
 * forwarded to the optional address helper. The handler then sets the delivery empty message and
 * aligns the saved selected address with the list's default, clearing the cart when that default
 * changes. Finally it saves the whole list as JSON and rebuilds the recycler view. An invalid
 * response keeps the previous list and only hides the loader.
 */
package app.profile;

import android.view.View;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.profile.AddressListFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.JsonHelper;

public class AddressListResponseHandler implements ApiListener {

    public final AddressListFragment fragment;

    public AddressListResponseHandler(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        BaseResponse response = baseResponse;
        if (response.isValid()) {
            // The cast assumes a delivery address-list response whenever isValid() is true.
            fragment.addresses = ((AddressListResponse.Result) ((AddressListResponse) response).getResult().getData()).getAddress_list();

            if(fragment.addressHelper!=null){
                // When addressHelper is null, the page-level listener is simply not told about the
                // new list.
                fragment.addressHelper.onValueChanged(response);
            }
            // The text is set on every reply because the same empty view also carries the tax
            // message.
            fragment.tvEmptyMsg.setText(fragment.context.getString(R.string.delivery_address_list_empty));
            fragment.tvEmptyMsg.setVisibility(fragment.addresses.size() == 0 ? View.VISIBLE : View.INVISIBLE);

            String selectedAddressJson = null;
            Address tempAddress = null;
            // If several addresses are flagged as default, the loop ends holding the last of them.
            for (Address address : fragment.addresses) {
                if (address.isDefaultAddress()) {
                    tempAddress = address;
                }
            }

            // With no default address, selectedAddressJson stays null and the saved selection is kept.
            if(tempAddress!=null){
                // A different default address invalidates the current cart
                if(ShopUtils.loadSelectedAddress(fragment.context)!=null
                        && tempAddress.getId()!=ShopUtils.loadSelectedAddress(fragment.context).getId()){
                    // The cart is cleared only when a selection was saved before and its id
                    // differs from the new default; with nothing saved, the cart is kept.
                    ShopUtils.clearCart();
                    // CheckOutRecommendationDialog.isShowing is a static flag that is reset
                    // together with the cart.
                    CheckOutRecommendationDialog.isShowing =false;

                }
                // What gets serialized is whatever Address.getDefaultAddress picks from the list,
                // not tempAddress itself.
                selectedAddressJson = JsonHelper.getInstance().toJson(Address.getDefaultAddress(fragment.addresses));
            }

            // Saved only when a default address was found above.
            if(selectedAddressJson!=null){
                ShopUtils.saveSelectedAddress(fragment.context, selectedAddressJson);
            }

            // The full list is saved even when no default exists, so the stored list and the saved
            // selection can come from different fetches.
            ShopUtils.saveAddressList(fragment.context, JsonHelper.getInstance().toJson(fragment.addresses));
            // The recycler view is rebuilt only after the fragment's list and the stored data are
            // updated.
            fragment.setupRecyclerView();
        }
        // This runs for invalid responses too, so an invalid reply also dismisses the loader.
        fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {

    }
}
