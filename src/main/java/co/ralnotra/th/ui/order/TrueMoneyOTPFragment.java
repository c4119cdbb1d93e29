/*
 * Shows the TrueMoney one-time-password step of a payment and sends the user's answer on. The
 * caller must set `result` before the views are built, since `refreshDisplay` and every click path
 * read it. `initViews` fills in the formatted mobile number, the OTP reference and the pending
 * order total. `onViewClicked` handles the three buttons: one sends the typed code for
 * verification, one requests a new code, and one opens the linking agreement. The request and
 * verify callbacks are handed this fragment, and `onComplete` redraws the number and reference
 * from whatever `result` holds at that moment.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.net.result.TrueMoneyRequestOTPResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.listener.CompleteListener;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.ui.action.TrueMoneyRequestCallback;
import app.ui.action.TrueMoneyVerifyCallback;

public class TrueMoneyOTPFragment extends BaseFragment implements CompleteListener {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tmn_policy)
    public TextView readPolicy;
    @BindView(R.id.btn_tmn_resend_otp)
    public TextView btnResendOTP;
    @BindView(R.id.tmn_otp_ref)
    public TextView txtOTPRef;
    @BindView(R.id.tmn_mobile_no)
    public TextView tmnMobileNo;
    @BindView(R.id.tmn_verification_code)
    public CustomEditText txtOtpCode;
    @BindView(R.id.btn_true_money_verify_otp)
    public GeneralButton btnVerifyOTP;

    @BindView(R.id.tmn_total_cost)
    public CustomTextView txtTotalCost;

    /**
     * Captured in `initViews` and reused later as the context for `ApiManager.getInstance`.
     */
    public Context context;
    /**
     * Must be non-null before `initViews` runs, because nothing here checks it for null before
     * reading it.
     */
    public TrueMoneyRequestOTPResponse.Result result;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_truemoney_otp;
    }

    @Override
    public void initViews() {
        context = getContext();
        hideLoading();
        refreshDisplay();

        // The label's layout text is kept as a prefix and the total is appended to it. The total
        // is read from the static `MainActivity.pendingPaymentFragment`, so that fragment and its
        // views must already exist.
        String infoCost = txtTotalCost.getText().toString();
        txtTotalCost.setText(infoCost + " " + MainActivity.pendingPaymentFragment.tvTotalCost.getText());
    }

    @Override
    public void onComplete(){
        refreshDisplay();
    }

    public final void refreshDisplay() {
        String mobileNo = result.getMobileNo();
        // Splits the first run of at least seven digits into 3, 3 and the rest. For example,
        // 0812345678 becomes (081) 234-5678. A number with fewer than seven consecutive digits is
        // shown unchanged.
        String mobileNoFiltered = mobileNo.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3");
        tmnMobileNo.setText(mobileNoFiltered);
        txtOTPRef.setText("OTP Ref: " + result.getOtpRef());
    }

    @OnClick({R.id.btn_true_money_verify_otp, R.id.btn_tmn_resend_otp, R.id.tmn_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_true_money_verify_otp:
                // The loading indicator is shown before each request, and nothing in this method
                // hides it again.
                showLoading();
                // The typed code is sent as raw text, without any length or empty check, together
                // with the stored reference and auth code.
                ApiManager.getInstance(context).verifyTrueMoneyOtp(
                        result.getMobileNo(), txtOtpCode.getText().toString(), result.getOtpRef(), result.getAuthCode(), new TrueMoneyVerifyCallback(this));
                break;
            case R.id.btn_tmn_resend_otp:
                showLoading();

                String mobileNo = result.getMobileNo();
                // Asks for a fresh code for the same number and passes this fragment to the
                // callback.
                ApiManager.getInstance(context).requestTrueMoneyOtp(mobileNo, new TrueMoneyRequestCallback(this));
                break;

            case R.id.tmn_policy:
                // Opens the agreement link with `ACTION_VIEW`. If no app on the device can handle
                // the URI, `startActivity` throws `ActivityNotFoundException`.
                Uri url = Uri.parse(result.getLinkingAgreement());
                Intent intent = new Intent(Intent.ACTION_VIEW, url);
                startActivity(intent);
                break;
        }
    }
}
