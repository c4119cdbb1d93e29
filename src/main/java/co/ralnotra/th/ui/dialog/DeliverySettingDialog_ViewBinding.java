/*
 * Fills the six view fields of DeliverySettingDialog from its layout and attaches no click
 * listeners. The dialog wires the continue button and both form items itself in onCreateView. Each
 * lookup throws if the id is missing or the view has another type, so all six must exist in the
 * layout before onCreateView uses them.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

public class DeliverySettingDialog_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    /**
     * Runs inside the dialog's bind call in onCreateView, before viewBg's width is set and before
     * updateButtonState reads these fields.
     */
    public DeliverySettingDialog_ViewBinding(final DeliverySettingDialog target, View source) {
        target.viewBg = Utils.castView(Utils.findRequiredView(source, R.id.ll_bg, "field 'viewBg'"), R.id.ll_bg, "field 'viewBg'", LinearLayout.class);
        target.btnContinue = Utils.castView(Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'"), R.id.btn_continue, "field 'btnContinue'", GeneralButton.class);
        target.formAddress = Utils.castView(Utils.findRequiredView(source, R.id.form_address, "field 'formAddress'"), R.id.form_address, "field 'formAddress'", GeneralFormItem.class);
        target.formAddNewAddress = Utils.castView(Utils.findRequiredView(source, R.id.form_add_new_address, "field 'formAddNewAddress'"), R.id.form_add_new_address, "field 'formAddNewAddress'", GeneralFormItem.class);
        target.formDate = Utils.castView(Utils.findRequiredView(source, R.id.form_date, "field 'formDate'"), R.id.form_date, "field 'formDate'", GeneralFormItem.class);
        target.formTime = Utils.castView(Utils.findRequiredView(source, R.id.form_time, "field 'formTime'"), R.id.form_time, "field 'formTime'", GeneralFormItem.class);
    }
}
