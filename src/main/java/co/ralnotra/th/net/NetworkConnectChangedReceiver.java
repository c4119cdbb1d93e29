/*
 * A screen registers by assigning the static currentActivity; on each broadcast the receiver asks
 * MyApplication for the connection state instead of reading the intent, and finishes that screen
 * once it is online.
 */
package co.ralnotra.th.net;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralnotra.th.MyApplication;

/**
 * Closes the no-network screen that registered itself here once the network is back.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public static Activity currentActivity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (currentActivity != null && MyApplication.getInstance().isNetworkConnected()) {
            currentActivity.finish();
        }
    }
}
