/*
 * Sends an address picked in the delivery settings header back into the home loading flow. It
 * reuses the fragment and the campaign and promotion ids held by the AddressListCallback that
 * created it.
 */
package co.ralnotra.th.ui.home;

import co.ralnotra.th.item.Address;

import app.listener.ItemSelectListener;

public class AddressPickListener implements ItemSelectListener<Address> {
    public final AddressListCallback callback;

    public AddressPickListener(AddressListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(Address item) {
        callback.fragment.showLoading();
        HomeFragment.selectAddressAndLoad(callback.fragment, item, callback.campaignId, callback.promotionId);
    }
}
