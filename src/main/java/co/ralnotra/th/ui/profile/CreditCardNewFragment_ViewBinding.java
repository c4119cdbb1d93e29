/*
 * Fills the public view fields of a CreditCardNewFragment from an inflated layout. Each of the
 * nine fields is looked up by its resource id in source and cast to its declared type.
 * ButterKnife's findRequiredView throws IllegalStateException when an id is missing from the
 * layout, and castView throws when the view has another type; both messages quote the field name.
 * The constructor must therefore run after a layout holding all nine ids has been inflated. No
 * click handlers are attached here.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class CreditCardNewFragment_ViewBinding implements Unbinder {
  public CreditCardNewFragment_ViewBinding(CreditCardNewFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.etName = Utils.castView(Utils.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'", CustomEditText.class);
    target.etCardNumber = Utils.castView(Utils.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'", CustomEditText.class);
    target.etExpiryMonth = Utils.castView(Utils.findRequiredView(source, R.id.et_expiry_month, "field 'etExpiryMonth'"), R.id.et_expiry_month, "field 'etExpiryMonth'", CustomEditText.class);
    target.etCvv = Utils.castView(Utils.findRequiredView(source, R.id.et_cvv, "field 'etCvv'"), R.id.et_cvv, "field 'etCvv'", CustomEditText.class);
    // scanArea is bound as a plain RelativeLayout, so the view under that id must be a
    // RelativeLayout or a subclass of it.
    target.scanArea = Utils.castView(Utils.findRequiredView(source, R.id.scan_area, "field 'scanArea'"), R.id.scan_area, "field 'scanArea'", RelativeLayout.class);
    target.btnConfirm = Utils.castView(Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
    target.cbDefaultCreditCard = Utils.castView(Utils.findRequiredView(source, R.id.cb_default_credit_card, "field 'cbDefaultCreditCard'"), R.id.cb_default_credit_card, "field 'cbDefaultCreditCard'", RectCheckBox.class);
    target.tvDefaultCreditCard = Utils.castView(Utils.findRequiredView(source, R.id.tv_default_credit_card, "field 'tvDefaultCreditCard'"), R.id.tv_default_credit_card, "field 'tvDefaultCreditCard'", TextView.class);
  }

  /**
   * The body is empty, so the fragment's fields keep their view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
