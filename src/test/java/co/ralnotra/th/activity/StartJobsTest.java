/*
 * Runs the app's start and jobs J01-J07 end to end under Robolectric. Each test seeds the app's
 * preferences or the backend, then launches SplashActivity with a launcher, deep-link or
 * notification intent and follows it into MainActivity through launch. It then waits for the
 * fragment in the main container and checks it by type, by the on-screen texts that texts and dump
 * gather, or by the preferences and backend state afterwards. Several launches in one test act as
 * later starts of the app, sharing the same preferences and backend.
 */
package co.ralnotra.th.activity;

import static org.junit.Assert.*;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.AppTestSupport;
import app.data.ShopUtils;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.ui.fragment.dialog.MessageDialog;
import app.util.AppSession;
import co.ralnotra.th.net.result.BaseResponse;
import app.util.ScreenUtils;
import co.ralnotra.th.MyApplication;
import co.ralnotra.th.firebase.MyFirebaseInstanceIDService;
import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.firebase.MyFirebaseMessagingService;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.member.SignUpSuccessFragment;
import co.ralnotra.th.ui.order.FoodDetailsFragment;
import co.ralnotra.th.ui.order.McDeliveryOrderFragment;
import co.ralnotra.th.ui.profile.NotificationDetailsFragment;
import co.ralnotra.th.ui.tutorials.TutorialFragment;
import com.mobile.app.mcdelivery.R;

