/*
 * Lists the user's orders in a pending and a completed section and can jump straight to one
 * order's details. Each onResume fetches the history again, merges old orders with new ones
 * flagged as new, rebuilds the sectioned adapter, and then opens the order whose number matches
 * pendingOrderNumber, if one was set. openOrderDetails hands the chosen order to a fresh
 * OrderDetailsFragment added to the MainActivity host, and the section callbacks are given this
 * fragment.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.OrderHistorySection;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.profile.OrderHistoryPickCallback;
import app.profile.OrderHistorySelectCallback;
import app.ui.BaseFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryFragment extends BaseFragment {

    public Context context;

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;

    @BindView(R.id.rv_order_history)
    public RecyclerView rvOrderHistory;

    @BindView(R.id.tv_empty_msg)
    public TextView tvEmptyMsg;

    /**
     * Replaced wholesale on each successful response; old orders come first and new ones follow.
     */
    public List<OrderHistoryResponse.OrderHistory> orders = new ArrayList<>();

    /**
     * Set from outside to open that order's details after the next successful load; it is cleared
     * only on a match, so an unknown number is retried on every later resume.
     */
    public String pendingOrderNumber;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_history;
    }

    @Override
    public void initViews() {
        String screenName = "Profile_Order_History";
        ShopUtils.setCurrentScreen(OrderHistoryFragment.this.getActivity(), screenName);

        // onResume reads this field for the API manager and the layout manager.
        context = getContext();
    }

    @Override
    public void onResume() {
        // Refetching on every resume rebuilds the list each time the fragment returns to the
        // foreground.
        super.onResume();
        showLoading();
        ApiManager.getInstance(context).getOrderHistory(new ApiListener() {
            @Override
            public void showMsg(String msg) {
                // On a failure message the loading indicator is hidden and the current list is
                // left as it was.
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
            }

            @Override
            public void response(BaseResponse baseResponse, String json) {
                hideLoading();
                // An invalid response only hides the loading indicator; the orders and views stay
                // unchanged.
                if (baseResponse.isValid()) {
                    OrderHistoryResponse.OrderHistoryResult orderHistoryResult =
                            ((OrderHistoryResponse) baseResponse).getResult().getData();
                    // The old orders are copied into a new list so appending new orders leaves the
                    // response's list untouched; e.g. 2 old and 1 new order give 3 orders with the
                    // new one last.
                    orders = new ArrayList<>(orderHistoryResult.getOldOrder());
                    for (OrderHistoryResponse.OrderHistory newOrder : orderHistoryResult.getNewOrder()) {
                        // This flag is what later makes the order-again button visible in the
                        // details screen.
                        newOrder.setNew(true);
                        orders.add(newOrder);
                    }

                    // Emptiness is judged on all orders, so orders that fall into neither section
                    // still hide the empty message.
                    tvEmptyMsg.setVisibility(orders.size() != 0 ? View.INVISIBLE : View.VISIBLE);
                    rvOrderHistory.setVisibility(orders.size() != 0 ? View.VISIBLE : View.INVISIBLE);
                    {
                        List<OrderHistoryResponse.OrderHistory> pendingItems = new ArrayList<>();
                        List<OrderHistoryResponse.OrderHistory> completedItems = new ArrayList<>();
                        for (OrderHistoryResponse.OrderHistory order : orders) {
                            // Only the groups pending and completed are placed; an order with any
                            // other group appears in no section.
                            if (order.getOrder_status_group().equals("pending")) {
                                pendingItems.add(order);
                            } else if (order.getOrder_status_group().equals("completed")) {
                                completedItems.add(order);
                            }
                        }
                        // A fresh adapter is built on every load, so both sections reflect the
                        // latest response, with pending listed above completed.
                        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                        sectionAdapter.addSection(new OrderHistorySection(getString(R.string.pending), pendingItems, new OrderHistorySelectCallback(OrderHistoryFragment.this)));
                        sectionAdapter.addSection(new OrderHistorySection(getString(R.string.completed), completedItems, new OrderHistoryPickCallback(OrderHistoryFragment.this)));
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        rvOrderHistory.setLayoutManager(layoutManager);
                        rvOrderHistory.setAdapter(sectionAdapter);
                    }
                    // Open the details of the requested order, if any
                    if (pendingOrderNumber != null) {
                        for (OrderHistoryResponse.OrderHistory order : orders) {
                            if (order.getOrder_number().equals(pendingOrderNumber)) {
                                // Cleared before opening so a later resume does not open the same
                                // details again.
                                pendingOrderNumber = null;
                                OrderHistoryFragment.openOrderDetails(OrderHistoryFragment.this, order);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Leaves entryPoint at its default, so the details screen reports the profile screen name; the
     * fragment's host must be a MainActivity.
     */
    public static void openOrderDetails(OrderHistoryFragment fragment, OrderHistoryResponse.OrderHistory order) {
        OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
        orderDetailsFragment.order = order;

        MainActivity activity = (MainActivity) fragment.getActivity();
        activity.addFragment(orderDetailsFragment);
    }
}
