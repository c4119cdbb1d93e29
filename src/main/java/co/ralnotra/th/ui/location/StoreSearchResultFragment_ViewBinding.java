/*
 * Generated ButterKnife binding that finds the toolbar and the result list in the layout and
 * assigns them to the fragment; it sets up no click handlers.
 */
package co.ralnotra.th.ui.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class StoreSearchResultFragment_ViewBinding implements Unbinder {
  public StoreSearchResultFragment_ViewBinding(StoreSearchResultFragment target, View source) {
    // Each lookup fails with the quoted field description if the id is missing from the layout.
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvResult = Utils.castView(Utils.findRequiredView(source, R.id.rv_result, "field 'rvResult'"), R.id.rv_result, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
