/*
 * Binds a single-choice list of GroupsItem rows, each with an image, a label, a check icon and a
 * cost label. For type 2 the baseline is the product's set beverage price, and for type 5 its set
 * toy price. An item priced above the baseline shows and reports the difference as a surcharge;
 * otherwise it shows the included label and reports 0. Checkbox taps go to
 * GroupSelectClickListener, which selects that item alone and rebinds the list, so the surcharge
 * is reported again from here.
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

public class CheckableFoodAdapter extends BaseRecyclerAdapter {

    /**
     * Told the surcharge of the selected row.
     */
    public PriceChangeListener priceListener;
    /**
     * Supplies the baseline prices; it must be set before any bind when type is 2 or 5.
     */
    public ProductList.ProductCategoryItem.ProductOption product;
    /**
     * Only 2 and 5 are handled; any other value leaves the cost label as inflated and never calls
     * priceListener.
     */
    public int type;
    public ItemSelectListener<ProductList.GroupsItem> selectListener;

    public interface PriceChangeListener {
        void onPriceChanged(double selectedPrice);
    }

    public CheckableFoodAdapter(Context context) {
        super(context, null);

    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        ProductList.GroupsItem item = (ProductList.GroupsItem) i;

        ImageButton checkbox = (ImageButton) holder.findView(R.id.btn_checkbox);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_food);
        TextView tvFood = (TextView) holder.findView(R.id.tv_food);
        TextView tvDescription = (TextView) holder.findView(R.id.tv_description);
        TextView tvCost = (TextView) holder.findView(R.id.tv_cost);

        com.bumptech.glide.Glide.with(context).load(item.getFeatured_image()).into(imageView);

        tvFood.setText(item.getLabel());

        if (item.isSelected()) {
            checkbox.setImageResource(R.drawable.ic_check);

            if (type == 2) {
                // For example, an item at 25 against a set beverage price of 20 reports 5, and at
                // 20 or less it reports 0; the report fires on every bind of a selected row.
                if (item.getPrice() > product.getSet_beverage_price() && priceListener != null) {
                    double newPrice = item.getPrice() - product.getSet_beverage_price();
                    priceListener.onPriceChanged(newPrice);
                } else {
                    if (priceListener != null)
                        priceListener.onPriceChanged(0);
                }
            }
            if (type == 5) {
                if (item.getPrice() > product.getSet_toy_price()) {
                    double newPrice = item.getPrice() - product.getSet_toy_price();
                    if (priceListener != null)
                        priceListener.onPriceChanged(newPrice);
                    tvCost.setText("+ " + ShopUtils.formatBahtWithSymbol((item.getPrice() - product.getSet_toy_price())));
                } else {
                    if (priceListener != null)
                        priceListener.onPriceChanged(0);
                    tvCost.setText(context.getString(R.string.mcdelivery_order_included));
                }
            }

        } else {
            checkbox.setImageResource(R.drawable.ic_uncheck);
        }

        // The cost label is set for every row of types 2 and 5, selected or not, so recycled rows
        // show their own item's cost.
        if (type == 2) {
            tvCost.setText(item.getPrice() > product.getSet_beverage_price() ? "+ " + ShopUtils.formatBahtWithSymbol((
                    item.getPrice() - product.getSet_beverage_price())) : context.getString(R.string.mcdelivery_order_included));
        }
        if (type == 5) {
            tvCost.setText(item.getPrice() > product.getSet_toy_price() ? "+ " + ShopUtils.formatBahtWithSymbol((item.getPrice() - product.getSet_toy_price())) : context.getString(R.string.mcdelivery_order_included));
        }

        checkbox.setOnClickListener(new GroupSelectClickListener(this, item));
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.item_food, parent, false);
    }
}
