/*
 * Task that closes the checkout recommendation dialog's underlying dialog when run, for example
 * after a delay.
 */
package app.ui.fragment.dialog;

import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;

public class DismissRunnable implements Runnable {

    public final CheckOutRecommendationDialog dialog;

    public DismissRunnable(CheckOutRecommendationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.getDialog().dismiss();
    }
}
