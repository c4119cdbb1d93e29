/*
 * Wires an inflated layout to a StoreFragment. Each bound field is looked up by id and cast to its
 * widget type. Three views get click listeners that forward to the fragment's handler methods
 * through ButterKnife's DebouncingOnClickListener. unbind here does nothing, so the fields keep
 * their views after the binding is dropped.
 */
package co.ralnotra.th.ui.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.mobile.app.mcdelivery.R;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * No field is cleared and no listener is removed.
   */
  @Override public void unbind() {}

  /**
   * findRequiredView throws when an id is absent from source, naming in its message the field or
   * method that needed it.
   */
  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    target.searchViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.search_view_container, "field 'searchViewContainer'"), R.id.search_view_container, "field 'searchViewContainer'", RelativeLayout.class);
    View view;
    // One lookup serves both the llSearchView field and the click that opens keyword search.
    view = Utils.findRequiredView(source, R.id.ll_search_view, "field 'llSearchView' and method 'onClickSearchView'");
    target.llSearchView = Utils.castView(view, R.id.ll_search_view, "field 'llSearchView'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
	  public void doClick(View view) {
        target.onClickSearchView();
      }
    });
    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    // rl_my_location supplies both the rlMyLocation field and the click that calls
    // onClickCurrentLocation.
    view = Utils.findRequiredView(source, R.id.rl_my_location, "field 'rlMyLocation' and method 'onClickCurrentLocation'");
    target.rlMyLocation = Utils.castView(view, R.id.rl_my_location, "field 'rlMyLocation'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
	  public void doClick(View view) {
        target.onClickCurrentLocation();
      }
    });
    target.storeContainer = Utils.castView(Utils.findRequiredView(source, R.id.store_container, "field 'storeContainer'"), R.id.store_container, "field 'storeContainer'", LinearLayout.class);
    target.llFilter = Utils.castView(Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter'"), R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvStoreName = Utils.castView(Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'"), R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'"), R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // ll_store_list is looked up only for its click, and no field keeps it. The lookup still
    // throws if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.ll_store_list, "method 'onClickStoreListBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
	  public void doClick(View view) {
        target.onClickStoreListBtn();
      }
    });
  }

}
