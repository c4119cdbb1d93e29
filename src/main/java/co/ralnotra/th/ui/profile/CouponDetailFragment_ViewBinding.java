/*
 * Binds the coupon detail screen's views onto CouponDetailFragment's public fields and routes taps
 * on the confirm button to the fragment. Each required view is found by id and cast to its field's
 * type. Butterknife's Utils throws an IllegalStateException when a view is missing or of the wrong
 * type. In that case the fields assigned before the failing lookup stay set and the later ones
 * stay unassigned. The confirm button's single lookup feeds both its field and a debounced
 * listener that passes the tapped view to onViewClicked(View). unbind does nothing, so no fields
 * are cleared and the listener stays attached.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.RoundRectCornerImageView;

import com.mobile.app.mcdelivery.R;

import ng.max.slideview.SlideView;

public class CouponDetailFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}


  public CouponDetailFragment_ViewBinding(CouponDetailFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.slideView = Utils.castView(Utils.findRequiredView(source, R.id.slide_view, "field 'slideView'"), R.id.slide_view, "field 'slideView'", SlideView.class);
    // The description mentions both the field and the method, so the error for a missing view
    // names both of its uses.
    View view = Utils.findRequiredView(source, R.id.btn_confirm_used, "field 'btnConfirmUsed' and method 'onViewClicked'");
    target.btnConfirmUsed = Utils.castView(view, R.id.btn_confirm_used, "field 'btnConfirmUsed'", LinearLayout.class);
    // The debouncing listener drops a rapid repeat tap, which keeps one touch from sending two
    // offline redeem requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through so the fragment's switch can read its id. Only
        // btn_confirm_used reaches that switch, since it is the only view given this listener.
        target.onViewClicked(v);
      }
    });
    // The remaining lookups are independent of one another. Only the ordering relative to a
    // failing lookup affects which fields end up assigned.
    target.ivCoupon = Utils.castView(Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'"), R.id.iv_coupon, "field 'ivCoupon'", RoundRectCornerImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    target.tvExpireDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_expire_date, "field 'tvExpireDate'"), R.id.tv_expire_date, "field 'tvExpireDate'", CustomTextView.class);
    target.tvPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_promo_code, "field 'tvPromoCode'"), R.id.tv_promo_code, "field 'tvPromoCode'", CustomTextView.class);
    target.tvTac = Utils.castView(Utils.findRequiredView(source, R.id.tv_tac, "field 'tvTac'"), R.id.tv_tac, "field 'tvTac'", CustomTextView.class);
    target.tvOnline = Utils.castView(Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline'"), R.id.tv_online, "field 'tvOnline'", CustomTextView.class);
    target.tvConfirmUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirm_used, "field 'tvConfirmUsed'"), R.id.tv_confirm_used, "field 'tvConfirmUsed'", CustomTextView.class);
    target.llEstampRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_estamp_root, "field 'llEstampRoot'"), R.id.ll_estamp_root, "field 'llEstampRoot'", LinearLayout.class);
    target.llEstamp = Utils.castView(Utils.findRequiredView(source, R.id.ll_estamp, "field 'llEstamp'"), R.id.ll_estamp, "field 'llEstamp'", LinearLayout.class);
    target.tvCurrent = Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'"), R.id.tv_current, "field 'tvCurrent'", CustomTextView.class);
    target.tvTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'", CustomTextView.class);
  }
}
