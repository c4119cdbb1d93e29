/*
 * A DismissListener for the address-edit screen that keeps no fragment reference and does nothing
 * on dismiss.
 */
package app.profile;

import co.ralnotra.th.ui.profile.DeliveryAddressEditFragment;

import app.listener.DismissListener;

public class DeliveryAddressEditDismissListener implements DismissListener {
    public DeliveryAddressEditDismissListener(DeliveryAddressEditFragment deliveryAddressEditFragment) {

    }

    @Override
    public void onDismiss() {
    }
}
