/*
 * Runs after a new address is saved: it closes the delivery-setting dialog and refetches addresses
 * from the server, which reopens the dialog with the default selection.
 */
package co.ralnotra.th.view;

import app.listener.AddressSavedListener;

public class DismissReloadListener implements AddressSavedListener {

    public final OptionListener parent;

    public DismissReloadListener(OptionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressSaved() {
        parent.dialog.dismiss();
        parent.owner.loadAddresses(true);
    }
}
