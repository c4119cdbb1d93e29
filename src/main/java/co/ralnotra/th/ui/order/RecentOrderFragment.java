/*
 * Shows the user's order history and lets them view an order or reorder it. initViews only stores
 * the context and sets a vertical layout manager. The list itself is fetched on every onResume, so
 * returning to the screen reloads it and replaces the adapter. Each row has two listeners: one
 * opens the order's details, the other logs a QuickOrder_click analytics event and starts
 * orderAgain. orderAgain fetches the address list and hands the order to OrderAddressCallback.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.ui.profile.OrderDetailsFragment;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.adapter.RecentOrderAdapter;
import app.ui.base.BaseActivity;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.OrderAddressCallback;

import java.util.ArrayList;
import java.util.List;

public class RecentOrderFragment extends BaseFragment {
    @BindView(R.id.rv_recent_order)
    public RecyclerView rvRecentOrder;
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;
    @BindView(R.id.tv_empty_msg)
    public TextView tvEmptyMsg;
    /**
     * Set in initViews; onResume and orderAgain use it for the API manager, the adapter and the
     * loading dialog.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recent_order;
    }

    @Override
    public void initViews() {
        context = getContext();

        ShopUtils.setCurrentScreen(getActivity(), "Homepage_Order_History_Quick_Order");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        rvRecentOrder.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();

        showLoadingDialog();
        // An invalid response only hides the loading dialog, leaving whatever adapter the list
        // already had.
        ApiManager.getInstance(context).getOrderHistory(new ApiListener() {
            @Override
            public void response(BaseResponse response, String desc) {
                hideLoading();
                if (response.isValid()) {
                    OrderHistoryResponse.OrderHistoryResult result = ((OrderHistoryResponse) response).getResult().getData();

                    // New orders are flagged with setNew(true) and placed before the old ones; for
                    // example, 2 new and 3 old orders give a 5-row list whose first two rows are
                    // flagged.
                    List<OrderHistoryResponse.OrderHistory> newOrders = new ArrayList<>();
                    for (OrderHistoryResponse.OrderHistory order : result.getNewOrder()) {
                        order.setNew(true);
                        newOrders.add(order);
                    }
                    List<OrderHistoryResponse.OrderHistory> oldOrders = result.getOldOrder();

                    newOrders.addAll(oldOrders);

                    // The empty message appears only when both groups are empty.
                    tvEmptyMsg.setVisibility(newOrders.size() == 0 ? View.VISIBLE : View.INVISIBLE);

                    RecentOrderAdapter adapter = new RecentOrderAdapter(context);
                    adapter.items = newOrders;
                    // Opens the order's details with entryPoint 1, replacing this screen instead
                    // of stacking on top of it.
                    adapter.orderListener = new ItemSelectListener() {
                        @Override
                        public void onItemSelected(Object object) {
                            OrderHistoryResponse.OrderHistory item = (OrderHistoryResponse.OrderHistory) object;
                            OrderDetailsFragment odf = new OrderDetailsFragment();
                            odf.order = item;
                            odf.entryPoint = 1;
                            ((MainActivity) getActivity()).replaceFragment(odf);
                        }
                    };
                    adapter.detailListener = new ItemSelectListener() {
                        @Override
                        public void onItemSelected(Object object) {
                            OrderHistoryResponse.OrderHistory item = (OrderHistoryResponse.OrderHistory) object;

                            Bundle bundle = new Bundle();
                            bundle.putString("Button", "Quick_Order");
                            bundle.putString("Order_ID", item.getOrder_number());
                            bundle.putString("Order_District", item.getAddress().getDistrict_name());
                            bundle.putString("Order_SubDistrict", item.getAddress().getSub_distric_name());
                            // Food_ID joins one id per cart item with commas and no trailing
                            // comma. Each item uses its basic product id unless that is empty,
                            // else its promotion id. Items with basic "12", then an empty basic
                            // and promotion "P5", give "12,P5"; an order with no items gives an
                            // empty string.
                            StringBuilder foods = new StringBuilder();
                            for (int i = 0; i < item.getItems().size(); i++) {
                                CheckoutRequest.Item cart = item.getItems().get(i);
                                if (i < item.getItems().size() - 1) {
                                    foods.append((TextUtils.isEmpty(cart.getBasic_products_id()) ? cart.getPromotion_products_id() : cart.getBasic_products_id()) + ",");
                                } else {
                                    foods.append(TextUtils.isEmpty(cart.getBasic_products_id()) ? cart.getPromotion_products_id() : cart.getBasic_products_id());
                                }
                            }
                            bundle.putString("Food_ID", foods.toString());
                            // Amount is the total price in its string form.
                            bundle.putString("Amount", String.valueOf(item.getTotal_price()));

                            // The event is logged before orderAgain runs.
                            ShopUtils.logAnalyticsEvent("QuickOrder_click", bundle);

                            orderAgain(item);
                        }
                    };

                    rvRecentOrder.setAdapter(adapter);
                }
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
            }
        });
    }

    /**
     * The host activity must be a BaseActivity or the cast throws. The method shows that
     * activity's loading dialog, then fetches the saved addresses. OrderAddressCallback handles
     * the response, given the context, the delivery header, the order and the value 2.
     */
    private void orderAgain(final OrderHistoryResponse.OrderHistory order) {
        ((BaseActivity) context).showLoadingDialog();
        ApiManager.getInstance(context).getAddressList(new OrderAddressCallback(context, deliverySettingHeader, order, 2));
    }
}
