/*
 * Lets the user request an email change. It shows the stored profile's email read-only, checks a
 * new email and its confirmation as they are typed, and on save sends the new address. Both text
 * watchers and the save handler use the same two validators, which mark their form item and return
 * a boolean. The confirmation check compares against the new-email value, so editing the new email
 * also rechecks the confirmation once both fields hold text. The request goes out only when both
 * checks pass, and only a valid response replaces this screen with the verify fragment carrying
 * the new email.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.member.VerifyChangeEmailFragment;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.ScreenUtils;
import app.data.ShopUtils;

public class ChangeEmailFragment extends BaseFragment {

    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tv_email)
    public CustomTextView tvEmail;
    @BindView(R.id.form_email)
    public GeneralFormItem formEmail;
    @BindView(R.id.form_new_email)
    public GeneralFormItem formNewEmail;
    @BindView(R.id.form_confirm_email)
    public GeneralFormItem formConfirmEmail;
    @BindView(R.id.tv_error)
    public CustomTextView tvError;
    @BindView(R.id.ll_email_error)
    public LinearLayout llEmailError;
    @BindView(R.id.btn_save)
    public GeneralButton btnSave;

    public static final int DEFAULT_INDEX = 0;

    public Profile profile;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_email;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(),"Change_Email");
        context = getContext();
        profile = ShopUtils.loadProfile(context);
        // Header shows the email, or the username when the stored email is null or empty, since
        // TextUtils.isEmpty covers both.
        tvEmail.setText(TextUtils.isEmpty(profile.getEmail())? profile.getUsername(): profile.getEmail());
        // Disabled and greyed, so this field only displays the stored value.
        formEmail.getEditText().setEnabled(false);
        formEmail.getEditText().setTextColor(getResources().getColor(R.color.grey29));
        formEmail.setFieldValue(profile.getEmail());

        // Each input gets a transparent drawable at its end with 10px padding, which keeps the
        // text short of that area.
        formNewEmail.getEditText().setCompoundDrawablePadding(10);
        formConfirmEmail.getEditText().setCompoundDrawablePadding(10);
        formNewEmail.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transparent, 0);
        formNewEmail.getEditText().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transparent, 0);

        formNewEmail.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new email is validated on every change; the confirmation is rechecked only
                // when both fields are non-empty, so typing here does not flag a confirmation
                // field that is still untouched.
                validateNewEmail();
                if(s.length() > 0 && formConfirmEmail.getValue().length()>0)
                    validateConfirmEmail();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        formConfirmEmail.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change compares the confirmation with the current new-email value.
                validateConfirmEmail();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick({R.id.btn_save})
    public void onViewClicked() {

        Bundle param = new Bundle();
        param.putString("item_name", "Change_Email");
        ShopUtils.logAnalyticsEvent("ChangeEmail_Click", param);

        // Both validators run on their own first so that both fields show their state; the
        // condition below calls them again, where && would skip the second check after a false
        // first one.
        validateNewEmail();
        validateConfirmEmail();


        if(validateNewEmail() && validateConfirmEmail() ) {
            KeyboardUtils.hideSoftInput(getView());
            showLoading();
            // The new email is read from the field at send time and sent as typed, with no
            // trimming here.
            ApiManager.getInstance(context).changeEmail(formNewEmail.getValue(), new ApiListener() {
                @Override
                public void response(BaseResponse result, String path) {
                    hideLoading();
                    // Only a valid result moves on; otherwise loading is hidden, the form stays as
                    // it is, and showMsg ignores its message.
                    if (result.isValid()) {
                        VerifyChangeEmailFragment fragment = new VerifyChangeEmailFragment();
                        fragment.newEmail = formNewEmail.getValue();
                        ((MainActivity)getActivity()).replaceFragment(fragment);
                    }
                }

                @Override
                public void showMsg(String msg) {

                }
            });
        }


    }

    public final boolean validateNewEmail(){
        // isValidEmail is called twice on the same value, once for the field marker and once for
        // the return value, so the marker and the result agree.
        formNewEmail.showValidationResult(context, ScreenUtils.isValidEmail(formNewEmail.getValue())
                , getString(R.string.change_email_edittext_new_email)
                , context.getString(R.string.signup_email_error_msg)
                ,false
                ,context.getString(R.string.error_message_new_email_empty));
        return ScreenUtils.isValidEmail(formNewEmail.getValue());
    }

    public final boolean validateConfirmEmail() {
        String confirmPassword = formConfirmEmail.getValue();
        // The warning row and icon are cleared before showValidationResult draws the new result.
        formConfirmEmail.llWarning.setVisibility(View.GONE);
        formConfirmEmail.ivWarning.setImageResource(0);

        formConfirmEmail.showValidationResult(context
                , confirmPassword.equals(formNewEmail.getValue())
                , getString(R.string.change_email_edittext_confirm_email)
                , String.format(context.getString(R.string.signup_confirm_field_not_match), getString(R.string.change_email_edittext_new_email))
                , true
                , context.getString(R.string.error_message_new_email_confirm_empty));
        return formConfirmEmail.getValue().equals(formNewEmail.getValue());
    }

}
