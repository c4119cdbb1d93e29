/*
 * Shows one past order in full: initViews fills the title, status, delivery time, address, price
 * breakdown, coupon, payment method and item list from the order field, and the order-again button
 * starts an address lookup for that same order. The order field must be assigned before the views
 * are initialized, as OrderHistoryFragment.openOrderDetails does, while entryPoint only changes
 * the screen name reported to ShopUtils. The view fields and the button's click handling are wired
 * by OrderDetailsFragment_ViewBinding.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.ui.adapter.OrderHistoryAdapter;
import app.ui.base.BaseActivity;
import app.util.OrderAddressCallback;

public class OrderDetailsFragment extends BaseFragment {

    public Context context;

    /**
     * Defaults to 2, so fragments opened through OrderHistoryFragment.openOrderDetails, which
     * never sets it, report the profile screen name.
     */
    public int entryPoint = 2;
    /**
     * Must be non-null before initViews; every displayed value is read from it, and
     * onClickOrderAgain passes it on to the address callback.
     */
    public OrderHistoryResponse.OrderHistory order;
    public OrderHistoryAdapter adapter;

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;

    @BindView(R.id.tv_order_status)
    public CustomTextView tvOrderStatus;

    @BindView(R.id.tv_order_delivery_time)
    public CustomTextView tvDeliveryTime;

    @BindView(R.id.tv_order_delivery_address)
    public CustomTextView tvDeliveryAddress;

    @BindView(R.id.rv_order_food)
    public RecyclerView rvOrderFood;

    @BindView(R.id.tv_subtotal)
    public CustomTextView tvSubtotal;

    @BindView(R.id.tv_promo_codes)
    public CustomTextView tvPromoCodes;

    @BindView(R.id.tv_delivery_fee)
    public CustomTextView tvDeliveryFee;

    @BindView(R.id.tv_total_cost)
    public CustomTextView tvTotalCost;

    @BindView(R.id.label_payment_option)
    public CustomTextView labelPaymentOption;

    @BindView(R.id.tv_payment_option)
    public CustomTextView tvPaymentOption;

    @BindView(R.id.label_mcpoints)
    public CustomTextView labelMcpoints;

    @BindView(R.id.tv_mcpoints)
    public CustomTextView tvMcpoints;

    @BindView(R.id.btn_order_again)
    public GeneralButton btnOrderAgain;

    @BindView(R.id.tv_order_number)
    public CustomTextView tvOrderNumber;

    @BindView(R.id.tv_coupon_name)
    public TextView tvCouponName;

    @BindView(R.id.tv_coupon_used)
    public TextView tvCouponUsed;

    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.ll_discount)
    public LinearLayout llDiscount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_details;
    }

    @BindView(R.id.tv_transaction_id)
    public CustomTextView tvTransactionId;
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;


    @BindView(R.id.ll_payment_option)
    public LinearLayout ll_payment_option;

    @BindView(R.id.ll_transaction_id)
    public LinearLayout ll_transaction_id;

    @Override
    public void initViews() {
        context = getContext();

        String value = order.getOrder_number();
        // Entry point 1 is the homepage order history, anything else the profile
        String screenName = "Homepage_Order_History_Order_Detail_%s";
        if (entryPoint != 1) {
            screenName = "Profile_Order_History_Detail_%s";
        }
        // Replaces the single placeholder with the order number, e.g. order A123 opened from the
        // profile gives Profile_Order_History_Detail_A123.
        screenName = screenName.replace("%s", value);
        ShopUtils.setCurrentScreen(OrderDetailsFragment.this.getActivity(), screenName);
        ((MainActivity) getActivity()).hideBottomNavigation();

        // The title string resource is used as a format pattern filled with the order number.
        appToolbar.setTitle(String.format(getString(R.string.order_history_order_no),
                order.getOrder_number()));
        tvOrderNumber.setText(order.getOrder_number());
        tvOrderStatus.setText(order.getOrder_status());
        // Shows the start and receive times joined by a dash, e.g. 10:00 - 10:30.
        tvDeliveryTime.setText(order.getTransfer_order_start() + " - " + order.getTransfer_order_receive());
        String tranJsId = order.getTransaction_id();
        // The transaction row and the white payment background are applied only for a non-empty
        // id; otherwise both keep their layout defaults.
        if (tranJsId != null && !tranJsId.isEmpty()) {
            ll_payment_option.setBackgroundColor(Color.WHITE);
            ll_transaction_id.setVisibility(View.VISIBLE);
            tvTransactionId.setText(tranJsId);
        }

        // A structured address takes precedence and the old plain-text address is the fallback;
        // with neither, the view keeps its layout text.
        if (order.getAddress() != null) {
            tvDeliveryAddress.setText(ShopUtils.formatAddress(order.getAddress()));
        } else if (!TextUtils.isEmpty(order.getOld_address())) {
            tvDeliveryAddress.setText(order.getOld_address());
        }

        // Only orders flagged new by OrderHistoryFragment show the button; INVISIBLE still
        // reserves the button's space in the layout.
        btnOrderAgain.setVisibility(order.isNew() ? View.VISIBLE : View.INVISIBLE);

        // The displayed subtotal is the sum of the subtotal and the promotion-code price, e.g. 200
        // and 30 are formatted as 230.
        tvSubtotal.setText(ShopUtils.formatBahtWithSymbol(
                order.getSub_total_price() + order.getPromotion_code_price()));
        tvDeliveryFee.setText(ShopUtils.formatBahtWithSymbol(order.getDelivery_fee().getPrice()));
        tvTotalCost.setText(ShopUtils.formatBahtWithSymbol(order.getTotal_price()));

        // Points are shown with a leading plus sign, e.g. + 15.
        tvMcpoints.setText("+ " + order.getMc_points());

        // The coupon views are revealed only for orders that used a coupon; for other orders they
        // keep their layout visibility.
        if (order.isIs_used_coupon()) {
            tvDiscount.setText("-฿" + order.getPromotion_code_price());
            tvCouponName.setVisibility(View.VISIBLE);
            tvCouponUsed.setVisibility(View.VISIBLE);
            tvCouponName.setText(order.getUsed_coupon_name());
        }

        // Known payment type codes map to localized labels, the card branch builds the brand, a
        // wide gap and the masked last digits, and any unrecognized code is shown as its raw text.
        String paymentType = order.getPayment_type();
        if (paymentType.equals("cash_on_delivery")) {
            tvPaymentOption.setText(getString(R.string.payment_payment_option_cash));
        } else if (paymentType.equals("omise")) {
            tvPaymentOption.setText(order.getOmise_information().getOmiseCardBrand() + "        " +
                    "****" + order.getOmise_information().getOmiseCardLastDigits());
        } else if (paymentType.equals("shopee_pay")) {
            tvPaymentOption.setText(getString(R.string.payment_payment_option_shopee_pay));
        } else if (paymentType.equals("true_money")) {
            tvPaymentOption.setText(getString(R.string.payment_payment_option_true_money));
        } else if (paymentType.equals("line_pay")) {
            tvPaymentOption.setText(getString(R.string.payment_payment_option_line_pay));
        } else {
            tvPaymentOption.setText(order.getPayment_type());
        }

        adapter = new OrderHistoryAdapter(context, (view, position, item) -> {
            OrderHistoryResponse.OrderHistoryItem orderHistoryItem = (OrderHistoryResponse.OrderHistoryItem) item;
        });
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvOrderFood.setLayoutManager(layoutManager);
        rvOrderFood.setNestedScrollingEnabled(false);

        // Items are assigned before setAdapter so the first layout pass already sees the order's
        // items.
        adapter.items = order.getItems();
        rvOrderFood.setAdapter(adapter);
    }

    @OnClick(R.id.btn_order_again)
    public void onClickOrderAgain() {
        // context comes from getContext, so the host must be a BaseActivity; this method shows the
        // loading dialog but never hides it itself.
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.showLoadingDialog();
        // Requests the address list; OrderAddressCallback receives the context, the header view,
        // this order and the constant 3.
        ApiManager.getInstance(context).getAddressList(new OrderAddressCallback(context, deliverySettingHeader, order, 3));
    }

}
