/*
 * Retry listener that does nothing: the constructor drops its argument and onRetry is empty.
 */
package app.profile;

import co.ralnotra.th.ui.profile.AddressListFragment;

import app.listener.RetryListener;

public class AddressListEmptyAction implements RetryListener {

    public AddressListEmptyAction(AddressListFragment.AddressItemListener event) {

    }

    @Override
    public void onRetry() {

    }
}
