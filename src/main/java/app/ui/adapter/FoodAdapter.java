/*
 * Lists foods as rows with a name, a fixed sample image and a checkbox icon. A click on the
 * checkbox goes to FoodSelectListener, which clears the choice on every row, marks the clicked
 * food and redraws. The foodListener held here is the one that listener notifies. Disabled foods
 * show a disabled box and take no clicks.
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

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.Food;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class FoodAdapter extends BaseRecyclerAdapter {

    /**
     * Read at click time by FoodSelectListener, which calls it before the clicked food is marked
     * chosen.
     */
    public ItemSelectListener<Food> foodListener;
    public Context context;

    public FoodAdapter(Context context) {
        // No row-click listener is given to the base class, so only the checkbox reacts to taps.
        super(context, null);
        this.context = context;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_select_burger, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        final Food food = (Food) item;
        ImageButton btnCheck = (ImageButton) holder.findView(R.id.btn_checkbox);
        ImageView ivFood = (ImageView) holder.findView(R.id.iv_food);
        TextView tvFood = (TextView) holder.findView(R.id.tv_food);

        // Every row shows the same bundled drawable, whatever food it holds.
        Glide.with(context)
                .load(R.drawable.sample_burger)
                .into(ivFood);

        tvFood.setText(food.getName());

        // Disabled takes priority over chosen. A food that is both disabled and chosen shows
        // checkbox_disabled, and only an enabled food shows checked or off.
        @DrawableRes final int selectionIcon = food.isDisabled() ?
                R.drawable.checkbox_disabled : food.isChosen() ?
                R.drawable.checkbox_checked : R.drawable.checkbox_off;

        btnCheck.setImageResource(selectionIcon);

        // Attached only to foods that are not disabled, so only their selection clicks reach
        // FoodSelectListener.
        btnCheck.setOnClickListener(food.isDisabled() ? null : new FoodSelectListener(this, food));
    }
}
