/*
 * Fills HomeFragmentBannerLayout's viewpager field by finding the required viewpager id under the
 * root and casting it to LoopViewPager. ButterKnife's error for a missing view uses the quoted
 * field name.
 */
package co.ralnotra.th.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.LoopViewPager;

import com.mobile.app.mcdelivery.R;

public class HomeFragmentBannerLayout_ViewBinding implements Unbinder {
    public HomeFragmentBannerLayout_ViewBinding(HomeFragmentBannerLayout target, View source) {
        target.viewpager = Utils.castView(Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'", LoopViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
