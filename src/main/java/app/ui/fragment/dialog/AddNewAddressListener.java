/*
 * Cancel callback for the delivery setting dialog that turns cancelling into a choice of the
 * new-address form. The dialog's listener field must be set before this runs, because it is called
 * without a null check.
 */
package app.ui.fragment.dialog;

import co.ralnotra.th.ui.dialog.DeliverySettingDialog;

import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;

public class AddNewAddressListener implements CancelListener {

    public final DeliverySettingDialog dialog;

    public AddNewAddressListener(DeliverySettingDialog deliverySettingDialog) {
        this.dialog = deliverySettingDialog;
    }

    @Override
    public void onCancel() {
        // On cancel, closes the dialog and passes on the new-address form.
        this.dialog.dismiss();
        this.dialog.listener.onOptionSelected(R.id.form_add_new_address);
    }
}
