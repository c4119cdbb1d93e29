package co.ralnotra.th.ui.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import binding.support.ViewFinder;

/**
 * Binds only the toolbar and the result list. This screen has no click bindings.
 */
public class StoreSearchResultFragment_ViewBinding implements Unbinder {
  public StoreSearchResultFragment_ViewBinding(StoreSearchResultFragment target, View source) {
    target.appToolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvResult = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rv_result, "field 'rvResult'"), R.id.rv_result, "field 'rvResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
