/*
 * Builds one pager page per home banner in the banners list. Each page shows the banner image
 * loaded with Glide and a play button for video banners. It also holds a square card sized from
 * the screen width. A click on the image goes through BannerClickListener back to this adapter's
 * clickListener, so the listener set here is the one every page uses.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.ListPagerAdapter;
import app.util.ScreenUtils;

import co.ralnotra.th.net.result.HomeBannerListResponse;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class BannerPagerAdapter extends ListPagerAdapter {

    public Context context;
    public List<HomeBannerListResponse.HomeBanner> banners;
    /**
     * Public and read at click time by each page's BannerClickListener, so assigning a new one
     * redirects clicks on pages already built.
     */
    public ItemSelectListener<HomeBannerListResponse.HomeBanner> clickListener;

    public BannerPagerAdapter(Context context, final List<HomeBannerListResponse.HomeBanner> banners,
                              final ItemSelectListener<HomeBannerListResponse.HomeBanner> clickListener) {
        this.context = context;
        this.banners = banners;
        this.clickListener = clickListener;
    }

    @Override
    public List<HomeBannerListResponse.HomeBanner> getItems() {
        return banners;
    }

    @Override
    public Object createItemView(ViewGroup container, int position, Object item) {
        final HomeBannerListResponse.HomeBanner banner = (HomeBannerListResponse.HomeBanner) item;
        // Inflated without a parent, so no layout params from the container are applied during
        // inflation.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
        ImageView ivBanner = layout.findViewById(R.id.iv_banner),
                btnPlay = layout.findViewById(R.id.btn_play_video);
        CardView cardView = layout.findViewById(R.id.card_view);

        Glide.with(context).load(banner.getImage_url()).into(ivBanner);
        ivBanner.setOnClickListener(new BannerClickListener(this, banner));
        // INVISIBLE rather than GONE keeps the play button's space, so both kinds of banner lay
        // out the same way. The button shows only when the type equals exactly "video".
        btnPlay.setVisibility(banner.getType().equals("video") ? View.VISIBLE : View.INVISIBLE);

        // The card is a square sized from the screen width. For a width of 1080, the cast
        // truncates 1080 × 0.75 to 810, and 810 is used for both sides.
        cardView.getLayoutParams().width = (int)(ScreenUtils.screenWidth * 0.75);
        cardView.getLayoutParams().height = cardView.getLayoutParams().width;

        // The pager shows only views that have been added to the container, so the page must be
        // attached before it is returned.
        container.addView(layout);
        return layout;
    }
}
