/*
 * After an order is placed, fetches the member's order history, finds the placed order by its
 * number, saves that order's address as the selected address and shows the thank-you page. Old
 * orders come first in the combined list, and new ones are flagged and appended after them.
 */
package app.ui.action;

import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.ui.order.PaymentFragment;
import co.ralnotra.th.ui.profile.OrderDetailsFragment;

import app.data.ShopUtils;
import app.network.callback.ApiListener;
import app.util.JsonHelper;

import java.util.ArrayList;

public class OrderHistoryCallback  implements ApiListener {

    public final PaymentFragment fragment;

    public OrderHistoryCallback(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void response(BaseResponse response, String raw) {
        if (response.isValid()) {

            OrderHistoryResponse result = (OrderHistoryResponse) response;
            OrderHistoryResponse.OrderHistoryResult history = result.getResult().getData();

            ArrayList<OrderHistoryResponse.OrderHistory> allOrders = new ArrayList<>(history.getOldOrder());

            for (OrderHistoryResponse.OrderHistory item : history.getNewOrder()) {
                item.setNew(true);
                allOrders.add(item);
            }

            OrderDetailsFragment orderDetailsFragment = new OrderDetailsFragment();
            // The scan does not stop at a match, so if a number occurs twice the last one wins,
            // which means a new order over an old one.
            for (OrderHistoryResponse.OrderHistory item : allOrders) {

                if (item.getOrder_number().equals(this.fragment.orderResult.getOrder_number())) {
                    orderDetailsFragment.order = item;
                }
            }

            // Without a matching order there is no address to read, so none is saved.
            if (orderDetailsFragment.order != null) {
                ShopUtils.saveSelectedAddress(this.fragment.context, JsonHelper.getInstance().toJson(orderDetailsFragment.order.getAddress()));
            }
            // The thank-you page appears on any valid reply, whether or not an order matched.
            this.fragment.showThankYouPage(this.fragment.orderResult);
        }
        // Loading is hidden for valid and invalid replies alike; an invalid reply shows no
        // message.
        this.fragment.hideLoading();
    }

    @Override
    public void showMsg(String msg) {
        this.fragment.hideLoading();
        ShopUtils.showErrorDialog(this.fragment.getActivity(), msg);
    }
}
