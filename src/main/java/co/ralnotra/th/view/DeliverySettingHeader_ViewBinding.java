/*
 * Wires the header's views for ButterKnife: both labels are looked up by id and cast to
 * CustomTextView, failing at once if either is missing, and taps on the header row call
 * onViewClicked.
 */
package co.ralnotra.th.view;

import android.view.View;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliverySettingHeader_ViewBinding implements Unbinder {
  public DeliverySettingHeader_ViewBinding(final DeliverySettingHeader target, View source) {
    target.tvDeliveryAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'"), R.id.tv_delivery_address, "field 'tvDeliveryAddress'", CustomTextView.class);
    target.tvDeliveryTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'"), R.id.tv_delivery_time, "field 'tvDeliveryTime'", CustomTextView.class);
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    Utils.findRequiredView(source, R.id.ll_delivery_header, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nothing is released here, so the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
