/*
 * Full-screen dimmed dialog where the user chooses a delivery address and sees today's delivery
 * date, with a continue button. onCreateView configures the window, inflates and binds the layout,
 * stretches the background to the screen width, sets the button state, writes the date from
 * AppSession.currentDateTime, and attaches three listener objects that each receive this dialog.
 * updateButtonState enables continue only for an address with a non-empty sub-zone. Changing
 * selectedAddress does not update the views until updateButtonState runs again.
 */
package co.ralnotra.th.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.blankj.utilcode.util.TimeUtils;
import com.mobile.app.mcdelivery.R;

import app.base.core.listener.DeliverySettingListener;
import app.ui.fragment.dialog.ConfirmClickListener;
import app.ui.fragment.dialog.AddNewAddressListener;
import app.ui.fragment.dialog.AddressFormListener;
import app.util.AppSession;
import app.data.ShopUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DeliverySettingDialog extends DialogFragment {

    /**
     * Measured in onCreateView from the default display and used to force the background width.
     */
    public int screenWidth;

    /**
     * Whatever value is set before the dialog is shown decides the first button state.
     */
    public Address selectedAddress;

    public DeliverySettingListener listener;

    public DeliverySettingDialog() {
        String TAG = this.getClass().getSimpleName();
    }

    @BindView(R.id.ll_bg)
    public LinearLayout viewBg;
    @BindView(R.id.btn_continue)
    public GeneralButton btnContinue;
    @BindView(R.id.form_address)
    public GeneralFormItem formAddress;
    @BindView(R.id.form_add_new_address)
    public GeneralFormItem formAddNewAddress;
    @BindView(R.id.form_date)
    public GeneralFormItem formDate;
    @BindView(R.id.form_time)
    public GeneralFormItem formTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = null;
        // The transparent window background lets only the layout's own background show above the
        // dimmed screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Dims what lies behind to 70 %, which takes effect because FLAG_DIM_BEHIND is added
        // below.
        params.dimAmount = 0.7f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        // setLayout repeats the MATCH_PARENT size directly on the window, after the attributes are
        // applied.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().setCanceledOnTouchOutside(true);
        // requestFeature only works before content is added to the window, which is why it sits
        // here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // With a null parent, the root's XML layout_* values are not applied, so the width is
        // forced below.
        root = inflater.inflate(R.layout.dialog_delivery_setting, null);
        ButterKnife.bind(this, root);

        viewBg.getLayoutParams().width = screenWidth;

        // Must run after binding, because it writes to formAddress and btnContinue.
        updateButtonState();

        try {
            // The pattern uses hh, a 12-hour field, but only the year, month and day reach
            // formDate. Any parse or format exception is caught and printed, leaving formDate as
            // the layout defines it.
            Date date = TimeUtils.string2Date(AppSession.currentDateTime, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss"));
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");

            formDate.setFieldValue(TimeUtils.date2String(date, sdf2) + ", " + getString(R.string.delivery_setting_delivery_time_today));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each listener gets this dialog, so it can reach the fields and call updateButtonState.
        btnContinue.setOnClickListener(new ConfirmClickListener(this));
        formAddNewAddress.setEditTextListener(new AddNewAddressListener(this));
        formAddress.setEditTextListener(new AddressFormListener(this));

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Three outcomes: null address, empty sub-zone, or a usable address. The first two both hide
     * the address row and disable continue with the disabled style. Only the third shows the
     * address and enables continue.
     */
    public void updateButtonState() {
        if (selectedAddress == null) {
            formAddress.setVisibility(View.GONE);
            btnContinue.setBackgroundResource(R.drawable.btn_red_disabled_bg);
            btnContinue.setTextColor(getContext().getColor(R.color.white_disabled));
            btnContinue.setEnabled(false);
        } else if (!TextUtils.isEmpty(selectedAddress.getSub_zone())) {
            formAddress.setVisibility(View.VISIBLE);
            // A missing address name is shown as an empty field name rather than null.
            formAddress.setFieldName(!TextUtils.isEmpty(selectedAddress.getAddress_name()) ? selectedAddress.getAddress_name() : "");
            formAddress.setFieldValue(ShopUtils.formatAddress(selectedAddress));
            btnContinue.setBackgroundResource(R.drawable.btn_red_bg);
            btnContinue.setTextColor(Color.WHITE);
            btnContinue.setEnabled(true);
        } else {
            formAddress.setVisibility(View.GONE);
            btnContinue.setBackgroundResource(R.drawable.btn_red_disabled_bg);
            btnContinue.setTextColor(getContext().getColor(R.color.white_disabled));
            btnContinue.setEnabled(false);
        }
    }

}
