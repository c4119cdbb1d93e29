/*
 * Handles the address list reply on the home screen. It records the server date in AppSession,
 * keeps the list on the fragment and saves it as JSON through ShopUtils. It then either asks the
 * user to set up an address or loads the menu for the default address. The campaign and promotion
 * ids it was built with are passed on to selectAddressAndLoad, or to the AddressPickListener, so a
 * deep link's targeting survives the address step.
 */
package co.ralnotra.th.ui.home;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;

import app.network.callback.ApiListener;
import app.util.AppSession;
import app.util.JsonHelper;
import app.data.ShopUtils;

import java.util.List;

/**
 * Stores the loaded address list and continues loading once an address is known.
 */
public class AddressListCallback implements ApiListener {

    public final HomeFragment fragment;
    public final String campaignId;
    public final String promotionId;

    public AddressListCallback(HomeFragment fragment, String campaignId, String promotionId) {
        this.fragment = fragment;
        this.campaignId = campaignId;
        this.promotionId = promotionId;
    }

    @Override
    public void response(BaseResponse baseResponse, String msg) {
        AddressListResponse response = (AddressListResponse) baseResponse;
        final AddressListResponse.Result result = response.getResult().getData();
        AppSession.currentDateTime = result.getDate();
        final List<Address> list = result.getAddress_list();
        // The list must be stored on the fragment before selectAddressAndLoad runs, because that
        // method checks the saved selection against fragment.addressList.
        fragment.addressList = list;
        ShopUtils.saveAddressList(fragment.context, JsonHelper.getInstance().toJson(list));
        // With no addresses, no request follows until the user picks one, so loading is hidden
        // here. AddressPickListener shows it again when the pick arrives.
        if (list.size() == 0) {
            fragment.hideLoading();
            fragment.deliverySettingHeader.showSettingDialog();
            fragment.deliverySettingHeader.setListener(new AddressPickListener(this));
        } else {
            HomeFragment.selectAddressAndLoad(fragment, Address.getDefaultAddress(list), campaignId, promotionId);
        }
    }

    @Override
    public void showMsg(String msg) {
        // On a failed request, loading ends and the message is shown as an error dialog. No
        // address or menu load follows.
        fragment.hideLoading();
        ShopUtils.showErrorDialog(fragment.getActivity(), msg);
    }
}
