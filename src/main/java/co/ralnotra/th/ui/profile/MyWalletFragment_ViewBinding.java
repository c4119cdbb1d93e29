/*
 * Connects MyWalletFragment to its layout by finding each view by id and casting it to its field's
 * type. It attaches click listeners to the redeem text, the QR icon and the three tabs, and each
 * listener passes the clicked view to onViewClicked, which switches on its id. findRequiredView
 * throws if an id is missing from the layout, with the quoted field description in the message.
 * castView throws if the view found has a different type.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTab;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletFragment_ViewBinding implements Unbinder {
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.etPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.et_promo_code, "field 'etPromoCode'"), R.id.et_promo_code, "field 'etPromoCode'", CustomEditText.class);
    // One local variable is reused for each clickable view, so the same view is both stored in the
    // field and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'onViewClicked'");
    target.tvRedeem = Utils.castView(view, R.id.tv_redeem, "field 'tvRedeem'", CustomTextView.class);
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been dispatched, so a quick double tap on redeem sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_qr_code, "field 'ivScanQrCode' and method 'onViewClicked'");
    target.ivScanQrCode = Utils.castView(view, R.id.iv_scan_qr_code, "field 'ivScanQrCode'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // topBarShadow is declared as a plain View, so it is assigned without a cast.
    target.topBarShadow = Utils.findRequiredView(source, R.id.top_bar_shadow, "field 'topBarShadow'");
    view = Utils.findRequiredView(source, R.id.tab_all, "field 'tabAll' and method 'onViewClicked'");
    target.tabAll = Utils.castView(view, R.id.tab_all, "field 'tabAll'", CustomTab.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_valid, "field 'tabValid' and method 'onViewClicked'");
    target.tabValid = Utils.castView(view, R.id.tab_valid, "field 'tabValid'", CustomTab.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_used_expired, "field 'tabUsedExpired' and method 'onViewClicked'");
    target.tabUsedExpired = Utils.castView(view, R.id.tab_used_expired, "field 'tabUsedExpired'", CustomTab.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The card and the list take no listeners; coupon taps are handled by the adapter built in
    // showCoupons.
    target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.cardView, "field 'cardView'"), R.id.cardView, "field 'cardView'", CardView.class);
    target.rvCoupon = Utils.castView(Utils.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'"), R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
