/*
 * Opens an order's details when an order history entry is selected. It casts the selected object
 * and passes it, with the fragment, to OrderHistoryFragment.openOrderDetails.
 */
package app.profile;

import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.ui.profile.OrderHistoryFragment;

import app.listener.ItemSelectListener;

public class OrderHistoryPickCallback implements ItemSelectListener {

    public final OrderHistoryFragment fragment;

    public OrderHistoryPickCallback(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Object object) {
        // Any object that is not an OrderHistory throws ClassCastException.
        OrderHistoryResponse.OrderHistory order = (OrderHistoryResponse.OrderHistory) object;
        OrderHistoryFragment.openOrderDetails(fragment, order);
    }
}
