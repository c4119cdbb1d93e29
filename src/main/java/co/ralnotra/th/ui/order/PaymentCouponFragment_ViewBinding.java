/*
 * Binds PaymentCouponFragment's five views by id into its fields and routes clicks on the redeem
 * text to onViewClicked. Each lookup is required, so the layout must contain every id; unbind
 * leaves the fields set.
 */
package co.ralnotra.th.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

public class PaymentCouponFragment_ViewBinding implements Unbinder {
  public PaymentCouponFragment_ViewBinding(final PaymentCouponFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.etPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.et_promo_code, "field 'etPromoCode'"), R.id.et_promo_code, "field 'etPromoCode'", CustomEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'onViewClicked'");
    target.tvRedeem = Utils.castView(view, R.id.tv_redeem, "field 'tvRedeem'", CustomTextView.class);
    // Debounced, so a quick double tap sends one redeem request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'"), R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.rvPromotion = Utils.castView(Utils.findRequiredView(source, R.id.rv_promotion, "field 'rvPromotion'"), R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
