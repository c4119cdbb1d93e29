/*
 * Takes the SMS code for a mobile-number change: it shows the account email and the masked new
 * number, locks resend for 30 seconds, and on submit sends the code to
 * ApiManager.verifyChangeMobile. A valid reply opens the OnePageFragment page of type 7 and
 * refetches the profile; a message is shown in an error dialog. The host sets mobileNumber before
 * initViews runs, since both the masking and resend use it.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.member.callbacks.ChangeMobileResendHandler;
import app.member.callbacks.ProfileResponseHandler;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.ProfileCallback;

public class VerifyChangeMobileFragment extends BaseFragment {

    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.tv_sms_description)
    public CustomTextView tvSmsDescription;
    @BindView(R.id.et_verification_code)
    public CustomEditText etVerificationCode;
    @BindView(R.id.til_verification_code)
    public TextInputLayout tilVerificationCode;
    @BindView(R.id.btn_resend)
    public TextView btnResend;

    /**
     * New number set by the host; when empty, no masked description is set.
     */
    public String mobileNumber;
    public CountDownTimer countDownTimer;
    public Context context;

    @Override
    public void initViews() {

        // Set before startResendCountdown, which reads colours from it.
        context = getContext();

        ShopUtils.setCurrentScreen(getActivity(), "Change_Mobile_SMSOTP");

        startResendCountdown();

        ApiManager.getInstance(context).getProfile(new ProfileCallback
                (context));

        Profile profile = ShopUtils.loadProfile(context);
        // Read from whatever ShopUtils.loadProfile returns now; profile must be non-null.
        tvEmail.setText(profile.getEmail());

        if (!TextUtils.isEmpty(mobileNumber)) {

            // Keeps two characters at each end and stars the rest: 0123456789 becomes 01******89.
            String maskedPhoneNumber = "";

            for (int i = 0; i < mobileNumber.length() - 4; i++) {
                maskedPhoneNumber += "*";
            }

            maskedPhoneNumber = mobileNumber.substring(0, 2) + maskedPhoneNumber + mobileNumber.substring(mobileNumber.length() - 2,
                    mobileNumber.length());

            tvSmsDescription.setText(String.format(getString(R.string.verification_code_description),
                    maskedPhoneNumber));

        }

        btnResend.setText(new SpanUtils().append(getString(R.string.verification_code_resend_button))
                .setUnderline()
                .create());
    }

    /**
     * Same 30-second lock as on the registration screen: grey disabled text, a seconds counter
     * every 500 ms (millis / 1000, so 9 900 ms shows 9), then enabled, darker and underlined on
     * finish.
     */
    public void startResendCountdown() {

        btnResend.setEnabled(false);
        btnResend.setTextColor(context.getColor(R.color.grey40));
        countDownTimer = new CountDownTimer(30 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

                btnResend.setText(new SpanUtils()
                        .append(getString(R.string.verification_code_resend_button))
                        .append(" (")
                        .append(String.valueOf((millisUntilFinished / 1000)))
                        .append(")")
                        .create());
            }

            @Override
            public void onFinish() {
                btnResend.setTextColor(context.getColor(R.color.grey29));
                btnResend.setEnabled(true);
                btnResend.setText(new SpanUtils()
                        .append(getString(R.string.verification_code_resend_button))
                        .setUnderline()
                        .create());
            }
        }.start();
    }

    @OnClick(R.id.btn_resend)
    public void onClickResendSMS() {

        // Acts only once the countdown has re-enabled the button; ChangeMobileResendHandler takes
        // the reply.
        if (btnResend.isEnabled()) {
            showLoadingDialog();
            ApiManager.getInstance(context)
                    .changeMobile(mobileNumber, new ChangeMobileResendHandler(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_change_mobile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops ticks that would otherwise update btnResend after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        // Sends the entered code as it stands; both listener callbacks hide the loading dialog.
        showLoadingDialog();

        ApiManager.getInstance(context)
                .verifyChangeMobile(etVerificationCode.getText().toString(), new ApiListener() {
                    @Override
                    public void response(BaseResponse result, String jsonData) {

                        hideLoading();

                        // An invalid result only closes the loading dialog.
                        if (result.isValid()) {

                            OnePageFragment fragment = new OnePageFragment();
                            // Requires the host activity to be a MainActivity; the profile refetch
                            // starts after the page is replaced.
                            fragment.pageType = 7;
                            ((MainActivity) getActivity()).replaceFragment(fragment);

                            ApiManager.getInstance(context)
                                    .getProfile(new ProfileResponseHandler(VerifyChangeMobileFragment.this));

                        }
                    }

                    @Override
                    public void showMsg(String msg) {
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), msg);
                    }
                });
    }
}
