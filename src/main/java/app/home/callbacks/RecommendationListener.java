/*
 * Keeps the home fragment for the recommendation dialog's callback type and declares no methods of
 * its own.
 */
package app.home.callbacks;

import co.ralnotra.th.ui.dialog.RecommendationDialog;
import co.ralnotra.th.ui.home.HomeFragment;

public class RecommendationListener implements RecommendationDialog.Callback {
    public final HomeFragment fragment;

    public RecommendationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
