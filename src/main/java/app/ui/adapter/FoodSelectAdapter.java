/*
 * Binds multi-select GroupsItem tiles with an image, a label and a "+ price" button, styling
 * selected tiles with a red button, yellow text and a border. Each tile tap goes to
 * GroupClickListener. Items flagged islimit are toggled through toggleSelection, which keeps
 * selectedCount so that no more than limit of them are selected at once.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtils;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class FoodSelectAdapter extends BaseRecyclerAdapter {
    public ItemSelectListener<ProductList.GroupsItem> selectListener;
    /**
     * Counts only selections made through toggleSelection; it starts at 0, so items already
     * selected when the list is shown are not counted.
     */
    public int selectedCount = 0;
    public int limit;

    public FoodSelectAdapter(Context context, Integer limit) {
        super(context, null);
        // A limit of 0 becomes 99; the argument must not be null, since unboxing it throws
        // NullPointerException.
        this.limit = limit == 0 ? 99 : limit;
    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        ProductList.GroupsItem item = (ProductList.GroupsItem) i;

        RelativeLayout root = (RelativeLayout) holder.findView(R.id.root);
        TextView tvSize = (TextView) holder.findView(R.id.tv_size);
        LinearLayout llImagePrice = (LinearLayout) holder.findView(R.id.ll_image_price);
        ImageView ivFood = (ImageView) holder.findView(R.id.iv_food);
        GeneralButton btnPrice = (GeneralButton) holder.findView(R.id.btn_price);
        TextView tvFood = (TextView) holder.findView(R.id.tv_food);
        RelativeLayout rlItem = (RelativeLayout) holder.findView(R.id.rl_select_item);

        if (item.isSelected()) {
            btnPrice.setBackgroundResource(R.drawable.bg_red_rect);
            btnPrice.setTextColor(context.getColor(R.color.yellow));
            tvFood.setTextColor(context.getColor(R.color.yellow));
            rlItem.setBackgroundResource(R.drawable.border_food_select);
        } else {
            btnPrice.setBackgroundResource(R.drawable.bg_grey_rect);
            btnPrice.setTextColor(context.getColor(R.color.grey29));
            tvFood.setTextColor(context.getColor(R.color.grey29));
            // Resource 0 removes the selected border, which a recycled tile may still carry.
            rlItem.setBackgroundResource(0);
        }

        // The layout is shared with ProductOptionAdapter, which shows the size text and hides the
        // image and price row; here it is the other way round.
        tvSize.setVisibility(View.GONE);
        llImagePrice.setVisibility(View.VISIBLE);

        com.bumptech.glide.Glide.with(context).load(item.getFeatured_image()).into(ivFood);
        // Truncated to whole pixels. For example, 1080 / 3.5 gives 308 px wide, and the height is
        // that times ratioLarge.
        int imageWidth = (int) ((ScreenUtils.screenWidth / 3.5));
        int imageHeight = (int) (imageWidth * DensityUtils.ratioLarge);
        // The layout params are changed in place on each bind, so every tile gets the same size.
        ivFood.getLayoutParams().width = imageWidth;
        ivFood.getLayoutParams().height = imageHeight;

        tvFood.setText(item.getLabel());
        btnPrice.setText("+ " + ShopUtils.formatBahtWithSymbol(item.getPrice()));

        root.setOnClickListener(new GroupClickListener(this, item));
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.item_food_select, parent, false);
    }

    /**
     * selectListener must be non-null, as it is called without a check. The listener runs before
     * the count changes, so it sees the old count, and notifyDataSetChanged then rebinds every
     * tile with its new styling.
     */
    public static void toggleSelection(FoodSelectAdapter adapter, ProductList.GroupsItem item) {
        // Toggle the selected state of the item
        item.setSelected(!item.isSelected());

        // Notify the listener of the change
        adapter.selectListener.onItemSelected(item);

        // Update the selected count
        adapter.selectedCount = item.isSelected() ? adapter.selectedCount + 1 : adapter.selectedCount - 1;

        // Notify the adapter of the data set change
        adapter.notifyDataSetChanged();
    }
}
