/*
 * Page-change listener with no behavior: the constructor ignores the fragment and all three
 * ViewPager callbacks are empty.
 */
package app.profile;

import androidx.viewpager.widget.ViewPager;

import co.ralnotra.th.ui.profile.AddressFragment;

public class EmptyAddressPageListener implements ViewPager.OnPageChangeListener {

    public EmptyAddressPageListener(AddressFragment fragment) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
