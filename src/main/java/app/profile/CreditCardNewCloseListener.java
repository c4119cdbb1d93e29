/*
 * Dismiss handler for the new-card screen that does nothing when dismissed and keeps no reference
 * to the fragment it receives.
 */
package app.profile;

import co.ralnotra.th.ui.profile.CreditCardNewFragment;

import app.listener.DismissListener;

public class CreditCardNewCloseListener implements DismissListener {

    public CreditCardNewCloseListener(CreditCardNewFragment fragment) {

    }

    @Override
    public void onDismiss() {
    }
}
