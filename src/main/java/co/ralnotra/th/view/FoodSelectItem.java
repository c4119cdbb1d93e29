/*
 * The constructor inflates the tile layout into this view, looks up the image and price views, and
 * calls setSelected(false) so every new tile starts in the grey look. setSelected is overridden so
 * the frame and price colours follow the state each time it changes; setPrice and setFoodImage
 * only fill content.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;

/**
 * Tile of the food details screen for the single or the set form of a product: a food image with
 * its price, inflated from view_food_select_item. The selected tile gets the same red frame and
 * price look as a chosen row of FoodSelectAdapter.
 */
public class FoodSelectItem extends RelativeLayout {

    public ImageView ivFood;
    public TextView tvPrice;

    public FoodSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_food_select_item, this);
        ivFood = findViewById(R.id.iv_food);
        tvPrice = findViewById(R.id.tv_price);
        // The views must be found before this call, because the override below styles tvPrice.
        setSelected(false);
    }

    public void setPrice(double price) {
        // The number and the currency symbol are formatted by ShopUtils, not here.
        tvPrice.setText(ShopUtils.formatBahtWithSymbol(price));
    }

    public void setFoodImage(String url) {
        Glide.with(getContext()).load(url).into(ivFood);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setBackgroundResource(R.drawable.border_food_select);
            tvPrice.setBackgroundResource(R.drawable.bg_red_rect);
            tvPrice.setTextColor(getContext().getColor(R.color.yellow));
        } else {
            // 0 removes the frame instead of switching to another drawable.
            setBackgroundResource(0);
            tvPrice.setBackgroundResource(R.drawable.bg_grey_rect);
            tvPrice.setTextColor(getContext().getColor(R.color.grey29));
        }
    }
}
