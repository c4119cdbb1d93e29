/*
 * Binds past order lines to item_food_order rows with the product name, display description, price
 * formatted with the baht symbol by ShopUtils, and quantity; taps go to the listener given to the
 * base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.ShopUtils;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.net.result.OrderHistoryResponse;

import com.mobile.app.mcdelivery.R;

public class OrderHistoryAdapter extends BaseRecyclerAdapter {

    public OrderHistoryAdapter(Context context, OnItemClickListener listener) {
        super(context,listener);
    }

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        OrderHistoryResponse.OrderHistoryItem order = (OrderHistoryResponse.OrderHistoryItem)data;
        TextView tvFoodName = (TextView) holder.findView(R.id.tv_food_name);
        TextView tvDescription = (TextView) holder.findView(R.id.tv_food_description);
        TextView tvNumber = (TextView) holder.findView(R.id.tv_order_number);
        TextView tvCost = (TextView) holder.findView(R.id.tv_cost);

        tvFoodName.setText(order.getProduct_name());
        tvDescription.setText(order.getDisplayDescription());
        tvCost.setText(ShopUtils.formatBahtWithSymbol(order.getPrice()));
        // The int quantity is concatenated into the text, so a quantity of 3 shows as 3 X.
        tvNumber.setText(order.getQuantity() + " X");
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_food_order, parent, false);
    }
}
