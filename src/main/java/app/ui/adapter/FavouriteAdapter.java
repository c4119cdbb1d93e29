/*
 * Shows favourite menu items as rows with an image, a title and an order button. Tapping the
 * button passes the favourite to itemCallback through a FavouriteClickListener. The base adapter
 * gets no item click listener, so only the order button reacts to taps.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class FavouriteAdapter extends BaseRecyclerAdapter {

    /**
     * Must be set before the user can tap order, because FavouriteClickListener calls it without a
     * null check.
     */
    public ItemSelectListener<Favourite> itemCallback;
    public FavouriteAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        Favourite favourite = (Favourite)data;
        ImageView specialOfferImage = (ImageView) holder.findView(R.id.iv_special_offer);
        ImageView imagePreview = (ImageView) holder.findView(R.id.iv_food);
        TextView tvFood = ((CustomTextView)holder.findView(R.id.tv_food));
        final GeneralButton btnOrder = (GeneralButton) holder.findView(R.id.btn_order);

        tvFood.setText(favourite.getTitle());
        Glide.with(context)
                .load(favourite.getFeaturedImage())
                .into(imagePreview);
        // A new listener on each bind makes a recycled row report the favourite it shows now, not
        // the one it held before.
        btnOrder.setOnClickListener(new FavouriteClickListener(this, favourite));
    }



    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_favourite_menu, parent, false);
    }
}
