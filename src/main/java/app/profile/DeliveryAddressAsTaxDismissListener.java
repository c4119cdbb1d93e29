/*
 * A DismissListener for the tax-address screen whose constructor discards the fragment and whose
 * onDismiss does nothing.
 */
package app.profile;

import co.ralnotra.th.ui.profile.DeliveryAddressAsTaxFragment;

import app.listener.DismissListener;

public class DeliveryAddressAsTaxDismissListener implements DismissListener {
    public DeliveryAddressAsTaxDismissListener(DeliveryAddressAsTaxFragment deliveryAddressAsTaxFragment) {

    }

    @Override
    public void onDismiss() {
    }
}
