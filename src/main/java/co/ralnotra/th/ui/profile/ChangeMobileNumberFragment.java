/*
 * Lets the user request a mobile number change, much like the email change screen. The current
 * number is shown formatted and read-only, the new number and its confirmation are validated as
 * they are typed, and the save tap sends the new number with its spaces removed. Both inputs also
 * get a PhoneNumberTextWatcher, so their values can hold spaces: the confirmation check compares
 * the values as shown, while the request strips every space. A valid response with an attached
 * activity presses back, puts in the verify fragment carrying the number, and requests the profile
 * again with a handler that holds this fragment.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.VerifyChangeMobileFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.ScreenUtils;
import app.util.PhoneNumberTextWatcher;
import app.profile.ProfileFetchResponseHandler;
import app.data.ShopUtils;

public class ChangeMobileNumberFragment extends BaseFragment {
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tv_email)
    public CustomTextView tvEmail;
    @BindView(R.id.form_mobile_number)
    public GeneralFormItem formMobileNumber;
    @BindView(R.id.form_new_mobile_number)
    public GeneralFormItem formNewMobileNumber;
    @BindView(R.id.form_confirm_mobile_number)
    public GeneralFormItem formConfirmMobileNumber;
    @BindView(R.id.tv_error)
    public CustomTextView tvError;
    @BindView(R.id.ll_mobile_number_error)
    public LinearLayout llMobileNumberError;
    @BindView(R.id.btn_request)
    public GeneralButton btnRequest;
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    public Profile profile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_mobile_number;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(),"Change_Mobile");
        context = getContext();
        profile = ShopUtils.loadProfile(context);
        // Header shows the stored email, or the username when the email is null or empty.
        tvEmail.setText(TextUtils.isEmpty(profile.getEmail())? profile.getUsername(): profile.getEmail());
        // Made non-focusable rather than disabled, so it stays enabled but cannot take input; the
        // grey text marks it as read-only.
        formMobileNumber.getEditText().setFocusable(false);
        formMobileNumber.getEditText().setTextColor(getResources().getColor(R.color.grey29));
        // The stored number is split into groups of 2, 4 and the rest, so "0812345678" becomes "08
        // 1234 5678". This runs only for a non-empty number, and the substring calls need at least
        // 6 characters.
        if(!TextUtils.isEmpty(profile.getMobileNumber()))
            formMobileNumber.setFieldValue(profile.getMobileNumber().substring(0, 2) + " " + profile.getMobileNumber().substring(2, 6) + " " + profile.getMobileNumber().substring(6));
        // Registered before the validation watchers below, so TextView notifies it first on each
        // change.
        formNewMobileNumber.getEditText().addTextChangedListener(new PhoneNumberTextWatcher());
        formConfirmMobileNumber.getEditText().addTextChangedListener(new PhoneNumberTextWatcher());

        // Both inputs get 10px padding and a transparent end drawable, which keeps the text short
        // of that area.
        formConfirmMobileNumber.getEditText().setCompoundDrawablePadding(10);
        formNewMobileNumber.getEditText().setCompoundDrawablePadding(10);
        formNewMobileNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transparent, 0);
        formConfirmMobileNumber.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transparent, 0);

        formNewMobileNumber.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new number is validated on every change; the confirmation is rechecked only
                // when both fields hold text, so an untouched confirmation field is not flagged.
                validateNewMobile();
                if(s.length() > 0 && formConfirmMobileNumber.getValue().length()>0 )
                    validateConfirmMobile();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        formConfirmMobileNumber.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change compares the confirmation with the current new number, spaces
                // included.
                validateConfirmMobile();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.btn_request)
    public void onViewClicked() {

        Bundle param = new Bundle();
        param.putString("item_name", "Change_Mobile");
        ShopUtils.logAnalyticsEvent("ChangeMobile_Click", param);


        // Both checks run first so that both fields show their state; the condition below repeats
        // them because && would skip the second after a false first.
        validateNewMobile();
        validateConfirmMobile();


        if(validateNewMobile() && validateConfirmMobile() ) {
                showLoading();
                // Spaces are stripped only for sending: "08 1234 5678" is sent as "0812345678".
                ApiManager.getInstance(context).changeMobile(formNewMobileNumber.getValue().replace(" ", ""), new ApiListener() {
                    @Override
                    public void response(BaseResponse result, String path) {
                        hideLoading();
                        // The reply arrives asynchronously, so navigation and the profile refetch
                        // run only while an activity is attached; otherwise only the loading
                        // indicator is hidden.
                        if (result.isValid() && getActivity() != null) {
                            // Back is pressed before the verify fragment is added, so the replace
                            // acts on whatever screen back navigation leaves current.
                            getActivity().onBackPressed();
                            VerifyChangeMobileFragment fragment = new VerifyChangeMobileFragment();
                            // The verify screen gets the number without spaces, the same form that
                            // was sent.
                            fragment.mobileNumber = formNewMobileNumber.getValue().replace(" ","");
                            ((MainActivity)getActivity()).replaceFragment(fragment);
                            // The profile is requested again after navigating, with a handler that
                            // receives this fragment.
                            ApiManager.getInstance(context).getProfile(new ProfileFetchResponseHandler(ChangeMobileNumberFragment.this));
                        }
                    }

                    @Override
                    public void showMsg(String msg) {

                    }
                });
        }
    }

    /**
     * Marks the new number field with its result and returns whether the number passes
     * isValidPhone.
     */
    public final boolean validateNewMobile(){
        // isValidPhone is called twice on the same value, once for the field marker and once for
        // the return value.
        formNewMobileNumber.showValidationResult(context, ScreenUtils.isValidPhone(formNewMobileNumber.getValue())
                , getString(R.string.personal_information_mobile_number)
                , context.getString(R.string.signup_mobile_number_error_msg)
                ,false
                ,context.getString(R.string.error_message_new_mobile_empty));
        return ScreenUtils.isValidPhone(formNewMobileNumber.getValue());
    }

    /**
     * Exact comparison of the two values as displayed, so spacing counts; two empty fields count
     * as a match, and save still needs validateNewMobile to pass.
     */
    public final boolean validateConfirmMobile() {
        String confirmPassword = formConfirmMobileNumber.getValue();

        formConfirmMobileNumber.showValidationResult(context
                , confirmPassword.equals(formNewMobileNumber.getValue())
                , getString(R.string.confirm_mobile_number)
                , String.format(context.getString(R.string.signup_confirm_field_not_match), getString(R.string.new_mobile_number))
                , true
                , context.getString(R.string.error_message_new_mobile_confirm_empty));
        return formConfirmMobileNumber.getValue().equals(formNewMobileNumber.getValue());
    }


}
