/*
 * Binds Privilege items as image cards with a title, sizing each card from the screen width; the
 * click listener given to the constructor is handed to the base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.ScreenUtils;

import co.ralnotra.th.item.Privilege;

import com.mobile.app.mcdelivery.R;

public class PrivilegeAdapter extends BaseRecyclerAdapter{


    public PrivilegeAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        return inflater.inflate(R.layout.item_home_privilege, parent, false);
    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        Privilege item = (Privilege) i;

        ImageView imageView = (ImageView) holder.findView(R.id.iv_privilege);
        CardView cardView = (CardView) holder.findView(R.id.card_view);
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);

        com.bumptech.glide.Glide.with(context).load(item.getFeatured_image()).into(imageView);
        tvTitle.setText(item.getTitle());

        // The card is 75% of the screen wide and 0.67 of that high, both truncated; a 1080 px
        // screen gives 810 by 542 px.
        cardView.getLayoutParams().width = (int) ((ScreenUtils.screenWidth) * 0.75);
        // The height is computed from the width just stored, so it follows the truncated value.
        cardView.getLayoutParams().height = (int) (cardView.getLayoutParams().width * 0.67);
    }
}
