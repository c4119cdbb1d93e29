/*
 * Binds the toolbar, the mobile-number button and the mobile-number form to TrueMoneyFragment by
 * id, throwing if any view is missing or of another type. Button clicks go through a debouncing
 * listener to onViewClicked with the clicked view, whose id selects the OTP request. unbind does
 * nothing.
 */
package co.ralnotra.th.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

public class TrueMoneyFragment_ViewBinding implements Unbinder {
  public TrueMoneyFragment_ViewBinding(TrueMoneyFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    View mobileNoView = Utils.findRequiredView(source, R.id.btn_true_money_mobile_no, "field 'btnMobileNo' and method 'onViewClicked'");
    target.btnMobileNo = Utils.castView(mobileNoView, R.id.btn_true_money_mobile_no, "field 'btnMobileNo'", GeneralButton.class);
    mobileNoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The form is read at click time, so this binding must finish before the button can be tapped.
    target.fromMobileNo = Utils.castView(Utils.findRequiredView(source, R.id.form_true_money_mobile_no, "field 'fromMobileNo'"), R.id.form_true_money_mobile_no, "field 'fromMobileNo'", GeneralFormItem.class);
  }

  @Override
  public void unbind() {
  }
}
