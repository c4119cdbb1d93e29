/*
 * Finds the address fragment's toolbar, tab strip and pager by resource id in the inflated root
 * and casts each one to its field type. ButterKnife's findRequiredView throws when a view is
 * missing and puts the given field description in the message. unbind does nothing, so the fields
 * keep their views.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AddressFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    public AddressFragment_ViewBinding(AddressFragment target, View source) {
        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        target.tlAddress = Utils.castView(Utils.findRequiredView(source, R.id.tl_address, "field 'tlAddress'"), R.id.tl_address, "field 'tlAddress'", SmartTabLayout.class);
        target.vpAddress = Utils.castView(Utils.findRequiredView(source, R.id.vp_address, "field 'vpAddress'"), R.id.vp_address, "field 'vpAddress'", ViewPager.class);
    }


}
