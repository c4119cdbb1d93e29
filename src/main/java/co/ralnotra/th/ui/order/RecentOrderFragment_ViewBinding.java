/*
 * Binds the three views RecentOrderFragment uses to its public fields by id. Each lookup is
 * required and type-checked, so a missing or wrong-typed view throws during binding instead of
 * leaving a null field. unbind releases nothing.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

public class RecentOrderFragment_ViewBinding implements Unbinder {
  public RecentOrderFragment_ViewBinding(RecentOrderFragment target, View source) {
    target.rvRecentOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_recent_order, "field 'rvRecentOrder'"), R.id.rv_recent_order, "field 'rvRecentOrder'", RecyclerView.class);
    // The header is kept so orderAgain can pass it to the address callback.
    target.deliverySettingHeader = Utils.castView(Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader'"), R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
    target.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
