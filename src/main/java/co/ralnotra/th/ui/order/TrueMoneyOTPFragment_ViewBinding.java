/*
 * Connects the OTP fragment's fields to views found by id in `source`, and casts each view to the
 * field's declared type. The three clickable views (policy link, resend and verify) are each given
 * a listener that forwards to `onViewClicked` with the tapped view. A missing id or a wrong view
 * type makes `Utils` throw, naming the field described in the quoted text.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrueMoneyOTPFragment_ViewBinding implements Unbinder {
    /**
     * Does nothing, so the fields and click listeners keep their references after the fragment's
     * views are gone.
     */
    @Override public void unbind() {}

    public TrueMoneyOTPFragment_ViewBinding(final TrueMoneyOTPFragment target, View source) {
        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        // A single `view` local is reused for each clickable view, so the same instance gets both
        // the field assignment and the listener.
        View view = Utils.findRequiredView(source, R.id.tmn_policy, "field 'readPolicy' and method 'onViewClicked'");
        target.readPolicy = Utils.castView(view, R.id.tmn_policy, "field 'readPolicy'", TextView.class);
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // finished being handled. This keeps a quick double tap from firing two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view through so the fragment's switch can tell the buttons
                // apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tmn_resend_otp, "field 'btnResendOTP' and method 'onViewClicked'");
        target.btnResendOTP = Utils.castView(view, R.id.btn_tmn_resend_otp, "field 'btnResendOTP'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtOTPRef = Utils.castView(Utils.findRequiredView(source, R.id.tmn_otp_ref, "field 'txtOTPRef'"), R.id.tmn_otp_ref, "field 'txtOTPRef'", TextView.class);
        target.tmnMobileNo = Utils.castView(Utils.findRequiredView(source, R.id.tmn_mobile_no, "field 'tmnMobileNo'"), R.id.tmn_mobile_no, "field 'tmnMobileNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_true_money_verify_otp, "field 'btnVerifyOTP' and method 'onViewClicked'");
        target.btnVerifyOTP = Utils.castView(view, R.id.btn_true_money_verify_otp, "field 'btnVerifyOTP'", GeneralButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The code entry field is bound only, without a listener. Its text is read when verify is
        // tapped.
        target.txtOtpCode = Utils.castView(Utils.findRequiredView(source, R.id.tmn_verification_code, "field 'txtOtpCode'"), R.id.tmn_verification_code, "field 'txtOtpCode'", CustomEditText.class);
        target.txtTotalCost = Utils.castView(Utils.findRequiredView(source, R.id.tmn_total_cost, "field 'txtTotalCost'"), R.id.tmn_total_cost, "field 'txtTotalCost'", CustomTextView.class);
    }
}
