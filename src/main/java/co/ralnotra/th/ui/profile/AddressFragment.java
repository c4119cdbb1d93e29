/*
 * Hosts a two-tab pager of address lists, delivery addresses first and tax addresses second, and
 * keeps a static edit flag that the toolbar button toggles. initViews creates the pager adapter
 * and points its page callback back at this fragment. It then gives the adapter the tab titles,
 * links the tab strip to the pager, and adds two page-change helpers, each holding this fragment.
 * The two address lists are public fields for those helpers to use; nothing here writes to them
 * after they are created.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.ui.adapter.AddressPagerAdapter;
import app.listener.CloseListener;
import app.ui.BaseFragment;
import app.profile.AddressListDataCallback;
import app.profile.AddressPageChangeListener;
import app.profile.EmptyAddressPageListener;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tl_address)
    public SmartTabLayout tlAddress;
    @BindView(R.id.vp_address)
    public ViewPager vpAddress;


    public List<String> tabTitles = new ArrayList<>();
    public AddressPagerAdapter pagerAdapter;
    /**
     * Static, so one value is shared by every instance and is not reset when initViews runs again.
     * The toolbar listener flips it and then calls notifyDataSetChanged on the pager adapter.
     */
    public static boolean editing;
    public List<Address> mcdeliveryAddresses = new ArrayList<>();
    public List<Address> taxAddresses = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_address;
    }



    @Override
    public void initViews() {
        // Hidden at start; the listener below changes only the text of this title, never its
        // visibility.
        appToolbar.setRightTitleVisibility(View.INVISIBLE);
        ((MainActivity) getActivity()).hideBottomNavigation();

        pagerAdapter = new AddressPagerAdapter(getChildFragmentManager(), getContext());
        pagerAdapter.pageListener = new AddressListDataCallback(this);
        // The pager has two pages, so a limit of two keeps both tab fragments alive once they are
        // created.
        vpAddress.setOffscreenPageLimit(2);
        vpAddress.setAdapter(pagerAdapter);

        // Cleared first so a second initViews on the same instance does not append another pair;
        // the list ends with exactly two entries, delivery then tax.
        tabTitles.clear();
        tabTitles.add(getString(R.string.mcdelivery_address));
        tabTitles.add(getString(R.string.tax_address));

        pagerAdapter.tabTitles = tabTitles;
        // Notified after the titles are set; setViewPager below then builds its tabs from the
        // filled adapter.
        pagerAdapter.notifyDataSetChanged();
        tlAddress.setViewPager(vpAddress);
        // One listener goes on the tab strip, which forwards pager events, and one goes straight
        // on the pager; both receive this fragment.
        tlAddress.setOnPageChangeListener(new AddressPageChangeListener(this));
        vpAddress.addOnPageChangeListener(new EmptyAddressPageListener(this));
        getContext();

        appToolbar.setRightTitleListener(new CloseListener() {
            @Override
            public void onClose() {
                // Toggle: false becomes true and shows the done label, true becomes false and
                // shows the edit label; either way the adapter is notified afterwards.
                if (!editing) {
                    // edit
                    editing = true;
                    appToolbar.setRightTitle(getString(R.string.done));
                } else {
                    editing = false;
                    appToolbar.setRightTitle(getString(R.string.edit));
                }
                pagerAdapter.notifyDataSetChanged();
            }
        });


    }
}
