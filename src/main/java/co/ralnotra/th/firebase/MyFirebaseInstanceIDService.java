package co.ralnotra.th.firebase;

import android.text.TextUtils;
import android.util.Log;

import app.data.ShopUtils;

import co.ralnotra.th.item.RegisterPushRequest;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import g.g.c.e.h_2;

import platform.app.shared.util.AppLog;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Stores the current InstanceID token and registers it for push notifications.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        h_2.a_2 refreshedToken = firebaseInstanceId.e();
        if(refreshedToken == null || refreshedToken.c(g.g.c.e.b_2.d)){
            firebaseInstanceId.c.c();
            FirebaseInstanceIdService.h(firebaseInstanceId.c.h);
        }

        String token = refreshedToken != null ? refreshedToken.b : null;
        if(!TextUtils.isEmpty(token) && !token.equals("BLACKLISTED")) {
            getSharedPreferences("SBUX_V2", MODE_PRIVATE).edit().putString("FIREBASE_TOKEN", token).commit();
            RegisterPushRequest.setUpPushNotification(this);
            ShopUtils.savePushNotification(this, true);
            String message = "Refreshed token: " + token;
            int logLevel = AppLog.logLevel;
            Log.i("MyFirebaseIIDService", message);
        }
    }
}
