/*
 * Passes the order captured for a row to the RecentOrderAdapter's orderListener when a view is
 * clicked; while no orderListener is set, the click is ignored.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.net.result.OrderHistoryResponse;

public class OrderHistoryListener implements View.OnClickListener {

    public final RecentOrderAdapter adapter;
    public final OrderHistoryResponse.OrderHistory order;

    public OrderHistoryListener(RecentOrderAdapter adapter, OrderHistoryResponse.OrderHistory order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.orderListener != null) {
            adapter.orderListener.onItemSelected(this.order);
        }
    }
}
