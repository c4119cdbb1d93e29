/*
 * Assigns OrderHistoryFragment's toolbar, order list and empty-message views from the inflated
 * layout. Each id is resolved with Utils.findRequiredView, which throws when the id is missing,
 * and cast to the field type by Utils.castView, so all three fields are set once the constructor
 * returns.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvOrderHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_history, "field 'rvOrderHistory'"), R.id.rv_order_history, "field 'rvOrderHistory'", RecyclerView.class);
    target.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
  }
}
