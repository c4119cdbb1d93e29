/*
 * Shows catering services in a list, with the layout and image chosen by the public viewType field
 * rather than by the framework's per-row view type. A value of 1 inflates item_catering_service, 2
 * loads one fixed remote image into every row, and any other value uses the food-menu layout with
 * only the title set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.CateringService;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class CateringServiceAdapter extends BaseRecyclerAdapter {
    /**
     * Read by both createItemView and bindItem, so set it before the list creates its rows; rows
     * inflated earlier keep the layout they were made with.
     */
    public int viewType;
    public CateringServiceAdapter(Context context, OnItemClickListener listener) {
        super(context,listener);
    }

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        CateringService cateringService = (CateringService)data;
        TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
        ImageView ivCateringService = (ImageView) holder.findView(R.id.iv_catering_service);
        tvTitle.setText(cateringService.getTitle());

            // Only value 2 loads an image, so with 1 the image view keeps whatever its layout
            // gives it.
            if(this.viewType == 2)
                Glide.with(context)
                        .load("https://cdn.example/app-icons/catering.png")
                        .into(ivCateringService);

    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        // The viewType parameter is not consulted; only the field decides which layout is
        // inflated.
        int layoutResource = R.layout.item_food_menu;
        if(this.viewType == 1)
            layoutResource  = R.layout.item_catering_service;

        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutResource, parent, false);
    }

}
