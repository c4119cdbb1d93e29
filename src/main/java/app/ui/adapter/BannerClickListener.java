/*
 * Click handler for one banner image that passes its banner to the owning adapter's clickListener.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.net.result.HomeBannerListResponse;

public class BannerClickListener implements View.OnClickListener {
    public final HomeBannerListResponse.HomeBanner banner;
    public final BannerPagerAdapter owner;

    public BannerClickListener(BannerPagerAdapter owner, HomeBannerListResponse.HomeBanner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onClick(final View v) {
        // The callback is read from the owner at click time, so replacing it on the adapter also
        // affects pages already created.
        owner.clickListener.onItemSelected(banner);
    }
}
