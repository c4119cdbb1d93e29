/*
 * Binds the toolbar and the RecyclerView of the district list layout into DistrictFragment's
 * fields; findRequiredView and castView throw if either id is missing or has another view class.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class DistrictFragment_ViewBinding implements Unbinder {
    public DistrictFragment_ViewBinding(DistrictFragment browse, View source) {
        browse.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        browse.rvSelect = Utils.castView(Utils.findRequiredView(source, R.id.rv_select, "field 'rvSelect'"), R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    }
    @Override
    public void unbind() {

    }
}
