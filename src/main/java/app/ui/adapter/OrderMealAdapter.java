/*
 * Shows an order's cart items on the payment screen using item_payment_order_meal rows, with one
 * layout for every view type. bindItem casts each item to CartItem, writes its title, price and
 * details into three text fields and loads its image with Glide. No click listener is passed to
 * the base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.CartItem;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class OrderMealAdapter extends BaseRecyclerAdapter {
  public Context context;

  public OrderMealAdapter(Context context) {
    super(context, null);
    this.context = context;
  }

  @Override
  public View createItemView(Context context, ViewGroup parent, int viewType) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater
        .inflate(R.layout.item_payment_order_meal, parent, false);
    return view;
  }

  @Override
  public void bindItem(Object item, int position, BaseViewHolder holder) {
    CartItem cartItem = (CartItem) item;
    ImageView ivFood = (ImageView) holder.findView(R.id.iv_food);

    // These casts require tv_item, tv_details and tv_amount to be CustomTextView in the layout.
    // Otherwise binding throws a ClassCastException.
    TextView tvTitle = (CustomTextView) holder.findView(R.id.tv_item);
    TextView tvDetails = (CustomTextView) holder.findView(R.id.tv_details);
    TextView tvAmount = (CustomTextView) holder.findView(R.id.tv_amount);

    tvTitle.setText(cartItem.title);
    tvAmount.setText(cartItem.price);
    tvDetails.setText(cartItem.details);

    Glide.with(context).load(cartItem.image).into(ivFood);
  }
}
