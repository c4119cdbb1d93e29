/*
 * Stores an address picked from the change-address list on both the header and the open
 * delivery-setting dialog, then has the dialog refresh its button state.
 */
package co.ralnotra.th.view;

import co.ralnotra.th.item.Address;

import app.listener.ItemSelectListener;

public class AddressSelectListener implements ItemSelectListener {
    public final OptionListener parent;

    public AddressSelectListener(OptionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(Object object) {
        Address address = (Address) object;
        parent.owner.selectedAddress = address;
        parent.dialog.selectedAddress = address;
        parent.dialog.updateButtonState();
    }
}
