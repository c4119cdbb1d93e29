/*
 * Handles the tax address-list reply for the address list fragment. A valid response replaces the
 * fragment's list, is forwarded to the optional address helper, sets the tax empty message and
 * rebuilds the recycler view. An invalid response keeps the old list and only hides the loader.
 * showMsg hides the loader and shows an error dialog.
 */
package app.profile;

import android.view.View;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.TaxAddressListResponse;
import co.ralnotra.th.ui.profile.AddressListFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

import java.util.List;

public class TaxAddressListResponseHandler implements ApiListener {

    public final AddressListFragment fragment;

    public TaxAddressListResponseHandler(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        TaxAddressListResponse response = (TaxAddressListResponse) baseResponse;
        if (!response.isValid()) {
            fragment.hideLoading();
            return;
        }
        // The data is cast to a raw List, so element types are not checked here.
        fragment.addresses = (List) response.getResult().getData();
        if(fragment.addressHelper!=null){
            fragment.addressHelper.onValueChanged(response);
        }
        // The text is set on every reply because the same empty view also carries the delivery
        // message.
        fragment.tvEmptyMsg.setText(fragment.context.getString(R.string.tax_address_list_empty));
        // The empty message shows only for an empty list.
        fragment.tvEmptyMsg.setVisibility(fragment.addresses.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        fragment.setupRecyclerView();

        fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
