/*
 * Binds the product grid and the empty-message label of FoodListFragment by looking up each id
 * under the source view and casting it; a missing id or a wrong view type throws with the field
 * name in the message.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class FoodListFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
    target.rvDeliveryOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_delivery_order, "field 'rvDeliveryOrder'"), R.id.rv_delivery_order, "field 'rvDeliveryOrder'", RecyclerView.class);
    target.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
  }
}
