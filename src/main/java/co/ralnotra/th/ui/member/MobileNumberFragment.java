/*
 * Collects a mobile number twice, formats both fields as the user types, and checks that the
 * number is valid and that the two entries match. On submit it sends a registration SMS request
 * for referenceCode and the number stripped of spaces. A valid reply opens
 * VerificationCodeFragment carrying the number, referenceCode as its email, facebookLogin as
 * consent, the Facebook user and registration type 2. referenceCode, facebookUser and
 * facebookLogin are read here but set outside this class.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.view.CustomEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.ScreenUtils;
import app.data.ShopUtils;

public class MobileNumberFragment extends BaseFragment {

    @BindView(R.id.rl_top_bar)
    public RelativeLayout rlTopBar;
    @BindView(R.id.et_mobile_number)
    public CustomEditText etMobileNumber;
    @BindView(R.id.til_mobile_number)
    public TextInputLayout tilMobileNumber;
    @BindView(R.id.et_confirm_mobile_number)
    public CustomEditText etConfirmMobileNumber;
    @BindView(R.id.til_confirm_mobile_number)
    public TextInputLayout tilConfirmMobileNumber;
    public String referenceCode;
    public FacebookUser facebookUser;
    /**
     * Forwarded as consentGiven to the verification screen.
     */
    public Boolean facebookLogin = false;
    public Context context;

    // Keeps only digits in the field and inserts the grouping spaces of the mobile number
    public static void formatMobileNumber(MobileNumberFragment fragment, Editable editable) {
        // Only the last character is checked. At lengths 3, 8, 13 and so on, a trailing digit gets
        // a space inserted before it and a trailing space is removed. For example, typing 1 after
        // 08 gives 081, which becomes 08 1, and 08 12345 becomes 08 1234 5, giving groups of 2, 4
        // and 4 digits. Backspacing 08 1 down to 08 plus a space also removes the space.
        if (editable.length() > 0 && ((editable.length() - 3) % 5 == 0 || editable.length() == 3)) {
            char c = editable.charAt(editable.length() - 1);
            if (Character.isDigit(c)) {
                // Editing here fires the text watchers again, which call this method on the new
                // text; that pass sees a digit at length 4, 9 or 14 and leaves it alone.
                editable.insert(editable.length() - 1, " ");
            } else if (c == ' ') {
                editable.delete(editable.length() - 1, editable.length());
            }
        } else if (editable.length() >= 1 && (!(editable.charAt(editable.length() - 1) >= '0' && editable.charAt(editable.length() - 1) <= '9'))) {
            editable.delete(editable.length() - 1, editable.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mobile_number;
    }

    @Override
    public void initViews() {

        ShopUtils.setCurrentScreen(getActivity(), "Facebook_Registration_Mobile");

        context = getContext();
        ScreenUtils.toggleViewOnKeyboard(rootView, rlTopBar);

        etMobileNumber.applyLengthLimit();
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both fields are revalidated because the confirmation check compares against this
                // number, and this runs again each time formatting edits the text.
                ShopUtils.validateMobileNumber(etMobileNumber.getText().toString(), etMobileNumber, tilMobileNumber, getContext());
                ShopUtils.validateMobileConfirm(etConfirmMobileNumber.getText().toString(), etConfirmMobileNumber, tilConfirmMobileNumber, etMobileNumber.getText().toString(), getContext());

            }

            @Override
            public void afterTextChanged(Editable editable) {
                formatMobileNumber(MobileNumberFragment.this, editable);
            }
        });

        etConfirmMobileNumber.applyLengthLimit();
        etConfirmMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the confirmation is checked here, since the main number did not change.
                ShopUtils.validateMobileConfirm(etConfirmMobileNumber.getText().toString(), etConfirmMobileNumber, tilConfirmMobileNumber, etMobileNumber.getText().toString(), getContext());

            }

            @Override
            public void afterTextChanged(Editable editable) {
                formatMobileNumber(MobileNumberFragment.this, editable);
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        boolean validated = false;
        // The && short-circuits, so when the main number fails, the confirmation field is not
        // validated and keeps its earlier error state.
        if (ShopUtils.validateMobileNumber(etMobileNumber.getText().toString(), etMobileNumber, tilMobileNumber, getContext())
                && ShopUtils.validateMobileConfirm(etConfirmMobileNumber.getText().toString(), etConfirmMobileNumber, tilConfirmMobileNumber, etMobileNumber.getText().toString(), getContext())) {
            validated = true;
        }
        if (validated) {
            showLoadingDialog();
            // Formatting spaces are removed before sending, so 08 1234 5678 is sent as 0812345678.
            ApiManager.getInstance(context).sendRegisterSms(referenceCode, etMobileNumber.getText().toString().replace(" ", "").trim(), new ApiListener() {
                @Override
                public void response(BaseResponse response, String message) {
                    hideLoading();
                    if (response.isValid()) {
                        VerificationCodeFragment verificationCodeFragment = new VerificationCodeFragment();
                        // The same stripped number goes to the next screen, and all its fields are
                        // set before the replacement.
                        verificationCodeFragment.mobileNumber = etMobileNumber.getText().toString().replace(" ", "").trim();
                        verificationCodeFragment.email = referenceCode;
                        verificationCodeFragment.consentGiven = facebookLogin;
                        verificationCodeFragment.facebookUser = facebookUser;
                        verificationCodeFragment.registrationType = 2;
                        ((MemberActivity) getActivity()).replaceFragment(verificationCodeFragment);
                    } else {
                        ShopUtils.showErrorDialog(getActivity(), response.getMessage());
                    }

                }

                @Override
                public void showMsg(String msg) {
                    // On the failure path, the loading dialog is closed as well before the message
                    // is shown.
                    hideLoading();
                    ShopUtils.showErrorDialog(getActivity(), msg);
                }
            });

        }
    }
}
