/*
 * Forwards a payment result to MainActivity: on creation and on each new intent it reads the
 * "code" extra, starts MainActivity with a BLUE_PAY_SUCCESS flag, and finishes itself.
 */
package app.lanrevan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import asia.bluepay.paysdk.result.PayResultActivity;

import co.ralnotra.th.activity.MainActivity;

public class BasePayResultActivity extends Activity {
    public final void returnResultToMain() {
        Intent intent = getIntent();
        final String code = intent.getStringExtra("code");
        final String errMessage = intent.getStringExtra("msg");
        // Posting to the decor view runs the hand-off later on the UI thread, not inside the
        // lifecycle callback.
        getWindow().getDecorView().post(new Runnable() {
            @Override public void run() {
                // The cast assumes the running instance is a PayResultActivity.
                PayResultActivity activity = (PayResultActivity)BasePayResultActivity.this;

                // Only the exact code BC200 counts as success; any other code sends false.
                boolean success = code.equals("BC200");
                Intent ii = new Intent(activity, MainActivity.class);
                ii.putExtra("BLUE_PAY_SUCCESS", success);
                activity.startActivity(ii);
                activity.finish();
            }
        });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        returnResultToMain();
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new extras in returnResultToMain.
        setIntent(intent);
        returnResultToMain();
    }
}
