/*
 * Binds each ProductOrder in a cart list to an item_cart row. Each row shows the first category's
 * image and title, the quantity and the formatted total. The edit, add, remove and delete buttons
 * each get a listener object built from this adapter and the row's product. The base adapter
 * supplies the context and view holder and receives no item click listener, so only those buttons
 * react to taps.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.ProductOrder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class CartAdapter extends BaseRecyclerAdapter {

    /**
     * Passes null as the base click listener, so taps are handled only by the per-button listeners
     * set in bindItem.
     */
    public CartAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        ProductOrder product = (ProductOrder) data;
        ImageView ivFood = (ImageView) holder.findView(R.id.iv_food);
        ImageView btnEdit = (ImageView) holder.findView(R.id.btn_edit);
        ImageView btnDel = (ImageView) holder.findView(R.id.btn_del);

        TextView tvName = (CustomTextView) holder.findView(R.id.tv_item);
        TextView tvDetail = (CustomTextView) holder.findView(R.id.tv_details);
        ImageView btnRemove = (ImageView) holder.findView(R.id.btn_remove);
        TextView tvQuantity = (CustomTextView) holder.findView(R.id.tv_quantity);
        ImageView btnAdd = (ImageView) holder.findView(R.id.btn_add);
        TextView tvAmount = (CustomTextView) holder.findView(R.id.tv_amount);

        // Every read of the category below uses productCategories.get(0), so an order with an
        // empty category list throws IndexOutOfBoundsException here, before anything is drawn;
        // ShopUtils.updateProductFlags runs on that category before its title and image are read.
        ShopUtils.updateProductFlags(product.productCategories.get(0));

        Glide.with(context)
                .load(product.productCategories.get(0).getFeatured_image())
                .into(ivFood);

        tvName.setText(product.productCategories.get(0).getTitle());
        tvQuantity.setText("" + product.quantity);

        // The amount is the order's calculateTotal result passed through ShopUtils.formatNumber,
        // so quantity and options priced by ProductOrder are already included.
        tvAmount.setText("" + ShopUtils.formatNumber(product.calculateTotal()));
        btnEdit.setOnClickListener(new CartItemClickListener(this, product));
        tvDetail.setText(product.buildSummary());

        Glide.with(context)
                .load(product.productCategories.get(0).getFeatured_image())
                .into(ivFood);

        tvName.setText(product.productCategories.get(0).getTitle());
        tvQuantity.setText(String.valueOf(product.quantity));
        tvAmount.setText(ShopUtils.formatNumber(product.calculateTotal()));
        // A fresh listener is attached on every bind, so a recycled row never keeps a listener
        // tied to the product it showed before.
        btnAdd.setOnClickListener(new CartItemAddListener(this, product));
        btnRemove.setOnClickListener(new CartItemRemoveListener(this, product));
        btnDel.setOnClickListener(new CartItemDeleteListener(this, product));
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_cart, parent, false);
    }

    /**
     * Callbacks for the whole order list and for a single order; they are public fields assigned
     * from outside and stay null until set.
     */
    public ItemSelectListener<List<ProductOrder>> itemsCallback;
    public ItemSelectListener<ProductOrder> itemCallback;
}
