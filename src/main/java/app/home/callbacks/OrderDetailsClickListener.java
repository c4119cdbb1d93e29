/*
 * Opens the order details screen for the first entry of the order-history list when tapped. It
 * does so only if that entry and its order number are present.
 */
package app.home.callbacks;

import android.view.View;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.profile.OrderDetailsFragment;

import java.util.List;

public class OrderDetailsClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final List orderHistory;

    public OrderDetailsClickListener(HomeFragment fragment, List orderHistory) {
        this.fragment = fragment;
        this.orderHistory = orderHistory;
    }

    @Override
    public void onClick(View view) {
        // The list is raw, so the first entry is cast. The list must hold at least one entry,
        // because get(0) runs before any check.
        OrderHistoryResponse.OrderHistory order = (OrderHistoryResponse.OrderHistory) this.orderHistory.get(0);
        if (order != null && ((OrderHistoryResponse.OrderHistory) this.orderHistory.get(0)).getOrder_number() != null) {
            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            // The order is handed over by setting a field, not through arguments, before the
            // fragment is added.
            orderDetailsFragment.order = order;
            ((MainActivity) this.fragment.getActivity()).addFragment(orderDetailsFragment);
        }
    }
}
