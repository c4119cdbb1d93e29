/*
 * Hosts the main tabbed screen: a five-item bottom bar swaps the content fragments, and the
 * activity also handles startup checks, notification and payment-return intents, and app-setting
 * results. Startup runs registerNetworkListener, which builds the tabs and then shows the tutorial
 * or calls init directly. init restores a remembered login or requests app settings.
 * fetchAppSettings posts to the settings API, and its listener drives the home poster, the
 * lucky-draw row, the on-the-way order bar, the update dialogs and the login-reward screen. Static
 * fields carry state between this activity, its fragments and later launches, and onDestroy resets
 * several of them.
 */
package co.ralnotra.th.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import b.g.a.g_2;
import androidx.fragment.app.FragmentManager;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.ShopeePayResponse;
import co.ralnotra.th.net.result.AppSettingResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.location.StoreFragment;
import co.ralnotra.th.ui.member.SignUpSuccessFragment;
import co.ralnotra.th.ui.more.MoreFragment;
import co.ralnotra.th.ui.order.PaymentFragment;
import co.ralnotra.th.ui.privilege.PrivilegeListFragment;
import co.ralnotra.th.ui.profile.NotificationFragment;
import co.ralnotra.th.ui.profile.ProfileFragment;
import co.ralnotra.th.ui.tutorials.TutorialFragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;

