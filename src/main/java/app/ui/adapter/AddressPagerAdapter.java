/*
 * Supplies address-list fragment pages for a tabbed pager, one page per entry in tabTitles. Each
 * page is built fresh with its title in its arguments. A value that a page reports is passed on to
 * whatever pageListener the adapter holds at that moment. Because getItemPosition returns
 * POSITION_NONE, changing the titles and then calling notifyDataSetChanged rebuilds every page.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.listener.ValueChangeListener;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.ralnotra.th.ui.profile.AddressListFragment;

import java.util.List;

/**
 * Adapter for Address tabs
 */

public class AddressPagerAdapter extends FragmentStatePagerAdapter {
    public AddressPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Receives values reported by any page. It may be set or replaced after pages exist, because
     * each page reads it only when it reports.
     */
    public ValueChangeListener pageListener;

    /**
     * List of the tabs to be displayed
     */
    public List<String> tabTitles;

    @Override
    public int getCount() {
        // A null title list counts as zero tabs, so the pager can be attached before any titles
        // arrive.
        return (tabTitles == null) ? 0 : tabTitles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are recreated on every data change
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        // The tab is passed under the "Tab" key as its title string, not as its position.
        b.putString("Tab", tabTitles.get(position));
        AddressListFragment fragment = new AddressListFragment();
        fragment.addressHelper = new ValueChangeListener() {
            @Override
            public void onValueChanged(final Object item) {
                // Checked for null at each call, so pages built before a listener is set drop
                // their values.
                if (pageListener != null)
                    pageListener.onValueChanged(item);
            }
        };
        fragment.setArguments(b);
        return fragment;
    }
}
