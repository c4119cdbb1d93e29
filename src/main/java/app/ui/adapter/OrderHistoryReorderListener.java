/*
 * Passes the order captured for a row to the RecentOrderAdapter's detailListener when a view is
 * clicked, and ignores the click while detailListener is null.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.net.result.OrderHistoryResponse;

public class OrderHistoryReorderListener implements View.OnClickListener {

    public final RecentOrderAdapter adapter;
    public final OrderHistoryResponse.OrderHistory order;

    public OrderHistoryReorderListener(RecentOrderAdapter adapter, OrderHistoryResponse.OrderHistory order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.detailListener != null) {
            adapter.detailListener.onItemSelected(this.order);
        }
    }
}