import app.ui.base.BaseActivity;
import app.ui.base.MainProfileCallback;
import app.ui.base.MainResponseCallback;
import app.listener.RefreshListener;
import app.listener.RetryListener;
import app.network.AesUtil;
import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.network.callback.TokenRefreshState;
import app.net.callback.BaseCallback;
import app.net.callback.GenericCallback;
import app.ui.fragment.dialog.MessageDialog;
import app.home.callbacks.AddressListResponseHandler;
import app.home.callbacks.LuckyDrawClickListener;
import app.home.callbacks.OrderDetailsClickListener;
import app.util.AppSession;
import app.util.FontCache;
import app.util.ScreenUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MainActivity extends BaseActivity {

    /**
     * True between onResume and onStop. It is static, so it can be read without a reference to the
     * activity.
     */
    public static boolean isResumed = false;
    /**
     * Both pending fields are set elsewhere before a payment that returns through a link. The
     * home-tab handler uses both when the return link arrives and then sets them to null.
     */
    public static PaymentFragment pendingPaymentFragment;
    public static CheckoutRequest pendingCheckoutRequest;

    /**
     * Stops the notification extra from being handled twice for one intent in onResume.
     * onNewIntent resets it.
     */
    public boolean hasHandledNotification;
    public String updateUrl;

    public static double     savedSubtotal, savedDeliveryFee, savedTotal;
    public AHBottomNavigation bottomNavigation;
    /**
     * A static guard so that only one settings request is in flight at a time. Both listener
     * callbacks clear it.
     */
    public static boolean isUpdateChecking;


    @Override
    public void initViews() {
        bottomNavigation = findViewById(R.id.btm_navigation_bar);
        // The reset-password link goes to the member screens' reset path, with the link's code.
        Uri link = getIntent().getData();
        if (link != null && link.getEncodedPath().contains("/member/forgotPasswordVerify")) {
            startActivity(new Intent(this, MemberActivity.class).putExtra("isGoLoginPage", true).setData(link));
            // Clearing the data keeps the home tab from later passing the same link to
            // HomeFragment as a deep link.
            getIntent().setData(null);
        }


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void registerNetworkListener() {
        // The tabs are built before init runs, because init selects tab 0 and needs the items
        // already added.
        setupBottomNavigation();
        //save lang
        ShopUtils.applyDefaultLocale(MainActivity.this);

        // clear the first install flag
        if (getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getBoolean(
                "FIRST_TIME_INSTALL", true)) {
            // The flag is written false once, so the stored value is true only on the first run.
            getSharedPreferences("SBUX_V2",
                    Context.MODE_PRIVATE).edit().putBoolean("FIRST_TIME_INSTALL", false).commit();
        }

        //if first time => show tutorial
        if ((Boolean.valueOf(getSharedPreferences("SBUX_V2",
                Context.MODE_PRIVATE).getBoolean("IS_READ_TUTORIAL", true)))) {
            TutorialFragment tutorialFragment = new TutorialFragment();
            // While the tutorial flag is still true, which is its default, init waits until the
            // tutorial reports through this listener that it has finished.
            tutorialFragment.finishListener = new RefreshListener() {

                @Override
                public void onRefresh() {
                    init();
                }
            };
            addFragment(tutorialFragment);
        } else {
            init();
        }
    }

    /**
     * Selecting tab 0 goes through the tab listener, which shows the home content. This also
     * resets the screen after the tutorial.
     */
    public final void init() {
        bottomNavigation.setCurrentItem(0);

        if (!TextUtils.isEmpty(ShopUtils.getMemberId(this))) {
            AppSession.memberId = ShopUtils.getMemberId(this);
        }

        // auto login if user tick remember me
        if (getSharedPreferences("SBUX_V2",
                Context.MODE_PRIVATE).getBoolean("IS_REMEMBER_ME", false)) {
            // A remembered login is restored only if a saved profile exists: the stored token
            // becomes the session token, loggedIn is set and the full profile is fetched. With
            // remember-me on but no saved profile, nothing is requested here.
            if (ShopUtils.loadProfile(MainActivity.this) != null) {
                AppSession.token = getSharedPreferences("SBUX_V2",
                        Context.MODE_PRIVATE).getString("LOGIN_TOKEN_KEY", "");
                AppSession.loggedIn = true;
                ApiManager.getInstance(MainActivity.this).getProfile(
                        new MainProfileCallback(MainActivity.this));
            }
        } else {
            // Without remember-me, the session's member id is cleared and then settings are
            // requested with an empty body.
            AppSession.clearMemberId(this);
            //get app settings
            fetchAppSettings();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with this request code puts the user back on the first tab.
        if (requestCode == 10401) {
            bottomNavigation.setCurrentItem(0);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //if reopen app => force check
        if (AppSession.loggedIn) {
            // A logged-in user gets a lightweight profile check on each return. A logged-out user
            // re-requests app settings instead.
            ApiManager.getInstance(MainActivity.this).getSimpleProfile(
                    new MainResponseCallback(MainActivity.this));
        } else {
            fetchAppSettings();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // A notification_id extra opens the profile tab with NotificationFragment on top. The
        // extra is removed once it has been read.
        if (getIntent() != null && getIntent().getStringExtra("notification_id") != null) {
            if (!hasHandledNotification && AppSession.loggedIn) {
                bottomNavigation.setCurrentItem(3);
                clearBackStackAndReplace(new ProfileFragment());
                bottomNavigation.setCurrentItem(3);
                NotificationFragment fragment = new NotificationFragment();
                fragment.notificationId = getIntent().getStringExtra("notification_id");
                getIntent().removeExtra("notification_id");
                addFragment(fragment);
            }

            // The flag is set even when logged out, so a notification that arrives while logged
            // out is dropped until a new intent resets the flag.
            hasHandledNotification = true;
        }

    }

    /**
     * Requests app settings and applies them to whichever fragment is showing when the answer
     * arrives. A second call made while one is pending returns at once.
     */
    public final void fetchAppSettings() {
        if (isUpdateChecking) {
            return;
        }
        isUpdateChecking = true;

        ApiManager apiManager = ApiManager.getInstance(this);
        ApiListener listener = new ApiListener() {
            @Override
            public void showMsg(String msg) {
                // On error the guard is cleared first, so a later call can retry, and then the
                // message is shown.
                isUpdateChecking = false;
                ShopUtils.showErrorDialog(MainActivity.this, msg);
            }

            @Override
            public void response(final BaseResponse apiResult, final String requestId) {
                isUpdateChecking = false;
                // An invalid result only clears the guard and changes nothing on screen.
                if (apiResult.isValid()) {
                    AppSettingResponse response = (AppSettingResponse) apiResult;

                    final AppSettingResponse.AppSetting setting =
                            (AppSettingResponse.AppSetting) response.getResult().getData();

                    // The home-screen updates apply only if HomeFragment is the current content
                    // when the response arrives. The version and reward checks below run either
                    // way.
                    if (getContentFragment() instanceof HomeFragment) {
                        // The poster is stored only when both its product id and its image url are
                        // present. For a logged-in user whose recommendation has not yet been
                        // shown, the address list is fetched behind a loading indicator and handed
                        // to AddressListResponseHandler.
                        if (setting.getPoster() != null
                                && setting.getPoster().getProduct_id() != null
                                && setting.getPoster().getImage_url() != null) {
                            HomeFragment.posterImageUrl = setting.getPoster().getImage_url();
                            HomeFragment.posterItemId = setting.getPoster().getProduct_id();

                            HomeFragment posterFragment = (HomeFragment) getContentFragment();
                            if (AppSession.loggedIn && !HomeFragment.recommendationShown) {
                                posterFragment.showLoading();
                                ApiManager.getInstance(posterFragment.context).getAddressList(
                                        new AddressListResponseHandler(posterFragment));
                            }
                        }
                        ((HomeFragment) getContentFragment()).isDeepLinkHandled = setting.isShow_lucky_draw();
                        HomeFragment homeFragment = (HomeFragment) getContentFragment();

                        // The lucky-draw setting is stored in isDeepLinkHandled and decides
                        // whether the lucky-draw row is visible.
                        homeFragment.llLuckyDraw.setVisibility
                                (homeFragment.isDeepLinkHandled ? View.VISIBLE : View.GONE);

                        com.bumptech.glide.Glide.with(homeFragment.context).load(R.drawable.happy_draw)
                                .into(homeFragment.ivLuckyDraw);
                        homeFragment.llLuckyDraw.setOnClickListener(new LuckyDrawClickListener(homeFragment));
                        // Only the first on-the-way order fills the bottom status bar, but the
                        // click handler receives the whole list.
                        if (setting.getOn_the_way_orders().size() > 0) {
                            HomeFragment orderFragment = (HomeFragment) getContentFragment();
                            List<OrderHistoryResponse.OrderHistory> onTheWayOrders =
                                    setting.getOn_the_way_orders();
                            orderFragment.orderStatusBottomBar.setVisibility(View.VISIBLE);
                            OrderHistoryResponse.OrderHistory history = onTheWayOrders.get(0);
                            orderFragment.tvBottomOrderStatus.setText(history.getOrder_status());
                            // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss and shown
                            // as HH:mm. For example, clock parts of 10:05:00 and 10:35:00 read
                            // "10:05 - 10:35".
                            String startTime = ScreenUtils.formatDate(
                                    history.getTransfer_order_start(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            String receiveTime = ScreenUtils.formatDate(
                                    history.getTransfer_order_receive(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            orderFragment.tvBottomDeliveryTime.setText(startTime + " - " + receiveTime);
                            orderFragment.tvBottomOrderId.setText(onTheWayOrders.get(0).getOrder_number());
                            orderFragment.orderStatusBottomBar.setOnClickListener(
                                    new OrderDetailsClickListener(orderFragment, onTheWayOrders));
                        }
                    }

                    // Stays null if the package lookup fails, and is then passed unchanged to the
                    // version comparisons.
                    String localAppVersion = null;
                    try {
                        localAppVersion = MyApplication.getInstance().getPackageManager()
                                .getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // ScreenUtils.isGreaterThan compares the local version name with the server's
                    // hard and soft versions. In the branch below, a true hard result takes
                    // precedence over soft.
                    boolean isHardUpdate = ScreenUtils.isGreaterThan(
                            localAppVersion, setting.getVersions().getAndroidVersion()
                                    .getHard_version());
                    boolean isSoftUpdate = ScreenUtils.isGreaterThan(
                            localAppVersion, setting.getVersions().getAndroidVersion()
                                    .getSoft_version());
                    // Kept in a field because downloadAction reads it when the user taps update.
                    updateUrl = setting.getVersions().getAndroidVersion().getDownload_url();

                    Log.i(logTag, "UpdateApp isHardUpdate:" + isHardUpdate);
                    Log.i(logTag, "UpdateApp isSoftUpdate:" + isSoftUpdate);
                    Log.i(logTag, "UpdateApp localAppVersion:" + localAppVersion);

                    //dismiss exist old dialog first
                    if (updateDialog != null) {
                        // Any earlier update dialog is dismissed first, so repeated settings
                        // responses never stack dialogs.
                        updateDialog.dismiss();
                        updateDialog = null;
                    }

                    // The hard-update dialog is given only the update action.
                    if (isHardUpdate) {
                        updateDialog = ShopUtils.showMessageDialog(MainActivity.this,
                                getResources().getString(R.string.force_update_description1)
                                , "",
                                MainActivity.this.getResources().getString(R.string.btn_update),
                                downloadAction);
                    } else if (isSoftUpdate && !getSharedPreferences("SBUX_V2",
                            Context.MODE_PRIVATE).getString("SOFT_UPDATE_VERSION", "").
                            equalsIgnoreCase(localAppVersion)) {
                        // A soft update is offered only when the value stored under
                        // SOFT_UPDATE_VERSION differs from the installed version name, ignoring
                        // case. Tapping not-now stores the installed version, so the soft prompt
                        // stays away until the installed version changes, whatever the server
                        // sends.
                        final String skippedVersion = localAppVersion;
                        updateDialog = ShopUtils.showDialogReturning(
                                MainActivity.this,
                                getResources().getString(R.string.force_update_description), "",
                                getResources().getString(R.string.btn_not_now),
                                new RetryListener() {
                                    @Override
                                    public void onRetry() {
                                        // remember the skipped version
                                        getSharedPreferences("SBUX_V2",
                                                Context.MODE_PRIVATE).edit().putString(
                                                "SOFT_UPDATE_VERSION", skippedVersion)
                                                .commit();

                                    }
                                },
                                getResources().getString(R.string.btn_update),
                                downloadAction);

                    }


                    // Whichever dialog was shown is made non-cancelable.
                    if (updateDialog != null) {
                        updateDialog.setCancelable(false);
                    }

                    // Daily rewards come first, then first-login rewards. The success screen shows
                    // the combined list.
                    ArrayList<AppSettingResponse.DailyLoginReward> earnedPointList
                            = new ArrayList<>();
                    earnedPointList.addAll(setting.getDaily_login_reward());
                    earnedPointList.addAll(setting.getFirst_login_reward());

                    if (earnedPointList.size() > 0) {
                        SignUpSuccessFragment fragment =
                                new SignUpSuccessFragment();

                        // If both lists are non-empty, only isDailyLogin is set, because the daily
                        // check is made first.
                        if (setting.getDaily_login_reward().size() > 0) {
                            fragment.isDailyLogin = true;
                        } else if (setting.getFirst_login_reward().size() > 0) {
                            fragment.isFirstTimeLogin = true;
                        }
                        fragment.dailyLoginRewards = earnedPointList;

                        // The reward screen slides in over the content, and the bottom bar is
                        // hidden while it shows.
                        replaceFragmentSlideUp(fragment);
                        hideBottomNavigation();
                    }

                }
            }
        };

        JsonObject params = new JsonObject();
        // When logged out, the request body is an empty JSON object. When logged in, it carries
        // the language code and the saved profile's member id.
        if (AppSession.loggedIn) {
            params.addProperty("lang", ShopUtils.loadLanguageCode(apiManager.context));
            params.addProperty("member_id", ShopUtils.loadProfile(apiManager.context).getMemberId());
        }
        // showLoading is set on the config given to the callback, and the listener above receives
        // the parsed result.
        ApiConfig config = new ApiConfig();
        config.listener = listener;
        config.context = apiManager.context;
        config.showLoading = true;
        try {
            // AesUtil.toRequestBody turns the JSON into a request body and the call is queued.
            // GenericCallback parses the reply as AppSettingResponse and passes it on through
            // config. Failures while building the call are only printed.
            Call appSettingCall = apiManager.apiService.getAppSettingResult(AesUtil.toRequestBody(params));
            BaseCallback callback = new GenericCallback<>(AppSettingResponse.class);
            callback.config = config;
            appSettingCall.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Replaces the container content and adds the step to the back stack, both tagged with the
     * fragment's simple class name, then hides the bottom bar. If the commit fails, the error is
     * printed and the bar is still hidden.
     */
    public void addFragment(Fragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        try {
            FragmentManager manager = fragmentManager;
            androidx.fragment.app.FragmentTransaction mTransaction = manager.beginTransaction();
            mTransaction.replace(R.id.rl_fragment_container, fragment, tag);
            mTransaction.addToBackStack(tag);
            mTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These statics outlive the activity, so they are reset here and the cart and saved
        // addresses are cleared. The next launch starts with no recommendation, dialog or
        // token-refresh flag and with an empty cart.
        HomeFragment.recommendationShown = false;
        CheckOutRecommendationDialog.isShowing = false;
        TokenRefreshState.tokenRefreshing = false;
        ShopUtils.clearCart();
        ShopUtils.saveSelectedAddress(MainActivity.this, null);
        ShopUtils.saveAddressList(MainActivity.this, null);


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes onResume and the home-tab handler read the new intent's extras and data.
        // Clearing the flag lets its notification be handled.
        setIntent(intent);
        hasHandledNotification = false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared in onStop rather than onPause, so an activity that is only partly covered still
        // counts as resumed.
        isResumed = false;
    }

    public MessageDialog updateDialog;
    /**
     * The update-button action finishes the activity and then opens updateUrl with a VIEW intent.
     * Launch errors, such as having no app to open it, are only printed.
     */
    public RetryListener downloadAction = new RetryListener() {
        @Override
        public void onRetry() {
            //open browser
            finish();
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(updateUrl)));
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    };

    /**
     * Builds five tabs titled g_2.b(1) to g_2.b(5), with a listener that shows each tab's fragment
     * after clearing the back stack.
     */
    public void setupBottomNavigation() {
        AHBottomNavigationItem item1 =
                new AHBottomNavigationItem(
                        g_2.b(1),
                        R.drawable.menu_home);
        AHBottomNavigationItem item2 =
                new AHBottomNavigationItem(
                        g_2.b(2),
                        R.drawable.menu_privilege);
        AHBottomNavigationItem item3 =
                new AHBottomNavigationItem(
                        g_2.b(3),
                        R.drawable.menu_location);
        AHBottomNavigationItem item4 =
                new AHBottomNavigationItem(
                        g_2.b(4),
                        R.drawable.menu_profile);
        AHBottomNavigationItem item5 =
                new AHBottomNavigationItem(
                        g_2.b(5),
                        R.drawable.menu_more);

        // Existing items are removed first, so calling this again never duplicates tabs.
        bottomNavigation.removeAllItems();
        bottomNavigation.addItem(item1);
        bottomNavigation.addItem(item2);
        bottomNavigation.addItem(item3);
        bottomNavigation.addItem(item4);
        bottomNavigation.addItem(item5);

        bottomNavigation.setDefaultBackgroundColor(getColor(R.color.red));
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setAccentColor(getColor(R.color.white100));
        bottomNavigation.setInactiveIconColor(getResources().getColor(R.color.yellow));
        bottomNavigation.setTitleColorInactive(getResources().getColor(R.color.white100));
        bottomNavigation.setTitleTypeface(FontCache.loadKanitRegular(this));
        bottomNavigation.setSelectedBackgroundVisible(true);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                Log.i(logTag, "title:" + bottomNavigation.getItem(position).getTitle(MainActivity.this));

                // map the tab title to its page type (1..5)
                int currentPageType = 1;
                // The tapped item's title is matched against the same g_2.b values to get a page
                // type from 1 to 5. An unmatched title keeps type 1.
                if (bottomNavigation.getItem(position).getTitle(MainActivity.this).equals(g_2.b(1))) {
                    currentPageType = 1;
                } else if (bottomNavigation.getItem(position).getTitle(MainActivity.this).equals(g_2.b(2))) {
                    currentPageType = 2;
                } else if (bottomNavigation.getItem(position).getTitle(MainActivity.this).equals(g_2.b(3))) {
                    currentPageType = 3;
                } else if (bottomNavigation.getItem(position).getTitle(MainActivity.this).equals(g_2.b(4))) {
                    currentPageType = 4;
                } else if (bottomNavigation.getItem(position).getTitle(MainActivity.this).equals(g_2.b(5))) {
                    currentPageType = 5;
                }

                // g_2.a of the page type selects one of the cases 0 to 4. Any other value matches
                // no case, and nothing is replaced.
                switch (g_2.a(currentPageType)) {
                    case 0:
                        Fragment home = new HomeFragment();
                        // Any intent data is passed to HomeFragment under DATA_DEEP_LINK.
                        if (getIntent() != null && getIntent().getData() != null) {
                            Bundle args = new Bundle();
                            args.putString("DATA_DEEP_LINK", getIntent().getData().toString());
                            home.setArguments(args);
                            // If a payment fragment is pending, the returned link's query
                            // parameters are copied into a response object. Only a paymentType
                            // equal to the literal checked below marks the payment as paid.
                            if (pendingPaymentFragment != null) {
                                Uri data = getIntent().getData();
                                boolean shopeePayPaid = false;
                                try {
                                    ShopeePayResponse shopeePayResponse = new ShopeePayResponse();
                                    shopeePayResponse.setAmount(data.getQueryParameter("amount"));
                                    shopeePayResponse.setAuthorization(data.getQueryParameter("authorization"));
                                    shopeePayResponse.setPaymentType(data.getQueryParameter("paymentType"));
                                    shopeePayResponse.setClientId(data.getQueryParameter("client_id"));
                                    shopeePayResponse.setResultCode(data.getQueryParameter("result_code"));
                                    shopeePayResponse.setSignature(data.getQueryParameter("signature"));
                                    shopeePayResponse.setOrderId(data.getQueryParameter("reference_id"));
                                    if (shopeePayResponse.getPaymentType().toString().equals("shopee_pay")) {
                                        pendingPaymentFragment.initPaymentRequest();
                                        // The stored checkout request and the link's reference_id
                                        // go into the fragment's payment request, together with
                                        // the attached response object.
                                        pendingPaymentFragment.checkoutRequest = pendingCheckoutRequest;
                                        pendingPaymentFragment.paymentRequest.setOrderNumberWeb(data.getQueryParameter("reference_id"));
                                        pendingPaymentFragment.paymentRequest.setPaymentType("shopee_pay");
                                        pendingPaymentFragment.paymentRequest.setShopee_pay_response(shopeePayResponse);
                                        shopeePayPaid = true;
                                    }
                                } catch (Exception e) {
                                    // Any exception while reading the link leaves the payment
                                    // unpaid, so the home tab is shown instead.
                                    shopeePayPaid = false;
                                }
                                // On success, the payment fragment replaces everything in place of
                                // home. The link and both statics are cleared so the payment is
                                // not replayed, and SHOPEE_PAY_SUCCESS is put on the intent.
                                if (shopeePayPaid) {
                                    clearBackStackAndReplace(pendingPaymentFragment);
                                    getIntent().setData(null);
                                    pendingPaymentFragment = null;
                                    pendingCheckoutRequest = null;
                                    getIntent().putExtra("SHOPEE_PAY_SUCCESS", true);
                                    return true;
                                }
                            }
                            // The data is cleared after being copied into the arguments, so
                            // selecting the home tab again does not repeat the deep link.
                            getIntent().setData(null);
                        }
                        clearBackStackAndReplace(home);
                        break;
                    case 1:
                        clearBackStackAndReplace(new PrivilegeListFragment());
                        break;
                    case 2:
                        clearBackStackAndReplace(new StoreFragment());

                        break;
                    case 3:
                        clearBackStackAndReplace(new ProfileFragment());
                        break;
                    case 4:
                        clearBackStackAndReplace(new MoreFragment());

                        break;
                }

                return true;
            }
        });

    }

    public void closeOverlays() {
        hideLoadingDialog();
    }

    public void refreshMenu() {
        invalidateOptionsMenu();
    }

    /**
     * Both visibility helpers do nothing while bottomNavigation is unbound.
     */
    public void hideBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    public void showBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

}
