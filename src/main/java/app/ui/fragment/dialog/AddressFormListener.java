package app.ui.fragment.dialog;

import co.ralnotra.th.ui.dialog.DeliverySettingDialog;

import com.mobile.app.mcdelivery.R;

import app.listener.CancelListener;

public class AddressFormListener implements CancelListener {

    public final DeliverySettingDialog dialog;

    public AddressFormListener(DeliverySettingDialog deliverySettingDialog) {
        this.dialog = deliverySettingDialog;
    }

    @Override
    public void onCancel() {
        // Unlike the new-address handler, this leaves the dialog open and only passes on the
        // address form.
        this.dialog.listener.onOptionSelected(R.id.form_address);
    }
}
