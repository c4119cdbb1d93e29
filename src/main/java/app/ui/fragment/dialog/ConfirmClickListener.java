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
        // Dismisses first, then scrolls the footer so the continue button is in view.
        this.dialog.dismiss();
        this.dialog.mFooterScroll.scrollToView(R.id.btn_continue);
    }
}
