/*
 * Application object that keeps itself and its context in static fields, then at startup
 * initialises the utility and Facebook SDKs, stores the screen size in ScreenUtils, gets the
 * Firebase Analytics instance, logs a key hash for each signing certificate, applies the saved
 * locale and creates a Handler. Other classes read these statics, so onCreate must have run before
 * they are used. isNetworkConnected gives callers a quick connectivity check.
 */
package co.ralnotra.th;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.facebook.FacebookSdk;

import app.data.ShopUtils;

import app.util.ScreenUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class MyApplication extends MultiDexApplication {

    public FragmentActivity appHelper = null;

    /**
     * onCreate assigns the running application here, and getInstance returns it from then on.
     */
    public static MyApplication instance;
    public static FirebaseAnalytics appComponent;
    public static Context appContext;

    public Handler mainHandler;

    public MyApplication() {
        new HashMap<>();
    }

    /**
     * A new MyApplication is constructed only when onCreate has not yet set instance. The second
     * check inside the lock keeps two threads from both creating one.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

        Utils.init(instance);

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Width and height go into static ScreenUtils fields, which are read without a Context.
        // They are taken once, at startup.
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        ScreenUtils.screenWidth = display.getWidth();
        ScreenUtils.screenHeight = display.getHeight();
        float density = getResources().getDisplayMetrics().density;

        appComponent = FirebaseAnalytics.getInstance(this);
        PackageInfo packageInfo = null;
        try {
            // GET_SIGNATURES fills packageInfo.signatures, which the loop below walks.
            packageInfo = getInstance().getPackageManager().getPackageInfo(
                    getInstance().getPackageName(),
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each signing certificate's bytes are hashed with the "SHA" digest, and the result is
        // logged Base64-encoded under the GeneralUtils tag.
        for (Signature signature : packageInfo.signatures) {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("SHA");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            messageDigest.update(signature.toByteArray());
            Log.i("GeneralUtils", "KeyHash:" +
                    getInstance().getPackageName() + ": " +
                    Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
        }

        ShopUtils.applyDefaultLocale(MyApplication.this);
        // The Handler is created on the thread running onCreate, which is the main thread, so work
        // posted to it runs on the UI thread.
        mainHandler = new Handler();

        // the token values are empty, so this block is skipped
        if (!TextUtils.isEmpty("")) {
            ShopUtils.saveLoginToken(getInstance(), "");
            ShopUtils.saveRefreshToken(getInstance(), "");
            getInstance().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit()
                    .putString("AUTH_TOKEN_TYPE", "bearer").commit();
        }
    }

    /**
     * Returns true only when an active network exists and reports connected or connecting. With no
     * active network it returns false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null) &&
                (cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }
}
