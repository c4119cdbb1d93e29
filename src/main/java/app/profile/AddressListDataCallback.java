/*
 * Receives an address-list result of either kind and stores it on the address page. A delivery
 * result sets the delivery list and toggles the toolbar's right title. A tax result sets the tax
 * list. AddressPageChangeListener reads both fields when the selected page changes.
 */
package app.profile;

import android.view.View;

import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.TaxAddressListResponse;
import co.ralnotra.th.ui.profile.AddressFragment;

import app.listener.ValueChangeListener;

import java.util.List;

public class AddressListDataCallback implements ValueChangeListener {

    public final AddressFragment fragment;

    public AddressListDataCallback(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(Object result) {
        // Any exception inside, such as a null list reaching size(), is printed and swallowed; a
        // field assigned before the failure keeps its new value.
        try {
            if (result instanceof AddressListResponse) {
                AddressListResponse response = (AddressListResponse) result;
                fragment.mcdeliveryAddresses = ((AddressListResponse.Result)response.getResult().getData()).getAddress_list();
                // The right title shows only while at least one delivery address exists.
                fragment.appToolbar.setRightTitleVisibility(fragment.mcdeliveryAddresses.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            } else if(result instanceof TaxAddressListResponse){
                TaxAddressListResponse response = (TaxAddressListResponse) result;
                // The data is cast to a raw List, so element types are not checked here. Result
                // types other than these two are ignored.
                fragment.taxAddresses = (List) response.getResult().getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
