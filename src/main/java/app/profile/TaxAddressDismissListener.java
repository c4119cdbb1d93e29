package app.profile;

import co.ralnotra.th.ui.profile.TaxAddressEditFragment;

import app.listener.DismissListener;

/**
 * Dismiss listener with no behavior: the constructor drops its fragment and onDismiss is empty.
 */
public class TaxAddressDismissListener implements DismissListener {

    public TaxAddressDismissListener(TaxAddressEditFragment fragment) {

    }

    @Override
    public void onDismiss() {

    }
}
