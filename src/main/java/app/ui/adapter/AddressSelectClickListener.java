/*
 * Forwards a tap on an address card to the adapter's selectListener with the address captured at
 * bind time; AddressAdapter attaches it only when that listener is set.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.Address;

public class AddressSelectClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;

    public AddressSelectClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectListener.onItemSelected(this.address);
    }
}