/** The app's start (SplashActivity as the launcher starts it) and jobs J01-J07. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Sets up the backend before any activity starts.
        AppTestSupport.backend();
        // a new process: no session, no screen shown, no settings call under way
        AppSession.loggedIn = false;
        MainActivity.isResumed = false;
        MainActivity.isUpdateChecking = false;
    }

    /** Launches SplashActivity with the intent, as Android does, and follows it on to MainActivity. */
    static MainActivity launch(Intent intent) {
        // setup() takes the splash through create, start, resume and becoming visible, and by then
        // it must have started MainActivity and be finishing; if it started nothing, next is null.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity gets the exact intent the splash forwarded, with whatever extras or data it
        // passed on.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static Fragment content(MainActivity main) {
        // Whatever fragment sits in the main container now, or null if none does.
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    /** The texts of the TextViews on screen, one a line. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, sb);
        return sb.toString();
    }

    static void dump(View v, StringBuilder sb) {
        // Skips a view that is not VISIBLE or has no part on screen, together with all its
        // children, so clipped and hidden text is left out.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are skipped, and text comes out in tree order, a parent's own text before
        // its children's.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        // Example: a visible layout holding a TextView "A", an empty TextView and a GONE TextView
        // "B" yields just A and one newline.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
    }

    private static SharedPreferences prefs() {
        // The app's own preferences file, opened by the same name, so tests read and seed the
        // flags the app keeps there.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
    }

    /** A verified member logged in with "remember me", who has already seen the tutorial. */
    private static void member(String name, String mobile) {
        AppTestSupport.registerMember(name + "@start.example", "secret123", mobile);
        AppTestSupport.logIn(name + "@start.example", "secret123");
        // False means the tutorial is done, as start_j01 confirms after the tutorial, so later
        // launches skip it.
        prefs().edit().putBoolean("IS_READ_TUTORIAL", false).commit();
    }

    /** The member's first-login reward has already been shown (its one showing taken on the backend). */
    private static void rewardSeen() {
        // Reads the member id from the saved profile, so it must run after member has logged in.
        AppTestSupport.post("home/getappsetting", "{\"member_id\":\"" + ShopUtils.loadProfile(RuntimeEnvironment.getApplication()).getMemberId() + "\"}");
    }

    static HomeFragment home(MainActivity main) {
        // Waits first for Home to be in the container, then for the banner adapter and the
        // privilege adapter, which are set only once the data has arrived.
        AppTestSupport.waitUntil("the Home tab", () -> content(main) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) content(main);
        AppTestSupport.waitUntil("banners and privileges", () -> home.layoutPromo.bannerAdapter != null
                && home.layoutPrivilege.rvPrivilege.getAdapter() != null);
        return home;
    }

    @Test
    public void start_j01_splashGoesThroughTutorialToHomeTab() {
        // A first run, with no tutorial flag and no member, so the tutorial shows.
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(ScreenUtils.screenWidth > 0);
        assertNotNull(MyApplication.appComponent);

        TutorialFragment tutorial = (TutorialFragment) content(main);
        assertTrue(texts(tutorial.getView()).contains(main.getString(R.string.tutotial_step_1)));
        // Four Next taps take the tutorial past its last page.
        for (int page = 0; page < 4; page++) {
            tutorial.tvNext.performClick();
        }
        HomeFragment home = home(main);
        assertEquals(View.VISIBLE, main.bottomNavigation.getVisibility());
        // The two banners and the first privilege come from the backend's data.
        assertEquals(2, home.layoutPromo.bannerAdapter.getItems().size());
        Privilege privilege = (Privilege) ((BaseRecyclerAdapter<?>) home.layoutPrivilege.rvPrivilege.getAdapter()).items.get(0);
        assertEquals("Free cola", privilege.getTitle());
        // Finishing the tutorial stores the flag as false, so later starts go straight to Home.
        assertFalse(prefs().getBoolean("IS_READ_TUTORIAL", true));
    }

    @Test
    public void j02_tutorialOnlyOnFirstRunAndSplashClearsLastAddress() {
        // Addresses left from an earlier run, which the splash must clear.
        prefs().edit().putString("SELECTED_ADDRESS", "{\"id\":1}").putString("ADDRESS_LIST", "[{\"id\":1}]").commit();
        MainActivity first = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNull(prefs().getString("SELECTED_ADDRESS", null));
        assertNull(prefs().getString("ADDRESS_LIST", null));
        ((TutorialFragment) content(first)).tvSkip.performClick();
        home(first);
        assertFalse(prefs().getBoolean("FIRST_TIME_INSTALL", true));

        MainActivity second = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Checked without waiting: on a second start, Home must already be in place when launch
        // returns.
        assertTrue(content(second) instanceof HomeFragment);
    }

    @Test
    public void j03_appSettingsShowFirstLoginRewardThenOneDailyRewardADay() {
        member("j03", "0870000301");
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // A member's first start shows the first-login reward in place of Home, with the bottom
        // navigation hidden.
        AppTestSupport.waitUntil("the reward screen", () -> content(main) instanceof SignUpSuccessFragment);
        String shown = texts(content(main).getView());
        assertTrue(shown.contains(main.getString(R.string.first_time_login_main_header)));
        assertTrue(shown.contains("20% off"));
        assertEquals(View.GONE, main.bottomNavigation.getVisibility());

        // One day later on the backend's clock, the next start shows the daily reward instead.
        AppTestSupport.backend().passDays(1);
        MainActivity nextDay = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppTestSupport.waitUntil("the daily reward", () -> content(nextDay) instanceof SignUpSuccessFragment);
        shown = texts(content(nextDay).getView());
        assertTrue(shown.contains(main.getString(R.string.daily_login_main_header)));
        assertTrue(shown.contains("10 baht off today"));
        // A third start on that same day goes to Home.
        MainActivity sameDay = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        HomeFragment home = home(sameDay);
        // The lucky-draw click listener marks that the day's settings have been applied; idling
        // the main looper then runs any work they posted, so a late reward screen would have
        // replaced Home.
        AppTestSupport.waitUntil("the day's settings", () -> home.llLuckyDraw.hasOnClickListeners());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, content(sameDay)); // no second reward that day
    }

    @Test
    public void j03_anOlderInstallIsOfferedTheUpdateUntilItSkipsThatVersion() throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Fetched with activities, services and meta-data, so the package put back by
        // installPackage still declares them.
        PackageInfo installed = packages.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
        // Tutorial marked as seen, so only the prompt stands between the splash and Home.
        prefs().edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        installed.versionName = "4.3.4"; // the server's soft version is 4.3.5
        // Replaces the installed package's info, so the app now reads its own version as 4.3.4.
        Shadows.shadowOf(packages).installPackage(installed);
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The prompt is a MessageDialog added under the tag "dialog".
        AppTestSupport.waitUntil("the update prompt", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        MessageDialog prompt = (MessageDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(main.getString(R.string.force_update_description), prompt.titleView.getText().toString());
        prompt.leftButton.performClick(); // "Not now"

        // The next start after skipping: once the settings have arrived and the looper is idle, no
        // prompt is shown for that version.
        MainActivity again = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        HomeFragment home = home(again);
        AppTestSupport.waitUntil("the settings", () -> home.llLuckyDraw.hasOnClickListeners());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void j04_rememberedMemberIsLoggedInAndProfileRefreshed() {
        member("j04", "0870000401");
        // The token that member's login saved, kept to compare with after start-up has logged in
        // again.
        String token = prefs().getString("LOGIN_TOKEN_KEY", null);
        // Changes the saved first name from Test to Stale, so only a profile fetched from the
        // backend can bring Test back.
        prefs().edit().putString("LOGIN_USER", prefs().getString("LOGIN_USER", "").replace("\"Test\"", "\"Stale\"")).commit();
        // A blank in-memory token, as in a new process, so the start must restore it from the
        // saved one.
        AppSession.token = "";
        MainActivity main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Polls until the saved profile's first name is Test again.
        AppTestSupport.waitUntil("the refreshed profile", () -> ShopUtils.loadProfile(main).getFirstName().equals("Test"));
        assertTrue(AppSession.loggedIn);
        assertEquals(token, AppSession.token);
        assertEquals("j04@start.example", ShopUtils.loadProfile(main).getEmail());
    }

    @Test
    public void j05_pushMessageOpensItsNotification() {
        member("j05", "0870000501");
        rewardSeen();
        // create() runs the service's onCreate; the message is then passed straight to
        // onMessageReceived.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The data payload carries the notification id and the text to show.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("notification_id", "n1").addData("MSG", "Thanks for joining").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification, whose text must be the MSG value.
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Thanks for joining", Shadows.shadowOf(shown).getContentText());

        // The intent a tap would send, taken from the PendingIntent without sending it.
        Intent tapped = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        // A tap while the app is closed: the splash starts with that intent and forwards it to
        // MainActivity, which opens the notification's details.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        AppTestSupport.waitUntil("the notification", () -> content(main) instanceof NotificationDetailsFragment);
        String text = texts(content(main).getView());
        assertTrue(text, text.contains("Welcome") && text.contains("Order now and earn points."));

        main.onBackPressed(); // a second tap while the app is open opens its notification too
        AppTestSupport.waitUntil("back on the profile", () -> !(content(main) instanceof NotificationDetailsFragment));
        splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        // The running MainActivity receives the forwarded intent through pause, onNewIntent and
        // resume, as an activity that is already running would.
        controller.pause().newIntent(Shadows.shadowOf(splash).getNextStartedActivity()).resume();
        AppTestSupport.waitUntil("the notification again", () -> content(main) instanceof NotificationDetailsFragment);
    }

    @Test
    public void j07_marketingLinkOpensCategoryAndProduct() {
        member("j07", "0870000701");
        rewardSeen();
        // A one-element array lets the anonymous listener set the flag from its callback.
        boolean[] added = {false};
        // Gives the member a saved address before the link is opened.
        ApiManager.getInstance(RuntimeEnvironment.getApplication()).addAddress(
                "{\"sub_district_id\":100101,\"address\":\"1 Test Road\",\"name\":\"Home\"}", new ApiListener() {
                    public void response(BaseResponse response, String code) { added[0] = response.isValid(); }
                    public void showMsg(String msg) { fail(msg); }
                });
        AppTestSupport.waitUntil("the address", () -> added[0]);
        // A marketing link naming the category burgers and the product p1.
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fastfood.example/promotion?cid=burgers&pid=p1")));
        AppTestSupport.waitUntil("the product", () -> content(main) instanceof FoodDetailsFragment);
        assertEquals("p1", ((FoodDetailsFragment) content(main)).productItem.get_id());
        // The category screen stays underneath, found by its tag, with the link's category
        // selected.
        McDeliveryOrderFragment category = (McDeliveryOrderFragment) main.getSupportFragmentManager().findFragmentByTag("McDeliveryOrderFragment");
        assertEquals("burgers", category.selectedCategory.getKey());
    }

    @Test
    public void j07_marketingLinkAsksGuestToLogInFirst() {
        // A guest with no member logged in; it is a first run, so the tutorial shows before Home.
        MainActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fastfood.example/promotion?cid=burgers&pid=p1")));
        ((TutorialFragment) content(main)).tvSkip.performClick();
        home(main);
        // After Home appears, the app has started the login screen, flagged as coming from a deep
        // link.
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isDeepLink", false));
    }

    @Test
    public void j06_refreshedPushTokenIsSavedAndRegistered() {
        member("j06", "0870000601");
        // the app's Firebase settings (which the build leaves out), and the token Play services handed out
        Context app = RuntimeEnvironment.getApplication();
        // initializeApp refuses a second default app, so it runs only when none exists yet in this
        // process.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1234567890:android:0123456789abcdef")
                    .setApiKey("test-key").setProjectId("start").build());
        }
        // Stored with the current time as its timestamp.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1234567890|*",
                "{\"token\":\"tok-j06\",\"appVersion\":\"0\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        messaging.onNewToken("tok-j06"); // how the served library delivers a new token
        // onNewToken passes the token on by starting MyFirebaseInstanceIDService.
        Intent started = Shadows.shadowOf(messaging).getNextStartedService();
        assertEquals(MyFirebaseInstanceIDService.class.getName(), started.getComponent().getClassName());
        // Runs that service with the intent it was started with: create, then one start command
        // with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, started).create().startCommand(0, 1);
        // The token is saved and push notifications are switched on.
        assertEquals("tok-j06", prefs().getString("FIREBASE_TOKEN", null));
        assertTrue(prefs().getBoolean("PUSH_NOTIFICATION", false));
        // The backend's members map, keyed by member id and read by reflection.
        Object member = ((Map<?, ?>) field(AppTestSupport.backend(), "members")).get(ShopUtils.loadProfile(app).getMemberId());
        // Polls until the member's push record on the backend names the new token.
        AppTestSupport.waitUntil("the backend's registration", () -> String.valueOf(field(member, "push")).contains("\"push_token\":\"tok-j06\""));
    }

    /** A field of the backend's state that it keeps to itself. */
    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses, so the
            // field must be declared there.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so callers, lambdas included, need no try block.
            throw new IllegalStateException(e);
        }
    }
}
