/*
 * Binds OrderDetailsFragment's view fields from an inflated layout and connects the order-again
 * button to onClickOrderAgain. The constructor resolves each id with Utils.findRequiredView, which
 * throws when the id is absent under the source view, then casts it to the field's declared type
 * with Utils.castView, which throws on a class mismatch. The quoted strings only name the field,
 * or field and method, in those error messages. Every assignment happens inside the constructor,
 * so all fields are set once it returns.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  /**
   * target is final because the anonymous click listener captures it; source is the root view
   * under which every bound id is searched.
   */
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    // If the view under this id is not an AppToolbar, castView throws instead of assigning.
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'", CustomTextView.class);
    target.tvDeliveryTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_delivery_time, "field 'tvDeliveryTime'"), R.id.tv_order_delivery_time, "field 'tvDeliveryTime'", CustomTextView.class);
    target.tvDeliveryAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_delivery_address, "field 'tvDeliveryAddress'"), R.id.tv_order_delivery_address, "field 'tvDeliveryAddress'", CustomTextView.class);
    // The recycler bound here receives its layout manager and adapter later, in initViews.
    target.rvOrderFood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_food, "field 'rvOrderFood'"), R.id.rv_order_food, "field 'rvOrderFood'", RecyclerView.class);
    target.tvSubtotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_subtotal, "field 'tvSubtotal'"), R.id.tv_subtotal, "field 'tvSubtotal'", CustomTextView.class);
    target.tvPromoCodes = Utils.castView(Utils.findRequiredView(source, R.id.tv_promo_codes, "field 'tvPromoCodes'"), R.id.tv_promo_codes, "field 'tvPromoCodes'", CustomTextView.class);
    target.tvDeliveryFee = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'"), R.id.tv_delivery_fee, "field 'tvDeliveryFee'", CustomTextView.class);
    target.tvTotalCost = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_cost, "field 'tvTotalCost'"), R.id.tv_total_cost, "field 'tvTotalCost'", CustomTextView.class);
    target.labelPaymentOption = Utils.castView(Utils.findRequiredView(source, R.id.label_payment_option, "field 'labelPaymentOption'"), R.id.label_payment_option, "field 'labelPaymentOption'", CustomTextView.class);
    target.tvPaymentOption = Utils.castView(Utils.findRequiredView(source, R.id.tv_payment_option, "field 'tvPaymentOption'"), R.id.tv_payment_option, "field 'tvPaymentOption'", CustomTextView.class);
    target.labelMcpoints = Utils.castView(Utils.findRequiredView(source, R.id.label_mcpoints, "field 'labelMcpoints'"), R.id.label_mcpoints, "field 'labelMcpoints'", CustomTextView.class);
    target.tvMcpoints = Utils.castView(Utils.findRequiredView(source, R.id.tv_mcpoints, "field 'tvMcpoints'"), R.id.tv_mcpoints, "field 'tvMcpoints'", CustomTextView.class);
    // The button is looked up once and reused for both the field and the click listener, so the
    // error message names both users of the id.
    View view = Utils.findRequiredView(source, R.id.btn_order_again, "field 'btnOrderAgain' and method 'onClickOrderAgain'");
    target.btnOrderAgain = Utils.castView(view, R.id.btn_order_again, "field 'btnOrderAgain'", GeneralButton.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so taps in quick succession start one address request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderAgain();
      }
    });
    target.tvOrderNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'", CustomTextView.class);
    target.tvTransactionId = Utils.castView(Utils.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'"), R.id.tv_transaction_id, "field 'tvTransactionId'", CustomTextView.class);
    // The discount container and coupon views bound here are only changed by initViews for orders
    // that used a coupon.
    target.llDiscount = Utils.castView(Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'"), R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscount = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvCouponUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed'"), R.id.tv_coupon_used, "field 'tvCouponUsed'", TextView.class);
    target.tvCouponName = Utils.castView(Utils.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    // This header is handed to OrderAddressCallback when the order-again button is clicked.
    target.deliverySettingHeader = Utils.castView(Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader'"), R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
    // These two rows are the ones initViews recolours and reveals when the order has a transaction
    // id.
    target.ll_payment_option = Utils.castView(Utils.findRequiredView(source, R.id.ll_payment_option, "field 'll_payment_option'"), R.id.ll_payment_option, "field 'll_payment_option'", LinearLayout.class);
    target.ll_transaction_id = Utils.castView(Utils.findRequiredView(source, R.id.ll_transaction_id, "field 'll_transaction_id'"), R.id.ll_transaction_id, "field 'll_transaction_id'", LinearLayout.class);
  }
}
