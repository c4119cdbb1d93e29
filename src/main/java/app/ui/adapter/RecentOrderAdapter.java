/*
 * Shows order-history rows with the order number, status, total and date, plus detail and reorder
 * buttons. Each button gets a listener built from this adapter and the row's order. The reorder
 * button is shown only for orders flagged as new.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.ScreenUtils;

import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class RecentOrderAdapter extends BaseRecyclerAdapter {

    /**
     * These two callbacks are not read in this class; the button listeners receive the adapter
     * itself.
     */
    public ItemSelectListener<OrderHistoryResponse.OrderHistory> orderListener, detailListener;
    public Context context;

    public RecentOrderAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_recent_order, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        final OrderHistoryResponse.OrderHistory history = (OrderHistoryResponse.OrderHistory) item;
        TextView tvOrderNo = (TextView) holder.findView(R.id.tv_order_no),
                tvStatus = (TextView) holder.findView(R.id.tv_order_status),
                tvOrderDetail = (TextView) holder.findView(R.id.tv_order_detail);
        GeneralButton btnOrder = (GeneralButton)holder.findView(R.id.btn_order),
                btnDetail = (GeneralButton)holder.findView(R.id.btn_detail);

        // The order number is filled into a string resource, so its wording comes from resources.
        tvOrderNo.setText(String.format(context.getString(R.string.recent_order_order_number), history.getOrder_number()));
        tvStatus.setText(history.getOrder_status());

        String strAmount = ShopUtils.formatNumber(history.getTotal_price()),
                orderDate = history.getTransfer_order_start(), strDate;

        // The start time is reformatted from the "yyyy-MM-dd hh:mm:ss" pattern to the "yyyy/MM/dd"
        // pattern, keeping only the date.
        strDate = ScreenUtils.formatDate(orderDate, "yyyy-MM-dd hh:mm:ss", "yyyy/MM/dd");
        tvOrderDetail.setText(String.format(context.getString(R.string.recent_order_order_detail), strAmount, strDate));

        btnDetail.setOnClickListener(new OrderHistoryListener(this, history));

        // Visibility is set in both branches, so a recycled row never keeps the button state of an
        // earlier order.
        if(!history.isNew())
            btnOrder.setVisibility(View.GONE);
        else
            btnOrder.setVisibility(View.VISIBLE);

        // The listener is attached even when the button is hidden; a GONE view takes no taps.
        btnOrder.setOnClickListener(new OrderHistoryReorderListener(this, history));
    }
}
