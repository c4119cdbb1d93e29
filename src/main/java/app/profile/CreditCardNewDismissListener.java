/*
 * A second dismiss handler for the new-card fragment: the constructor discards its argument and
 * onDismiss has an empty body.
 */
package app.profile;

import co.ralnotra.th.ui.profile.CreditCardNewFragment;

import app.listener.DismissListener;

public class CreditCardNewDismissListener implements DismissListener {

    public CreditCardNewDismissListener(CreditCardNewFragment cardNewFragment) {

    }

    @Override
    public void onDismiss() {
    }

}
