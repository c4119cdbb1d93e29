/*
 * Routes the app's launch screen. When the base activity calls registerNetworkListener, this class
 * resets shared cart, token-refresh, dialog and address state, then reads the incoming intent and
 * starts MainActivity with what that intent needs, finishing itself each time. Deep-link URIs are
 * routed by path: a LINE Pay callback, a password-reset link forwarded whole, and everything else;
 * push-notification actions pass their notification id along.
 */
package co.ralnotra.th.activity;

import android.content.Intent;
import android.util.Log;

import app.data.ShopUtils;

import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;

import com.mobile.app.mcdelivery.R;

import app.ui.base.BaseActivity;
import app.network.callback.TokenRefreshState;

public class SplashActivity extends BaseActivity {

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void registerNetworkListener() {
        // Static flags and saved data are cleared before routing so MainActivity starts with an
        // empty cart and no saved address list.
        TokenRefreshState.tokenRefreshing = false;
        ShopUtils.clearCart();
        CheckOutRecommendationDialog.isShowing = false;
        ShopUtils.saveAddressList(this, null);
        try {
            if (getIntent().getData() != null) {
                String query = getIntent().getData().getEncodedPath();

                // LINE Pay callback: hand the transaction id over to MainActivity
                if (query.contains("line_pay")) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("LINEPAY_SUCCESS", true);
                    // The query is split on '=' and '&', and element 1 is the first parameter's
                    // value, e.g. "transactionId=123&x=9" gives "123". A URI with no query throws
                    // here, and the catch falls back to launchMainActivity.
                    intent.putExtra("LINEPAY_TRANSACTION_ID", getIntent().getData().getEncodedQuery().split("[=&]")[1]);
                    startActivity(intent);
                    finish();
                    return;
                }

                ShopUtils.saveSelectedAddress(this, null);
                // Every path except the password-reset one ends in launchMainActivity, which
                // passes the URI on.
                if (!query.contains("launch") && !query.contains("promotion")) {
                    if (query.contains("/member/forgotPasswordVerify")) {
                        // Forward the original deep link intent to MainActivity
                        Intent intent = new Intent(getIntent());
                        intent.setClass(this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    } else {
                        launchMainActivity();
                    }
                } else {
                    launchMainActivity();
                }
            } else if (getIntent().getAction() != null && getIntent().getAction().contains("actionstring")) {
                // Opened from a push notification
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("notification_id", getIntent().getStringExtra("notification_id"));
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            } else {
                launchMainActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            launchMainActivity();
        }
        // Runs after every route, so the notification and plain-launch cases also clear the
        // selected address.
        ShopUtils.saveSelectedAddress(this, null);
        Log.i("SplashActivity", "finished");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void launchMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Forwarding the URI lets MainActivity act on launch, promotion or other deep-link paths.
        if (getIntent() != null && getIntent().getData() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
