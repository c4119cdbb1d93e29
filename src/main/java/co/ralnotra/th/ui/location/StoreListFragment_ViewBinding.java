/*
 * Generated ButterKnife binding that assigns rvStore and sends taps on the search bar and the list
 * button to onViewClicked.
 */
package co.ralnotra.th.ui.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreListFragment_ViewBinding implements Unbinder {
  public StoreListFragment_ViewBinding(final StoreListFragment target, View source) {
    target.rvStore = Utils.castView(Utils.findRequiredView(source, R.id.rv_store, "field 'rvStore'"), R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search_view, "method 'onViewClicked'");
    // Both listeners pass the tapped view so onViewClicked can tell them apart by id, and
    // debouncing drops a quick repeated tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_list, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
