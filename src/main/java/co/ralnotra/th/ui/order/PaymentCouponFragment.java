/*
 * Lets the user see and redeem coupons during payment. initViews records the analytics screen,
 * hides the keyboard and takes the PaymentViewModel scoped to the activity, so other fragments of
 * that activity get the same instance. Every onResume requests the coupon list for
 * checkoutRequest, which must be set before the fragment is shown, and redeeming sends the typed
 * promo code. Both requests show a loading dialog and hand this fragment to callback objects that
 * receive the result.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.Promotion;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.ui.action.CouponResponseCallback;
import app.ui.action.RedeemCouponCallback;
import app.ui.adapter.CouponAdapter;
import app.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

public class PaymentCouponFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.et_promo_code)
    public CustomEditText etPromoCode;
    @BindView(R.id.tv_redeem)
    public CustomTextView tvRedeem;
    @BindView(R.id.rv_coupon)
    public RecyclerView rvCoupon;
    @BindView(R.id.rv_promotion)
    public RecyclerView rvPromotion;
    public List<NewCouponResponse.Coupon> coupons = new ArrayList<>();
    public List<Promotion> promotions = new ArrayList<>();
    public Context context;
    public CouponAdapter promotionAdapter;
    public PaymentViewModel viewModel;
    /**
     * Set by whoever opens this fragment; sent with each coupon list request.
     */
    public CheckoutRequest checkoutRequest;

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Order_Payment_Promo");
        context = getContext();
        if (getActivity() != null) {
            KeyboardUtils.hideSoftInput(getActivity());
        }
        viewModel = new androidx.lifecycle.ViewModelProvider(getActivity()).get(PaymentViewModel.class);
    }

    @OnClick({R.id.tv_redeem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_redeem:
                // The keyboard is hidden before the loading dialog appears over the screen.
                KeyboardUtils.hideSoftInput(getView());
                showLoadingDialog();
                // The code is sent as typed, with no trimming or empty check here.
                ApiManager.getInstance(context).redeemCouponByPromoCode(etPromoCode.getText().toString(), new RedeemCouponCallback(this));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_coupon;
    }

    public void loadCoupons() {
        showLoadingDialog();
        ApiManager.getInstance(context).getPaymentCouponList(checkoutRequest, new CouponResponseCallback(this, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen requests the list again.
        loadCoupons();
    }
}
