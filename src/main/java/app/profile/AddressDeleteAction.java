/*
 * Deletes one address from the address list screen. onRetry shows the loading dialog and sends a
 * delete request for the address id to either the delivery or the tax endpoint. Each endpoint gets
 * its own response handler bound to the same fragment and address, and that handler removes the
 * entry from the list once the server accepts.
 */
package app.profile;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.ui.profile.AddressListFragment;

import com.mobile.app.mcdelivery.R;

import app.listener.RetryListener;
import app.network.ApiManager;

public class AddressDeleteAction implements RetryListener {

    public final AddressListFragment.AddressItemListener owner;

    public final Address address;

    public AddressDeleteAction(AddressListFragment.AddressItemListener owner, Address address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public void onRetry() {
        AddressListFragment fragment = owner.fragment;
        fragment.showLoadingDialog();
        // The active tab decides whether a delivery or a tax address is deleted
        if(fragment.tabName.equals(fragment.getString(R.string.mcdelivery_address))){
            ApiManager.getInstance(fragment.context).deleteAddress(address.getId(),new AddressDeleteResponseHandler(fragment,address));
        }else {
            ApiManager.getInstance(fragment.context).deleteTaxAddress(address.getId(),new AddressRemoveResponseHandler(fragment,address));
        }
    }
}
