package app.profile;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.profile.AddressListFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;

/**
 * Removes a deleted tax address from the shown list; the empty message is not updated here.
 */
public class AddressRemoveResponseHandler implements ApiListener {

    public final AddressListFragment fragment;
    public final Address address;

    public AddressRemoveResponseHandler(AddressListFragment fragment, Address address) {
        this.fragment = fragment;
        this.address =address;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        // A refused delete keeps the address and shows the server's message. remove uses equals,
        // so nothing changes when no list element matches.
        if (!baseResponse.isValid()) {
            showMsg(baseResponse.getMessage());
            return;
        }
        fragment.addresses.remove(address);
        fragment.addressAdapter.notifyDataSetChanged();
        fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
