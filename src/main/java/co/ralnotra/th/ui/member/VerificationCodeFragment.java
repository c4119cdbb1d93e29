/*
 * Lets a user enter the SMS code that finishes account registration, either a normal sign-up or
 * one tied to a Facebook user, and sends it with the customer's details in one request body built
 * by AesUtil.toRequestBody. The host fills registrationType, registerCustomer, facebookUser and
 * consentGiven before initViews runs. initViews then derives email, mobileNumber and
 * registerTypeKey from them, starts the 30-second resend lock and shows the masked number.
 * onClickSubmit reads all of these fields, and its listener picks the next screen from
 * registrationType and consentGiven.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.item.RegisterCustomer;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.RegisterAccountResponse;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.member.callbacks.FacebookVerificationHandler;
import app.member.callbacks.ResendCodeHandler;
import app.net.callback.BaseCallback;
import app.net.callback.RegisterAccountResponseHandler;
import app.network.ApiManager;
import app.network.AesUtil;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.base.BaseActivity;
import app.util.ScreenUtils;

import retrofit2.Call;

public class VerificationCodeFragment extends BaseFragment {

    /**
     * Set in initViews and used for the countdown colours and every ApiManager call, so none of
     * those may run before initViews.
     */
    public Context context;

    @BindView(R.id.rl_top_bar)
    public RelativeLayout rlTopBar;

    @BindView(R.id.tv_sms_description)
    public CustomTextView tvSmsDescription;

    @BindView(R.id.et_verification_code)
    public CustomEditText etVerificationCode;

    @BindView(R.id.btn_resend)
    public TextView btnResend;

    @BindView(R.id.til_verification_code)
    public TextInputLayout tilVerificationCode;

    public CountDownTimer countDownTimer;

    public String mobileNumber, email;

    /**
     * Read with ! in the submit listener; when true, success always leads to the OnePageFragment
     * page, whatever registrationType is.
     */
    public Boolean consentGiven = false;

    /**
     * 1 means normal registration; any other value is handled as Facebook registration throughout.
     */
    public int registrationType;

    public RegisterCustomer registerCustomer;

    public FacebookUser facebookUser;

    /**
     * Sent as the request's type field; set only in initViews, to normal_register or fb_register.
     */
    public String registerTypeKey;

    /**
     * Disables resend for 30 seconds, ticking every 500 ms; each tick shows the whole seconds
     * left, so 29 500 ms reads as 29 through integer division. onFinish re-enables the button and
     * restores the underlined label.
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

        // Acts only once the countdown has re-enabled the button; ResendCodeHandler takes the
        // reply.
        if (btnResend.isEnabled()) {
            showLoadingDialog();
            ApiManager.getInstance(context)
                    .sendRegisterSms(email, mobileNumber, new ResendCodeHandler(this));
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {

        KeyboardUtils.hideSoftInput(getView());

        // Returns before any loading dialog or request when validateRequired rejects the entered
        // text.
        if (!ShopUtils.validateRequired(etVerificationCode.getText()
                        .toString(),
                getString(R.string.verification_code_edittext_hint),
                etVerificationCode,
                tilVerificationCode,
                getContext())) {
            return;
        }

        showLoadingDialog();

        // For Facebook registration (registrationType other than 1) the fragment's own email and
        // mobile are sent; for normal registration both stay empty, so the registerCustomer values
        // remain.
        String emailParam = "";
        String mobileParam = "";
        if (registrationType != 1) {
            emailParam = email;
            mobileParam = mobileNumber;
        }

        ApiManager apiManager = ApiManager.getInstance(context);
        String verificationCode = etVerificationCode.getText()
                .toString()
                .trim();

        // On a valid result picks the next screen; an invalid result only hides the loading dialog
        // here.
        ApiListener listener = new ApiListener() {
            @Override
            public void response(BaseResponse result, String jsonData) {

                hideLoading();

                if (result.isValid()) {

                    Bundle bundle = new Bundle();

                    // fb registration
                    if (registrationType != 1 && !consentGiven) {
                        // Reached only when registrationType is not 1 and consentGiven is false;
                        // for example registrationType 2 without consent logs in through Facebook
                        // and opens SignUpSuccessFragment.
                        bundle.putString("Button", "Facebook_Registration");
                        ShopUtils.logAnalyticsEvent("FacebookRegistration_Click",
                                bundle);

                        showLoadingDialog();
                        ApiManager.getInstance(context)
                                .loginWithFacebook(facebookUser,
                                        new FacebookVerificationHandler(
                                                VerificationCodeFragment.this));

                        // Opens the success screen right after starting the Facebook login; its
                        // reward list is the coupons in the registration reply, which the cast
                        // requires to be a RegisterAccountResponse.
                        SignUpSuccessFragment fragment = new SignUpSuccessFragment();
                        fragment.fromSignUp = true;
                        fragment.dailyLoginRewards =
                                ((RegisterAccountResponse) result).getResult()
                                        .getData()
                                        .getCoupons();
                        ((BaseActivity) getActivity()).replaceFragmentSlideUp(
                                fragment);
                    } else {

                        // normal registration
                        bundle.putString("Button", "Normal_Registration");
                        ShopUtils.logAnalyticsEvent("NormalRegistration_Click",
                                bundle);

                        // Covers normal registration and every consented case; pageType 1 and the
                        // email go to OnePageFragment, and consentGiven sets hideButton.
                        OnePageFragment fragment = new OnePageFragment();
                        fragment.pageType = 1;
                        fragment.email = email;
                        fragment.hideButton = consentGiven;
                        ((BaseActivity) getActivity()).replaceFragment(fragment);
                    }
                }
            }

            @Override
            public void showMsg(String msg) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
            }
        };

        // Order matters: code, then customer details if registerCustomer is set, the type key,
        // then Facebook token and id if facebookUser is set; a later addProperty with the same key
        // overwrites an earlier one.
        JsonObject params = new JsonObject();
        params.addProperty("verification_code", verificationCode);
        if (registerCustomer != null) {
            params.addProperty("password", registerCustomer.getPassword());
            params.addProperty("email", registerCustomer.getEmail());
            params.addProperty("mobile_number", registerCustomer.getMobile());
            params.addProperty("title", registerCustomer.getTitle());
            params.addProperty("first_name", registerCustomer.getFirstName());
            params.addProperty("last_name", registerCustomer.getFamilyName());
            params.addProperty("birthday", registerCustomer.getBirthday());
        }
        params.addProperty("type", registerTypeKey);
        if (facebookUser != null) {
            params.addProperty("facebook_token", facebookUser.getFacebookToken());
            params.addProperty("facebook_id", facebookUser.getFacebookUserId());
        }
        // non-empty values here replace the ones taken from registerCustomer
        if (!TextUtils.isEmpty(emailParam)) {
            params.addProperty("email", emailParam);
        }
        if (!TextUtils.isEmpty(mobileParam)) {
            params.addProperty("mobile_number", mobileParam);
        }

        ApiConfig config = new ApiConfig();
        config.listener = listener;
        config.context = apiManager.context;
        config.showError = true;
        try {
            Call verifyRegisterSMSResult = apiManager.apiService.getVerifyRegisterSMSResult(
                    AesUtil.toRequestBody(params));
            BaseCallback callback = new RegisterAccountResponseHandler();
            callback.config = config;
            verifyRegisterSMSResult.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // Must come first because startResendCountdown reads colours from context.
        context = getContext();
        startResendCountdown();

        ScreenUtils.toggleViewOnKeyboard(rootView, rlTopBar);

        // Overwrites any email and mobile set by the host, so the masking below and the submit
        // parameters use the registration data.
        if (registerCustomer != null) {
            email = registerCustomer.getEmail();
            mobileNumber = registerCustomer.getMobile();
        }

        if (registrationType == 1) {
            ShopUtils.setCurrentScreen(getActivity(), "Normal_Signup_SMSOTP");
            registerTypeKey = "normal_register";
        } else {
            ShopUtils.setCurrentScreen(getActivity(), "Facebook_Registration_SMS_OTP");
            registerTypeKey = "fb_register";
        }

        // Underlined label shown until the first countdown tick replaces it.
        btnResend.setText(new SpanUtils().append(getString(R.string.verification_code_resend_button))
                .setUnderline()
                .create());

        // Keeps two characters at each end and stars the rest: for 0123456789 (10 characters) the
        // loop adds 6 stars, giving 01******89. mobileNumber must be non-null here.
        String maskedPhoneNumber = "";
        for (int i = 0; i < mobileNumber.length() - 4; i++) {
            maskedPhoneNumber += "*";
        }
        maskedPhoneNumber = mobileNumber.substring(0, 2) + maskedPhoneNumber + mobileNumber.substring(mobileNumber.length() - 2,
                mobileNumber.length());
        String finalMaskedPhoneNumber = maskedPhoneNumber;
        tvSmsDescription.setText(String.format(getString(R.string.verification_code_description),
                finalMaskedPhoneNumber));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verification_code;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the ticks so they no longer touch btnResend or call getString after the fragment
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
