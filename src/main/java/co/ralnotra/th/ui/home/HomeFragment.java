/*
 * Runs the home screen: a banner carousel, shortcut buttons, a privilege list and deep links into
 * ordering. Each onResume starts a profile or app-settings request, then a banner request and a
 * privilege request, all asynchronous. A banner or privilege handler sets its loaded flag on a
 * valid reply or on an error message. processPendingDeepLink replays a link stored in the
 * arguments only after both flags are true. Opening a link needs login. Logged-in users go through
 * AddressListCallback, selectAddressAndLoad and FoodMenuResponseHandler. Other users are sent to
 * MemberActivity, and a successful login writes the link back into the arguments so it is replayed
 * on the next resume.
 */
package co.ralnotra.th.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.Privilege;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.HomeBannerListResponse;
import co.ralnotra.th.net.result.LatestPrivilegeListResponse;
import co.ralnotra.th.ui.dialog.RecommendationDialog;
import co.ralnotra.th.ui.order.RecentOrderFragment;
import co.ralnotra.th.ui.profile.MyWalletFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobile.app.mcdelivery.R;

import app.listener.CloseListener;
import app.listener.ItemSelectListener;
import app.ui.base.MainResponseCallback;
import app.network.ApiManager;
import app.common.core.network.RequestBodyHelper;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.GenericCallback;
import app.net.callback.HomeBannerCallback;
import app.ui.BaseFragment;
import app.home.callbacks.FoodMenuResponseHandler;
import app.home.callbacks.RecommendationListener;
import app.util.AppSession;
import app.util.JsonHelper;
import app.util.ScreenUtils;
import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeFragment extends BaseFragment {

    /**
     * The poster URL and item id are static, so they outlive this fragment instance.
     * showRecommendationDialog reads them when building its arguments.
     */
    public static String posterImageUrl;
    public static String posterItemId;
    /**
     * Set to true whenever the recommendation dialog is shown. It is static, so the value is
     * shared by every HomeFragment instance.
     */
    public static boolean recommendationShown;
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolBar;
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;
    @BindView(R.id.layout_promo)
    public HomeFragmentBannerLayout layoutPromo;
    @BindView(R.id.iv_lucky_draw)
    public ImageView ivLuckyDraw;
    @BindView(R.id.ll_lucky_draw)
    public LinearLayout llLuckyDraw;
    @BindView(R.id.layout_content)
    public HomeFragmentContentLayout layoutContent;
    @BindView(R.id.layout_privilege)
    public HomeFragmentPrivilegeLayout layoutPrivilege;
    @BindView(R.id.order_status_bottom_bar)
    public RelativeLayout orderStatusBottomBar;
    @BindView(R.id.tv_bottom_order_status)
    public TextView tvBottomOrderStatus;
    @BindView(R.id.tv_bottom_delivery_time)
    public TextView tvBottomDeliveryTime;
    @BindView(R.id.tv_bottom_order_id)
    public TextView tvBottomOrderId;

    public boolean isDeepLinkHandled = false;
    /**
     * These two flags gate deep link replay. Both must be true, and both are reset to false after
     * a link is handled, so the next link waits for a fresh banner and privilege load.
     */
    public boolean isBannerLoaded = false;
    public boolean isPrivilegeLoaded = false;
    public Context context;
    /**
     * onActivityResult uses this request code to recognise the login result started by
     * openDeepLink.
     */
    public int memberLoginRequestCode = 1121;
    /**
     * The link most recently parsed by handleDeepLink. onActivityResult writes it back into the
     * arguments after a successful login.
     */
    public Uri deepLinkUri;
    public String campaignId;
    public String promotionId;
    /**
     * Replaced by AddressListCallback with the server's list. selectAddressAndLoad searches it for
     * the saved selection.
     */
    public List<Address> addressList = new ArrayList<>();

    /**
     * Example: the banner reply arrives first, giving (true, false), so nothing runs. The
     * privilege reply then gives (true, true), so the stored link is handled. The key is removed
     * so the same link is not replayed on a later resume.
     */
    public static void processPendingDeepLink(HomeFragment fragment) {
        if (fragment.isBannerLoaded && fragment.isPrivilegeLoaded) {
            if (fragment.getArguments() != null && fragment.getArguments().containsKey("DATA_DEEP_LINK")) {
                String deepLink = fragment.getArguments().getString("DATA_DEEP_LINK");
                fragment.handleDeepLink(deepLink);
                fragment.getArguments().remove("DATA_DEEP_LINK");
                fragment.isBannerLoaded = fragment.isPrivilegeLoaded = false;
            }
        }
    }

    /**
     * Keeps the saved address if its id is still in fragment.addressList; otherwise, or when
     * nothing is saved, it saves the given address. Example: saved id 7 with list ids {3, 7} keeps
     * address 7 and ignores the argument; list ids {3, 5} replace it with the argument. The
     * address is then loaded from storage again, so the product list request uses the sub zone of
     * whichever address was kept.
     */
    public static void selectAddressAndLoad(HomeFragment fragment, Address address, String cid, String pid) {
        if (ShopUtils.loadSelectedAddress(fragment.context) != null) {
            boolean isContained = false; //  สำหรับเช็คว่าค่า address ที่ดึงจาก shopDate ใน list ยัง ถ้ายังมีอยู่ ให้ใช้ที่เลือกไว้เดิม
            for (int i = 0; i < fragment.addressList.size(); i++) {
                Address sAddress = fragment.addressList.get(i);
                if (sAddress.getId() == ShopUtils.loadSelectedAddress(fragment.context).getId()) {
                    isContained = true;
                    break;
                }
            }
            if (!isContained) {
                ShopUtils.saveSelectedAddress(fragment.context, JsonHelper.getInstance().toJson(address));
            }
        } else {
            ShopUtils.saveSelectedAddress(fragment.context, JsonHelper.getInstance().toJson(address));
        }
        ApiManager.getInstance(fragment.context).getProductList(ShopUtils.loadSelectedAddress(fragment.context).getSub_zone(), new FoodMenuResponseHandler(fragment, cid, pid));
    }

    /**
     * fragment.context must be a MainActivity, because its support fragment manager shows the
     * dialog. The static poster values are passed as the "posterImgUrl" and "posterItemId"
     * arguments, and RecommendationListener receives the dialog's callback.
     */
    public static void showRecommendationDialog(HomeFragment fragment) {
        recommendationShown = true;
        FragmentManager fm = ((MainActivity) fragment.context).getSupportFragmentManager();

        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        String posterImageUrl = HomeFragment.posterImageUrl;
        String posterItemId = HomeFragment.posterItemId;
        Bundle mBundle = new Bundle();

        RecommendationDialog recommendationDialog = new RecommendationDialog();
        mBundle.putString("posterImgUrl", posterImageUrl);
        mBundle.putString("posterItemId", posterItemId);
        recommendationDialog.setArguments(mBundle);
        recommendationDialog.callback = new RecommendationListener(fragment);
        recommendationDialog.show(mFragmentTransaction, "recommendation_dialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Homepage");
        context = getContext();
        ((MainActivity) getActivity()).setupBottomNavigation();
        ((MainActivity) getActivity()).showBottomNavigation();
        appToolBar.setLeftIconListener(new CloseListener() {
            @Override
            public void onClose() {
            }
        });
        appToolBar.setRightIconListener(new CloseListener() {
            @Override
            public void onClose() {
                Log.i(tag, "onClickRightIcon()");
            }
        });

        ViewGroup.LayoutParams layoutParams = layoutPromo.getLayoutParams();
        // The promo area's height is set to three quarters of the screen width. For example, a
        // 1080 px wide screen gives a height of 810 px.
        layoutParams.height = (int) (ScreenUtils.screenWidth * 0.75);

        // Each banner tap is logged as an analytics event with the banner id. A "video" banner
        // opens its hyperlink through an app chooser. Any other banner with a valid URL is treated
        // as a deep link.
        layoutPromo.setItemClickListener(new ItemSelectListener<HomeBannerListResponse.HomeBanner>() {
            @Override
            public void onItemSelected(HomeBannerListResponse.HomeBanner item) {
                Log.i(tag, new Gson().toJson(item));
                String bannerId = item.getId();
                //  Log analytics event
                Bundle bundle = new Bundle();
                bundle.putString("item_name", "Homepage_Banner");
                bundle.putString("item_id", bannerId);
                ShopUtils.logAnalyticsEvent("HomepageBanner_click", bundle);
                String type = item.getType();
                if (type.equals("video")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getHyperlink()));
                    Intent chooser = Intent.createChooser(intent, "Open With");
                    // The plain view intent is checked instead of the chooser, so the chooser
                    // opens only when some installed app can view the link.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(chooser);
                    }
                } else {
                    if (item.getHyperlink() != null && URLUtil.isValidUrl(item.getHyperlink())) {
                        handleDeepLink(item.getHyperlink());
                    }
                }
            }
        });
        // Shortcut buttons are told apart by view id. Ids not listed here are ignored.
        layoutContent.setListener(id -> {
            switch (id) {
                case R.id.btn_mcdelivery_order: {
                    // The order button starts the same flow as a deep link, but with empty
                    // campaign and promotion ids.
                    openDeepLink("", "");
                    break;
                }
                case R.id.btn_food_menu: {
                    // Both member-only shortcuts send logged-out users to MemberActivity with a
                    // plain startActivity. Unlike openDeepLink, nothing is replayed after that
                    // login.
                    if (AppSession.loggedIn) {
                        ((MainActivity) getActivity()).addFragment(new MyWalletFragment());
                    } else {
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
                case R.id.btn_catering_service: {
                    AppSession.openWebPage(getContext(), "https://www.burger-shop.example/cateringService", true);
                    break;
                }
                case R.id.btn_recent_order: {
                    if (AppSession.loggedIn) {
                        ((MainActivity) getActivity()).addFragment(new RecentOrderFragment());
                    } else {
                        Intent intent = new Intent(getActivity(), MemberActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Loading is shown first. When logged in, the address list request continues through
     * AddressListCallback with these ids. Otherwise login is started for a result, and the
     * "isDeepLink" extra is set so MemberActivity knows the login came from this flow.
     */
    public final void openDeepLink(String cid, String pid) {
        showLoading();
        if (AppSession.loggedIn) {
            ApiManager.getInstance(context).getAddressList(new AddressListCallback(this, cid, pid));
        } else {
            Intent intent = new Intent(getActivity(), MemberActivity.class);
            intent.putExtra("isDeepLink", true);
            startActivityForResult(intent, memberLoginRequestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is re-queued unless the login returned RESULT_OK, the fragment has an arguments
        // bundle and a link was parsed earlier. The stored link is then handled by
        // processPendingDeepLink after onResume's reloads finish.
        if (requestCode == memberLoginRequestCode && resultCode == Activity.RESULT_OK) {
            if (getArguments() != null && deepLinkUri != null) {
                getArguments().putString("DATA_DEEP_LINK", deepLinkUri.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches all home data. The first banner or privilege handler to run hides
        // the loading indicator, even if the other request is still pending.
        showLoading();
        MainActivity activity = (MainActivity) getActivity();
        // Logged-in users refresh their profile. Other users fetch app settings through the
        // activity instead.
        if (AppSession.loggedIn) {
            ApiManager.getInstance(activity).getSimpleProfile(new MainResponseCallback(activity));
        } else {
            activity.fetchAppSettings();
        }

        ApiManager bannerManager = ApiManager.getInstance(context);
        ApiListener bannerListener = new ApiListener() {
            @Override
            public void response(BaseResponse response, String responseMsg) {
                hideLoading();
                if (response != null) {
                    if (response.isValid()) {
                        HomeBannerListResponse mResponse = (HomeBannerListResponse) response;
                        Log.i(tag, "requestHomeBannerList data: " + new Gson().toJson(response));
                        List<HomeBannerListResponse.HomeBanner> list = mResponse.getResult().getData();
                        layoutPromo.setList(list);
                        // The flag is set only after the carousel has its list, so a replayed link
                        // runs after the banners are in place.
                        isBannerLoaded = true;
                        processPendingDeepLink(HomeFragment.this);
                    }
                }
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                Log.i(tag, "requestHomeBannerList msg:" + msg);
                ShopUtils.showErrorDialog(getActivity(), msg);
                // A failed banner load still counts as loaded, so a banner error does not block a
                // pending deep link.
                isBannerLoaded = true;
                processPendingDeepLink(HomeFragment.this);
            }
        };
        // The banner request is built by hand. ApiConfig carries the listener, the context and
        // showError, HomeBannerCallback parses the reply, and enqueue returns at once while the
        // reply arrives later.
        ApiConfig bannerConfig = new ApiConfig();
        bannerConfig.listener = bannerListener;
        bannerConfig.context = bannerManager.context;
        bannerConfig.showError = true;
        Call bannerCall = bannerManager.apiService.getBannerList();
        BaseCallback bannerCallback = new HomeBannerCallback();
        bannerCallback.config = bannerConfig;
        bannerCall.enqueue(bannerCallback);

        ApiManager privilegeManager = ApiManager.getInstance(context);
        ApiListener privilegeListener = new ApiListener() {
            @Override
            public void response(BaseResponse response, String responseMsg) {
                hideLoading();
                if (response.isValid()) {
                    LatestPrivilegeListResponse listResponse = (LatestPrivilegeListResponse) response;
                    List<Privilege> list = listResponse.getResult().getData();
                    // The privilege section is hidden when the list is empty and shown otherwise.
                    layoutPrivilege.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                    layoutPrivilege.setList(list);
                    isPrivilegeLoaded = true;
                    processPendingDeepLink(HomeFragment.this);
                }
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
                layoutPrivilege.setVisibility(View.GONE);
                // As with banners, a privilege failure hides the section but still marks it
                // loaded, so a pending link can go ahead.
                isPrivilegeLoaded = true;
                processPendingDeepLink(HomeFragment.this);
            }
        };
        JsonObject params = new JsonObject();
        // member_id is added only for logged-in users. Otherwise the request body is an empty JSON
        // object.
        if (AppSession.loggedIn) {
            params.addProperty("member_id", ShopUtils.loadProfile(privilegeManager.context).getMemberId());
        }
        ApiConfig privilegeConfig = new ApiConfig();
        privilegeConfig.listener = privilegeListener;
        privilegeConfig.context = privilegeManager.context;
        privilegeConfig.showError = true;
        Call privilegeCall = privilegeManager.apiService.getPrivilegeLatestResult(RequestBodyHelper.toRequestBody(params));
        // GenericCallback is given the response class so it can parse the reply into
        // LatestPrivilegeListResponse.
        BaseCallback privilegeCallback = new GenericCallback<>(LatestPrivilegeListResponse.class);
        privilegeCallback.config = privilegeConfig;
        privilegeCall.enqueue(privilegeCallback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Null or empty input is ignored. Example: a link with the query cid=12&pid=34 sets campaignId
     * to "12" and promotionId to "34". A missing parameter gives null, which is then passed to
     * openDeepLink as it is.
     */
    public final void handleDeepLink(String url) {
        if (url != null && !url.isEmpty()) {
            deepLinkUri = Uri.parse(url);
            //  The deep link carries the campaign id ("cid") and the product id ("pid")
            campaignId = deepLinkUri.getQueryParameter("cid");
            promotionId = deepLinkUri.getQueryParameter("pid");

            openDeepLink(campaignId, promotionId);
        }
    }
}
