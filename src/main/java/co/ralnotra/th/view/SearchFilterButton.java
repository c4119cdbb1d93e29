/*
 * As in FoodSelectItem, the constructor inflates the layout into this view, finds the icon and
 * title views, and calls setSelected(false) so a new chip starts grey. The title and icon setters
 * only fill content; setSelected is overridden so the background and title colour follow the state
 * each time it changes.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mobile.app.mcdelivery.R;

/**
 * Filter chip of an icon and a title, inflated from view_search_filter_button. The selected state
 * switches the chip between the red and the grey look.
 */
public class SearchFilterButton extends LinearLayout {

    public ImageView ivIcon;
    public TextView tvTitle;

    public SearchFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_filter_button, this);
        ivIcon = findViewById(R.id.iv_filter_icon);
        tvTitle = findViewById(R.id.tv_filter_title);
        // The views must be looked up first, because the override reads tvTitle.
        setSelected(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Icon from a URL, as the store facility filters have.
     */
    public void setIcon(String url) {
        // Glide loads the image in the background and ties the request to this view's context.
        Glide.with(getContext()).load(url).into(ivIcon);
    }

    /**
     * Icon from a drawable resource, as the distance filters have.
     */
    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setBackgroundResource(R.drawable.bg_filter_selected);
            tvTitle.setTextColor(getContext().getColor(R.color.white100));
        } else {
            setBackgroundResource(R.drawable.bg_filter_normal);
            tvTitle.setTextColor(getContext().getColor(R.color.grey29));
        }
    }
}
