/*
 * Keeps the toolbar's right title in step with the selected ViewPager page. The title is shown
 * when that page's address list has entries and hidden when it is empty. Only onPageSelected acts;
 * the scroll callbacks are empty.
 */
package app.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.ralnotra.th.ui.profile.AddressFragment;

import java.util.List;

public class AddressPageChangeListener implements ViewPager.OnPageChangeListener {

    public final AddressFragment fragment;


    public AddressPageChangeListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // Page 0 holds the delivery addresses, the other page the tax addresses
      List addresses = position == 0 ? fragment.mcdeliveryAddresses : fragment.taxAddresses;
      // size() is called directly, so the chosen list field must be non-null by then.
      // AddressListDataCallback is one writer of both fields.
      fragment.appToolbar.setRightTitleVisibility(addresses.size() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
