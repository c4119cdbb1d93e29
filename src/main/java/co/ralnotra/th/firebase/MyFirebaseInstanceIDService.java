/*
 * Stores a new Firebase token and turns on push registration whenever the token changes.
 */
package co.ralnotra.th.firebase;

import android.text.TextUtils;
import android.util.Log;

import app.data.ShopUtils;

import co.ralnotra.th.item.RegisterPushRequest;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;


public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Stores the current InstanceID token and registers it for push notifications.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String token = FirebaseInstanceId.getInstance().getToken();
        // A null or empty token and the "BLACKLISTED" value are ignored, which leaves the
        // previously stored token and push setting untouched.
        if(!TextUtils.isEmpty(token) && !token.equals("BLACKLISTED")) {
            // commit() writes synchronously, so the token is in preferences before
            // setUpPushNotification runs.
            getSharedPreferences("SBUX_V2", MODE_PRIVATE).edit().putString("FIREBASE_TOKEN", token).commit();
            RegisterPushRequest.setUpPushNotification(this);
            ShopUtils.savePushNotification(this, true);
            String message = "Refreshed token: " + token;
            Log.i("MyFirebaseIIDService", message);
        }
    }
}
