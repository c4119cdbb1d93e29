/*
 * Binds Promotion items as an image with a title, sizing the image from the screen width; the
 * click listener given to the constructor is handed to the base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtils;

import co.ralnotra.th.item.Promotion;

import com.mobile.app.mcdelivery.R;

public class PromotionAdapter extends BaseRecyclerAdapter {

    public PromotionAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        return inflater.inflate(R.layout.item_promotion, parent, false);
    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        Promotion item = (Promotion) i;

        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        ImageView imageView = (ImageView) holder.findView(R.id.ivPromotion);

        // Width is 45% of the screen and height follows ratioLarge. For example, a 1080 px
        // screen gives a 486 px wide image.
        imageView.getLayoutParams().width = (int) ((ScreenUtils.screenWidth) * 0.45);
        // With ratioLarge r, a 486 px wide image is (int)(486 * r) px high.
        imageView.getLayoutParams().height = (int) (imageView.getLayoutParams().width * DensityUtils.ratioLarge);

        // lastItemView, inherited from BaseRecyclerAdapter, is given the image height on every
        // bind.
        lastItemView.getLayoutParams().height = imageView.getLayoutParams().height;

        tvTitle.setText(item.getTitle());
        com.bumptech.glide.Glide.with(context).load(item.getFeatured_image()).into(imageView);

    }
}
