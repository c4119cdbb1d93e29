/*
 * Confirm handler for the delivery setting dialog that reports the continue choice to the dialog's
 * listener. That listener must be set, since it is called unchecked after the dismiss.
 */
package app.ui.fragment.dialog;

import android.view.View;

import co.ralnotra.th.ui.dialog.DeliverySettingDialog;

import com.mobile.app.mcdelivery.R;

public class ConfirmClickListener implements View.OnClickListener {

    public final DeliverySettingDialog dialog;

    public ConfirmClickListener(DeliverySettingDialog deliverySettingDialog) {
        this.dialog = deliverySettingDialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then passes the continue button to the dialog's listener.
        this.dialog.dismiss();
        this.dialog.listener.onOptionSelected(R.id.btn_continue);
    }
}
