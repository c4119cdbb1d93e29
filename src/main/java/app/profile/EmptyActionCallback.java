/*
 * A RetryListener whose onRetry does nothing; the fragment passed to the constructor is not kept.
 */
package app.profile;

import co.ralnotra.th.ui.profile.CreditCardFragment;

import app.listener.RetryListener;

public class EmptyActionCallback implements RetryListener {

    public EmptyActionCallback(CreditCardFragment fragment) {
    }

    @Override
    public void onRetry() {
    }
}
