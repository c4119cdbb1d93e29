/*
 * Lists one option group's items as rows with an image, a label, a cost line and a checkbox. The
 * checkbox passes clicks to GroupItemSelectListener, which makes the choice single, notifies
 * itemListener and redraws. Cost is shown relative to extraCost: only the part of an item's price
 * above it appears as an extra charge.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.StringUtils;

import co.ralnotra.th.item.ProductList;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class GroupItemAdapter extends BaseRecyclerAdapter {

    public ItemSelectListener<ProductList.GroupsItem> itemListener;
    /**
     * The amount already included in the base price, and it is subtracted from each item's price
     * for display. Set it before binding, because rows read it only when they are bound.
     */
    public double extraCost;
    public Context context;

    public GroupItemAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_food, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseRecyclerAdapter.BaseViewHolder holder) {
        final ProductList.GroupsItem groupsItem = (ProductList.GroupsItem) item;
        ImageButton btnCheck = (ImageButton) holder.findView(R.id.btn_checkbox);
        ImageView ivFood = (ImageView) holder.findView(R.id.iv_food);
        TextView tvFood = (TextView) holder.findView(R.id.tv_food),
                tvCost = (TextView) holder.findView(R.id.tv_cost);

        // A price above extraCost shows the difference. For a price of 59 and an extraCost of 40,
        // the row shows "+ " followed by 19 formatted as baht. A price equal to or below extraCost
        // shows the included text instead.
        tvCost.setText(groupsItem.getPrice() > extraCost ? StringUtils.newBuilder("+ ")
                .append(ShopUtils.formatBahtWithSymbol(groupsItem.getPrice() - extraCost)).toString() :
                context.getString(R.string.mcdelivery_order_included));

        Glide.with(context)
                .load(groupsItem.getFeatured_image())
                .into(ivFood);

        tvFood.setText(groupsItem.getLabel());

        // Disabled takes priority over selected, so a disabled item always shows
        // checkbox_disabled.
        @DrawableRes final int selectionIcon = groupsItem.isDisabled() ?
                R.drawable.checkbox_disabled : groupsItem.isSelected() ?
                R.drawable.checkbox_checked : R.drawable.checkbox_off;

        btnCheck.setImageResource(selectionIcon);

        // A null listener removes any listener left from a recycled row, so disabled items take no
        // taps.
        btnCheck.setOnClickListener(groupsItem.isDisabled() ? null : new GroupItemSelectListener(this, groupsItem));
    }
}
