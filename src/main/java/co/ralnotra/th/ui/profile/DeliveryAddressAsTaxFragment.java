/*
 * Screen that lets the user turn a tax address on or off and, when it is on, enter a company name
 * and a numeric tax id. The caller sets taxAddress and taxAddressCallback before initViews runs.
 * initViews prefills the form from taxAddress and ties the switch to enableFields and
 * disableFields. Confirm reports through the callback: a new TaxAddress when the switch is on and
 * both fields are filled, null when the switch is off, and nothing but an error dialog when a
 * required field is empty.
 */
package co.ralnotra.th.ui.profile;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.RectCheckBox;
import co.ralnotra.th.view.form.GeneralFormItem;
import co.ralnotra.th.view.form.GeneralSwitch;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

import app.listener.ItemSelectListener;
import app.ui.BaseFragment;
import app.profile.DeliveryAddressAsTaxDismissListener;

import app.data.ShopUtils;

import app.util.StringUtils;

public class DeliveryAddressAsTaxFragment extends BaseFragment {
  @BindView(R.id.switch_tax_address)
  public GeneralSwitch switchTaxAddress;
  @BindView(R.id.form_company_name)
  public GeneralFormItem formCompanyName;
  @BindView(R.id.form_tax_id)
  public GeneralFormItem formTaxId;
  @BindView(R.id.btn_confirm)
  public GeneralButton btnConfirm;
  @BindView(R.id.view_dim)
  public View viewDim;
  @BindView(R.id.cb_default_tax)
  public RectCheckBox cbDefaultTax;

  public static final int DEFAULT_VALUE = 0;

  /**
   * Input from the caller. Null starts the screen with the switch off and the fields disabled;
   * otherwise its company name and tax id prefill the form and the switch starts on.
   */
  public Address.TaxAddress taxAddress;

  public ItemSelectListener<Address.TaxAddress> taxAddressCallback;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_delivery_address_as_tax;
  }

  @Override
  public void initViews() {
    getContext();
    ShopUtils.setCurrentScreen(getActivity(),"My_Address_Add_New_Delivery_Address_Tax_Address");
    // A numeric field matches the Long.valueOf parse that confirm applies to this value.
    formTaxId.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    if(taxAddress == null){
      disableFields();
      switchTaxAddress.getBtnSwitch().setChecked(false);
    }else{
      enableFields();
      formCompanyName.setFieldValue(taxAddress.getCompany_name());
      // The tax id is appended to an empty builder to turn it into text for the field.
      formTaxId.setFieldValue(StringUtils.newBuilder("")
          .append(taxAddress.getTax_id()).toString());
      switchTaxAddress.getBtnSwitch().setChecked(true);
    }


    // The listener is attached after the initial setChecked call, so only later toggles reach it.
    // The branch above has already set the starting field state.
    switchTaxAddress.getBtnSwitch().setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){

      @Override
      public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if(isChecked){
          enableFields();
        }else{
          disableFields();
        }
      }
    });
  }

  /**
   * Hides the dim overlay and lets both text fields and the default checkbox take input again;
   * disableFields is its exact reverse.
   */
  public final void enableFields(){
    viewDim.setVisibility(View.GONE);
    formCompanyName.getEditText().setEnabled(true);
    formTaxId.getEditText().setEnabled(true);
    cbDefaultTax.setEnabled(true);
  }

  public final void disableFields(){
    viewDim.setVisibility(View.VISIBLE);
    formCompanyName.getEditText().setEnabled(false);
    formTaxId.getEditText().setEnabled(false);
    cbDefaultTax.setEnabled(false);
  }

  /**
   * Nothing happens when no callback has been set.
   */
  @OnClick(R.id.btn_confirm)
  public void onViewClicked() {
    if(taxAddressCallback != null){
      boolean valid;
      if(switchTaxAddress.getBtnSwitch().isChecked()){
        StringBuilder invalidMessage = new StringBuilder("");
        if(TextUtils.isEmpty(formCompanyName.getValue())){
          invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_company_name_msg)).append("\n").toString());
        }

        if(TextUtils.isEmpty(formTaxId.getValue())){
          invalidMessage.append(StringUtils.newBuilder("- ").append(getString(R.string.empty_tax_id_number_msg)).append("\n").toString());
        }
        // Valid only when neither empty-field message was added; both checks can fire together,
        // giving a two-line list.
        valid = invalidMessage.toString().length() < 1;

        if (invalidMessage.toString().length() >= 1) {
          ShopUtils.showErrorCallbackDialog(getActivity(),"You have got something missing",invalidMessage.toString(), new DeliveryAddressAsTaxDismissListener(this));
        }

        if(valid){
          // TaxAddress is an inner class, so a new Address instance is created to own it.
          Address.TaxAddress t = new Address().new TaxAddress();
          t.setCompany_name(formCompanyName.getValue());
          // Long.valueOf throws NumberFormatException for text it cannot parse, for example a
          // 20-digit id that is beyond the long range.
          t.setTax_id(Long.valueOf(formTaxId.getValue()));
          t.setIs_default(cbDefaultTax.isChecked());
          taxAddressCallback.onItemSelected(t);
          return;
        }
      }

      // With the switch off, no tax address is reported as null. With the switch on and a field
      // empty, the callback is not called at all.
      if(!switchTaxAddress.getBtnSwitch().isChecked()){
        taxAddressCallback.onItemSelected(null);
      }

    }
  }
}
