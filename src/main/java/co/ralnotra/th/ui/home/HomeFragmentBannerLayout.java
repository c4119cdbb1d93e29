/*
 * Inflates a looping view pager for home banners and passes banner taps on to a listener set by
 * the host. The constructor pads the pager by one eighth of the screen width on each side, and
 * turns off clipping to the padding so the neighbouring banners show at the edges. setList
 * installs a new adapter only for a non-empty list, so an empty list leaves the current pages as
 * they are. Taps go through a wrapper that reads itemClickListener when the tap happens, so the
 * host may set the listener before or after setList.
 */
package co.ralnotra.th.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralnotra.th.net.result.HomeBannerListResponse;
import co.ralnotra.th.view.LoopViewPager;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.BannerPagerAdapter;
import app.listener.ItemSelectListener;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentBannerLayout extends FrameLayout {

    @BindView(R.id.viewpager)
    public LoopViewPager viewpager;
    public BannerPagerAdapter bannerAdapter;
    public Context context;
    public ItemSelectListener<HomeBannerListResponse.HomeBanner> itemClickListener;

    public HomeFragmentBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
        this.context = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_banner_layout, this);
        // The layout is inflated into this FrameLayout first, so the pager view exists before
        // binding fills the viewpager field. The padding below depends on that field.
        ButterKnife.bind(this, this);
        // Example: on a 1080 px wide screen, 1080 × 0.25 / 2 gives 135 px of padding on each side,
        // which leaves 810 px for the centre page.
        final int proximity = (int) ((ScreenUtils.screenWidth * 0.25) / 2d);
        viewpager.setPadding(proximity, 0, proximity, 0);
        viewpager.setClipToPadding(false);
        // The 5 dp gap between pages is converted to pixels, because the pager's margin is set in
        // pixels.
        viewpager.setPageMargin(ScreenUtils.dpToPx(5));
    }

    public void setItemClickListener(ItemSelectListener<HomeBannerListResponse.HomeBanner> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setList(List<HomeBannerListResponse.HomeBanner> list) {
        if (list.size() > 0) {
            bannerAdapter = new BannerPagerAdapter(context, list, new ItemSelectListener<HomeBannerListResponse.HomeBanner>() {
                @Override
                public void onItemSelected(HomeBannerListResponse.HomeBanner item) {
                    // A tap with no listener set is dropped quietly.
                    if (itemClickListener != null) {
                        itemClickListener.onItemSelected(item);
                    }
                }
            });
            viewpager.setAdapter(bannerAdapter);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

}
