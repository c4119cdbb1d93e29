/*
 * Finds the toolbar and the recycler view in the sub-district picker layout by ID, casts each to
 * its declared type and assigns it to the SubDistrictFragment field, throwing with the field name
 * if either is absent or mistyped.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

public class SubDistrictFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  public SubDistrictFragment_ViewBinding(SubDistrictFragment target, View source) {
    target.appToolbar = Utils.castView(
        Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), 
        R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvSelect = Utils.castView(
        Utils.findRequiredView(source, R.id.rv_select, "field 'rvSelect'"), 
        R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
  }
}
