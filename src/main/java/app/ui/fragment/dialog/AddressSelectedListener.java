/*
 * Keeps exactly one address selected in the change-address dialog. On each pick it clears the flag
 * on every address in the dialog's list, marks the picked address, and stores it as the dialog's
 * selection. Finally it has the adapter redraw the rows, so their selected state matches the
 * flags.
 */
package app.ui.fragment.dialog;

import app.listener.ItemSelectListener;
import app.ui.adapter.AddressAdapter;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.ui.dialog.ChangeAddressDialog;

import java.util.Iterator;

public class AddressSelectedListener implements ItemSelectListener<Address> {

    public final ChangeAddressDialog dialog;
    public final AddressAdapter controller;

    public AddressSelectedListener(ChangeAddressDialog changeAddressDialog, AddressAdapter addressAdapter) {
        this.dialog = changeAddressDialog;
        this.controller = addressAdapter;
    }

    @Override
    public void onItemSelected(Address address) {
        Iterator<Address> iterator = this.dialog.addresses.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSelected(false);
        }
        // Set after the loop, so the picked address ends up selected even when it is not in the
        // dialog's list.
        address.setSelected(true);
        this.dialog.selectedAddress = address;
        this.controller.notifyDataSetChanged();
    }
}
