package app.ui.action;

import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.order.FoodMenuFragment;

import app.data.ShopUtils;
import app.listener.RetryListener;
import app.util.AppSession;

public class CheckoutRecommendationAction implements RetryListener {

    public final FoodMenuFragment fragment;

    public CheckoutRecommendationAction(FoodMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        // Re-enables back handling, clears the cart and resets the dialog's static showing flag before
        // leaving the screen.
        AppSession.rememberDefault = true;
        ShopUtils.clearCart();
        CheckOutRecommendationDialog.isShowing = false;
        this.fragment.getActivity().onBackPressed();
    }
}
