/*
 * Binds ProductOption tiles showing the option label and its set price, styling the selected
 * option with a red price button, yellow text and a border. It reuses the item_food_select layout
 * of FoodSelectAdapter, with the size text shown and the image and price row hidden. Taps go to a
 * ProductOptionClickListener built with this adapter and the tapped option.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class ProductOptionAdapter extends BaseRecyclerAdapter {
    public ItemSelectListener<ProductList.ProductCategoryItem.ProductOption> selectListener;

    public ProductOptionAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        ProductList.ProductCategoryItem.ProductOption item = (ProductList.ProductCategoryItem.ProductOption) i;

        RelativeLayout root = (RelativeLayout) holder.findView(R.id.root);
        TextView tvSize = (TextView) holder.findView(R.id.tv_size);
        LinearLayout llImagePrice = (LinearLayout) holder.findView(R.id.ll_image_price);
        GeneralButton btnPrice = (GeneralButton) holder.findView(R.id.btn_price);
        TextView tvFood = (TextView) holder.findView(R.id.tv_food);
        RelativeLayout rlItem = (RelativeLayout) holder.findView(R.id.rl_select_item);

        if (item.isSelected()) {
            btnPrice.setBackgroundResource(R.drawable.bg_red_rect);
            btnPrice.setTextColor(context.getColor(R.color.yellow));
            tvFood.setTextColor(context.getColor(R.color.yellow));
            tvSize.setTextColor(context.getColor(R.color.yellow));
            rlItem.setBackgroundResource(R.drawable.border_food_select);
        } else {
            btnPrice.setBackgroundResource(R.drawable.bg_grey_rect);
            btnPrice.setTextColor(context.getColor(R.color.grey29));
            tvFood.setTextColor(context.getColor(R.color.grey29));
            tvSize.setTextColor(context.getColor(R.color.grey29));
            // Resource 0 clears the border that a recycled tile may still carry from a selected
            // option.
            rlItem.setBackgroundResource(0);
        }

        // Visibility is set on every bind, so the shared layout here always shows the size text
        // and hides the image row.
        tvSize.setVisibility(View.VISIBLE);
        llImagePrice.setVisibility(View.GONE);
        tvSize.setText(item.getLabel());
        // Unlike the group tiles, the set price is shown without a leading "+".
        btnPrice.setText(ShopUtils.formatBahtWithSymbol(item.getSet_price()));

        root.setOnClickListener(new ProductOptionClickListener(this, item));
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.item_food_select, parent, false);
    }
}
