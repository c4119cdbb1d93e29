/*
 * Lists add-on ingredients, each with an image, a label, a price and a quantity between minus and
 * plus buttons. The buttons change the item's quantity in place, update the row's number directly
 * and send the whole list to ingredientsListener. Binding a row also sends the list, so the
 * listener receives the current quantities whenever rows are shown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.ProductList;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class IngredientAdapter extends BaseRecyclerAdapter{

    /**
     * Receives the full item list, not a single item, both on every bind and on every plus or
     * minus click.
     */
    public ItemSelectListener<List<ProductList.GroupsItem>> ingredientsListener;
    public Context context;

    public IngredientAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_ingredient, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        final ProductList.GroupsItem groupsItem = (ProductList.GroupsItem) item;
        ImageView thumbnail = (ImageView)holder.findView(R.id.iv_ingredient);
        TextView tvTitle = (TextView)holder.findView(R.id.tv_ingredient),
                tvPrice = (TextView)holder.findView(R.id.tv_cost),
                tvQuantity = (TextView)holder.findView(R.id.tv_ingredient_number);
        ImageButton btnRemove = (ImageButton)holder.findView(R.id.btn_remove),
                btnAdd = (ImageButton)holder.findView(R.id.btn_add);

        Glide.with(context)
                .load(groupsItem.getFeatured_image())
                .into(thumbnail);
        tvTitle.setText(groupsItem.getLabel());
        // The full unit price is shown with a leading "+", with no deduction for any included
        // amount.
        tvPrice.setText("+" + ShopUtils.formatBahtWithSymbol(groupsItem.getPrice()));

        tvQuantity.setText(String.valueOf(groupsItem.getQuantity()));

        // This runs each time a row is bound, including during scrolling and redraws, so the
        // listener must tolerate repeated calls with an unchanged list.
        if(ingredientsListener != null)
            ingredientsListener.onItemSelected(items);

        // Each button gets the row's quantity TextView, so a click updates the number without
        // rebinding the list.
        btnRemove.setOnClickListener(new IngredientDecreaseListener(this, groupsItem, tvQuantity));
        btnAdd.setOnClickListener(new IngredientIncreaseListener(this, groupsItem, tvQuantity));
    }
}
