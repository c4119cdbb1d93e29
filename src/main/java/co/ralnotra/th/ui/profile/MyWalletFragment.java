/*
 * Shows the user's coupon wallet, with tabs for all coupons, valid ones, and used or expired ones.
 * Each resume reloads the coupons from the server and splits them into two lists: valid, and used
 * or expired. The chosen list is shown in a RecyclerView under tabs that carry the counts. Tab
 * clicks switch which list is shown, tapping a coupon opens its detail screen, and the redeem
 * button sends the typed promo code to the server with a WalletRedeemCallback bound to this
 * fragment. shownCoupons remembers the list on display so that a reload keeps the same tab.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTab;
import co.ralnotra.th.view.CustomTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.adapter.CouponAdapter;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.profile.WalletRedeemCallback;

import java.util.ArrayList;
import java.util.List;

public class MyWalletFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.et_promo_code)
    public CustomEditText etPromoCode;
    @BindView(R.id.tv_redeem)
    public CustomTextView tvRedeem;
    @BindView(R.id.iv_scan_qr_code)
    public ImageView ivScanQrCode;
    @BindView(R.id.top_bar_shadow)
    public View topBarShadow;
    @BindView(R.id.tab_all)
    public CustomTab tabAll;
    @BindView(R.id.tab_valid)
    public CustomTab tabValid;
    @BindView(R.id.tab_used_expired)
    public CustomTab tabUsedExpired;
    @BindView(R.id.cardView)
    public CardView cardView;
    @BindView(R.id.rv_coupon)
    public RecyclerView rvCoupon;
    public Context context;
    /**
     * The three lists behind the tabs. allCoupons is replaced by the list from each response,
     * while validCoupons and usedExpiredCoupons keep their identity and are cleared and refilled
     * in place.
     */
    public List<NewCouponResponse.Coupon> allCoupons = new ArrayList<>();
    public List<NewCouponResponse.Coupon> validCoupons = new ArrayList<>();
    public List<NewCouponResponse.Coupon> usedExpiredCoupons = new ArrayList<>();
    /**
     * Holds whichever of the three lists was last passed to showCoupons, or null before any has
     * been shown; loadCoupons compares it by identity to decide which list to show again.
     */
    private List<NewCouponResponse.Coupon> shownCoupons;

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "My_Wallet");
        context = getContext();
        // Reset so that the first load after the views are built falls back to the all list.
        shownCoupons = null;
        tabValid.deselect();
        tabUsedExpired.deselect();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallet;
    }

    @OnClick({R.id.tv_redeem, R.id.iv_scan_qr_code, R.id.tab_all, R.id.tab_valid, R.id.tab_used_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_all:
                tabAll.select();
                tabValid.deselect();
                tabUsedExpired.deselect();
                showCoupons(allCoupons);
                break;
            case R.id.tab_valid:
                tabAll.deselect();
                tabValid.select();
                tabUsedExpired.deselect();
                showCoupons(validCoupons);
                break;
            case R.id.tab_used_expired:
                tabAll.deselect();
                tabValid.deselect();
                tabUsedExpired.select();
                showCoupons(usedExpiredCoupons);
                break;
            case R.id.tv_redeem:
                KeyboardUtils.hideSoftInput(getView());
                showLoading();
                // The promo code is sent exactly as typed, without trimming. The keyboard is
                // hidden and the loader shown before the request goes out.
                ApiManager.getInstance(context).redeemCouponByPromoCode(etPromoCode.getText().toString(), new WalletRedeemCallback(this));
                break;
        }
    }

    /**
     * Builds a new adapter on every call rather than updating the old one, with selection checks
     * hidden. Tapping a row opens a CouponDetailFragment for that coupon through MainActivity. The
     * list is also recorded in shownCoupons.
     */
    public final void showCoupons(List<NewCouponResponse.Coupon> coupons) {
        CouponAdapter adapter = new CouponAdapter(context, new ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                NewCouponResponse.Coupon coupon = (NewCouponResponse.Coupon) item;
                CouponDetailFragment couponDetailFragment = new CouponDetailFragment();
                couponDetailFragment.coupon = coupon;
                ((MainActivity) getActivity()).addFragment(couponDetailFragment);
            }
        });
        adapter.hideCheck = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvCoupon.setLayoutManager(layoutManager);
        rvCoupon.setNestedScrollingEnabled(false);
        adapter.items = coupons;
        shownCoupons = coupons;
        rvCoupon.setAdapter(adapter);
    }

    public final void loadCoupons() {
        showLoading();
        // The coupon list comes through a checkout request that carries an empty item list, a
        // default delivery fee object and a total of 0.0.
        CheckoutRequest checkoutRequest = new CheckoutRequest();
        checkoutRequest.setItems(new ArrayList<>());
        checkoutRequest.setDelivery_fee(new ProductList.DeliveryFee());
        checkoutRequest.setTotal_price(0.0);
        ApiManager.getInstance(context).getPaymentCouponList(checkoutRequest, new ApiListener() {
            @Override
            public void response(final BaseResponse response, String requestUrl) {
                hideLoading();
                // On an invalid response nothing changes: the lists, counts and shown tab stay as
                // they were, and the loader has already been hidden.
                if (response.isValid()) {
                    allCoupons = ((NewCouponResponse) response).getResult().getData().getCoupon_list();
                    tabAll.setNumber(allCoupons.size());

                    validCoupons.clear();
                    usedExpiredCoupons.clear();
                    // A coupon is valid only while it is neither expired nor used
                    for (NewCouponResponse.Coupon coupon : allCoupons) {
                        // For example, a coupon with is_expire false and is_used 0 is valid. One
                        // with is_used 1, or with is_expire true and any is_used, goes to
                        // used/expired. Each coupon lands in exactly one of the two lists.
                        if (!coupon.getIs_expire() && coupon.getIs_used().intValue() == 0)
                            validCoupons.add(coupon);
                        else
                            usedExpiredCoupons.add(coupon);
                    }

                    // The valid and used/expired counts always add up to the all count. Because
                    // those two lists are refilled in place, shownCoupons still matches one of
                    // them by identity after a reload. allCoupons is a new object, so a previously
                    // shown all list falls through to the new allCoupons.
                    tabValid.setNumber(validCoupons.size());
                    tabUsedExpired.setNumber(usedExpiredCoupons.size());

                    // After every reload the list of the currently selected tab is shown.
                    showCoupons(shownCoupons == validCoupons || shownCoupons == usedExpiredCoupons ? shownCoupons : allCoupons);
                }
            }

            @Override
            public void showMsg(String msg) {
                // A failed request hides the loader and shows the message, leaving the previous
                // lists and counts on screen.
                hideLoading();
                showMessage(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the counts and lists are never kept from an earlier visit.
        loadCoupons();
    }
}
