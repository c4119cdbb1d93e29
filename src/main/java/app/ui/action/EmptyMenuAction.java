/*
 * Retry listener that keeps no state; invoking its retry does nothing.
 */
package app.ui.action;

import co.ralnotra.th.ui.order.FoodMenuFragment;

import app.listener.RetryListener;

public class EmptyMenuAction implements RetryListener {

    public EmptyMenuAction(FoodMenuFragment foodMenuFragment) {
    }

    @Override
    public void onRetry() {

    }
}
