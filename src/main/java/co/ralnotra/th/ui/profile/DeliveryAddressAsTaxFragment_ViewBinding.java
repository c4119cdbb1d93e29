/*
 * Binds DeliveryAddressAsTaxFragment's six view fields from the inflated layout by id and sends
 * taps on the confirm button to its onViewClicked method. Each lookup throws an exception naming
 * the field when the id is missing or the view has another type.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import butterknife.Unbinder;

import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;
import co.ralnotra.th.view.form.GeneralFormItem;
import co.ralnotra.th.view.form.GeneralSwitch;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryAddressAsTaxFragment_ViewBinding implements Unbinder {
  public DeliveryAddressAsTaxFragment_ViewBinding(DeliveryAddressAsTaxFragment target, View source) {
    target.switchTaxAddress = Utils.castView(Utils.findRequiredView(source, R.id.switch_tax_address, "field 'switchTaxAddress'"), R.id.switch_tax_address, "field 'switchTaxAddress'", GeneralSwitch.class);
    target.formCompanyName = Utils.castView(Utils.findRequiredView(source, R.id.form_company_name, "field 'formCompanyName'"), R.id.form_company_name, "field 'formCompanyName'", GeneralFormItem.class);
    target.formTaxId = Utils.castView(Utils.findRequiredView(source, R.id.form_tax_id, "field 'formTaxId'"), R.id.form_tax_id, "field 'formTaxId'", GeneralFormItem.class);
    target.cbDefaultTax = Utils.castView(Utils.findRequiredView(source, R.id.cb_default_tax, "field 'cbDefaultTax'"), R.id.cb_default_tax, "field 'cbDefaultTax'", RectCheckBox.class);
    View view;
    // The confirm view is looked up once and serves both the btnConfirm field and the click
    // listener, so the message names both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // viewDim is a plain View, so no cast is needed.
    target.viewDim = Utils.findRequiredView(source, R.id.view_dim, "field 'viewDim'");
  }

  /**
   * The body is empty, so neither the fields nor the click listener are cleared.
   */
  @Override
  public void unbind() {
  }
}
