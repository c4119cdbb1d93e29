/*
 * Shows the confirmation screen after an order is placed. initViews fills in the order status,
 * order number, arrival time, saved delivery address, and a summary of points and e-stamps earned,
 * all taken from orderResult. Before any of that, it installs a back handler on the hosting
 * MainActivity and clears AppSession.rememberDefault. The close, wallet and detail taps then move
 * on and set that flag as their branch requires. The detail branch fetches the order history and
 * hands the entry whose number matches this order to an OrderDetailsFragment.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.net.result.OrderResponse;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.profile.MyWalletFragment;
import co.ralnotra.th.ui.profile.OrderDetailsFragment;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.blankj.utilcode.util.SpanUtils;
import com.mobile.app.mcdelivery.R;

import app.listener.ActionListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.util.FontCache;

import app.data.ShopUtils;

import java.util.ArrayList;

public class PaymentThankFragment extends BaseFragment {

    @BindView(R.id.btn_my_wallet)
    public GeneralButton btnMyWallet;
    @BindView(R.id.tv_gift)
    public TextView tvGift;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_order_status)
    public CustomTextView tvOrderStatus;
    @BindView(R.id.tv_order_delivery_time)
    public CustomTextView tvOrderDeliveryTime;
    @BindView(R.id.tv_order_delivery_address)
    public CustomTextView tvOrderDeliveryAddress;
    @BindView(R.id.tv_order_number)
    public CustomTextView tvOrderNumber;
    @BindView(R.id.btn_detail)
    public GeneralButton btnDetail;

    /**
     * The caller must assign this before initViews runs; if it is left null, the screen swaps
     * straight to HomeFragment.
     */
    public OrderResponse.Result orderResult;

    /**
     * Captured in initViews and reused by the click handlers and the API callback, each of which
     * casts it to MainActivity.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_payment_thank;
    }

    public PaymentThankFragment() {
        getClass().getSimpleName();
    }

    @Override
    public void initViews() {
        this.context = getContext();

        // rememberDefault is cleared on showing and on close. It is set by back, wallet and a valid
        // detail response.
        AppSession.rememberDefault = false;
        // Going back from this screen returns to the home screen.
        ((MainActivity) context).backPressHandler = new ActionListener() {
            @Override
            public void onAction() {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).replaceFragment(new HomeFragment());

                AppSession.rememberDefault = true;
            }
        };

        // This check runs after backPressHandler is set, so the back handler is in place even without
        // an order. The screen then swaps to HomeFragment and skips every view update.
        if (orderResult == null) {
            if (context != null)
                ((MainActivity) context).replaceFragment(new HomeFragment());
            return;
        }

        tvOrderStatus.setText(orderResult.getOrder_status());
        tvOrderNumber.setText(orderResult.getOrder_number());
        tvOrderDeliveryTime.setText(orderResult.getArrival_time());
        tvOrderDeliveryAddress.setText(ShopUtils.formatAddress(ShopUtils.loadSelectedAddress(context)));

        // SpanUtils styles only the most recently appended segment, so the points text is red
        // Kanit bold while the leading phrase and the newline stay plain. With mc points 120, the
        // line reads the earned phrase, then 120 and the points label in red bold.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(R.string.payment_thanks_you_have_earned) + " ")
                .append(orderResult.getMc_points() + " " + getString(R.string.profile_mcpoints))
                .setForegroundColor(context.getColor(R.color.red))
                .setTypeface(FontCache.loadKanitBold(context))
                .append("\n");

        // Adds one line per e-stamp card. For a card with quantity 2, only 2 e-stamp(s) is red
        // bold, followed by plain text giving the quoted card name. An empty list leaves just the
        // points line.
        for (OrderResponse.EStampCard eStampCard : orderResult.getE_stamp_cards()) {
            spanUtils.append(getString(R.string.payment_thanks_you_have_earned) + " ")
                    .append(eStampCard.getQuantity() + " e-stamp(s) ")
                    .setForegroundColor(context.getColor(R.color.red))
                    .setTypeface(FontCache.loadKanitBold(context))
                    .append("of \"" + eStampCard.getE_stamp_card_name() + " \"\n");
        }

        tvGift.setText(spanUtils.create());
    }

    @OnClick({R.id.btn_my_wallet, R.id.iv_close, R.id.btn_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                AppSession.rememberDefault = false;
                ((MainActivity) context).replaceFragment(new HomeFragment());
                break;
            // addFragment keeps this screen underneath the wallet, whereas close replaces it.
            case R.id.btn_my_wallet:
                ((MainActivity) context).addFragment(new MyWalletFragment());
                AppSession.rememberDefault = true;
                break;
            case R.id.btn_detail:
                ((MainActivity) context).showLoadingDialog();
                // The loading dialog shown above is hidden in response whether or not the result
                // is valid, and through hideLoading in showMsg.
                ApiManager.getInstance(context).getOrderHistory(new ApiListener() {
                    @Override
                    public void response(BaseResponse response, String flag) {
                        if (response.isValid()) {
                            OrderHistoryResponse.OrderHistoryResult orderHistoryResult = (OrderHistoryResponse.OrderHistoryResult) ((OrderHistoryResponse) response).getResult().getData();

                            // Old orders come first, then new ones flagged with setNew(true). With
                            // old orders A and B and new order C, the list is A, B, C, and only C
                            // is marked new.
                            ArrayList<OrderHistoryResponse.OrderHistory> orders = new ArrayList<>(orderHistoryResult.getOldOrder());

                            for (OrderHistoryResponse.OrderHistory orderHistory : orderHistoryResult.getNewOrder()) {
                                orderHistory.setNew(true);
                                orders.add(orderHistory);
                            }

                            OrderDetailsFragment orderDetailFragment = new OrderDetailsFragment();

                            // The scan never breaks, so if several entries share the order number
                            // the last one wins. With no match, the fragment's order stays as
                            // constructed and the fragment is still added.
                            for (OrderHistoryResponse.OrderHistory order : orders) {
                                if (order.getOrder_number().equals(orderResult.getOrder_number())) {
                                    orderDetailFragment.order = order;
                                }
                            }

                            ((MainActivity) context).addFragment(orderDetailFragment);

                            // Set only for a valid response; an invalid one just hides the loading
                            // dialog and stays on this screen.
                            AppSession.rememberDefault = true;
                        }

                        ((MainActivity) context).hideLoadingDialog();
                    }

                    @Override
                    public void showMsg(String msg) {
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), msg);
                    }
                });
                break;
        }
    }
}
