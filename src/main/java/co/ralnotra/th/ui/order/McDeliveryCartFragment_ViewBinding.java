/*
 * Attaches McDeliveryCartFragment's nine view fields to its inflated layout. Each view is found by
 * id with findRequiredView, which throws if the id is absent. It is then cast to the field's
 * declared type. No click listeners are bound here; the fragment sets the checkout listener itself
 * in updateCheckoutButton. The fields stay null until this constructor runs, and the fragment
 * dereferences them without null checks.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

public class McDeliveryCartFragment_ViewBinding implements Unbinder {
  /**
   * Does nothing, so the bound fields stay set after unbinding.
   */
  @Override public void unbind() {}

  public McDeliveryCartFragment_ViewBinding(McDeliveryCartFragment target, View source) {
    target.rvCart = Utils.castView(Utils.findRequiredView(source, R.id.rv_cart, "field 'rvCart'"), R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.tvEmptyCart = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_cart, "field 'tvEmptyCart'"), R.id.tv_empty_cart, "field 'tvEmptyCart'", TextView.class);
    target.tvDeliveryAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'"), R.id.tv_delivery_address, "field 'tvDeliveryAddress'", CustomTextView.class);
    target.tvDeliveryTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'"), R.id.tv_delivery_time, "field 'tvDeliveryTime'", CustomTextView.class);
    target.deliverySettingHeader = Utils.castView(Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader'"), R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
    // The checkout button is bound as a plain field, so its clickable state depends entirely on
    // the fragment's updateCheckoutButton.
    target.btnCheckOut = Utils.castView(Utils.findRequiredView(source, R.id.btn_check_out, "field 'btnCheckOut'"), R.id.btn_check_out, "field 'btnCheckOut'", LinearLayout.class);
    target.tvAddToCart = Utils.castView(Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart'"), R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    // The item count and amount labels bound here are the ones refreshTotals writes to.
    target.tvItem = Utils.castView(Utils.findRequiredView(source, R.id.tv_item, "field 'tvItem'"), R.id.tv_item, "field 'tvItem'", CustomTextView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", CustomTextView.class);
  }
}
