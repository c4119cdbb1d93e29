/*
 * Screen for setting up, resetting or changing the account password. initViews reads the
 * "pageType" argument to pick the toolbar title and a numeric pageMode. In change mode it also
 * shows the stored profile's email, or its username when the email is empty. Watchers on the new
 * and confirm fields re-run validation as the user types. The reset button validates both fields
 * again, and only when both pass does it show a loading dialog and send the current and new
 * passwords through ApiManager, with ChangePasswordResponseHandler receiving the reply.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Profile;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.member.callbacks.ChangePasswordResponseHandler;
import app.member.callbacks.ConfirmPasswordWatcher;
import app.member.callbacks.NewPasswordWatcher;
import app.util.ScreenUtils;

public class ChangePasswordFragment extends BaseFragment {
    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.form_password)
    public GeneralFormItem formPassword;
    @BindView(R.id.form_new_password)
    public GeneralFormItem formNewPassword;
    @BindView(R.id.form_confirm_password)
    public GeneralFormItem formConfirmPassword;
    @BindView(R.id.ll_new_password_error)
    public LinearLayout llNewPasswordError;
    @BindView(R.id.app_toolbar)
    public AppToolbar appToolbar;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.ll_username_email)
    public LinearLayout llUsernameEmail;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    /**
     * Captured in initViews and used later for message strings and ApiManager, so it is null until
     * initViews has run.
     */
    public Context context;
    /**
     * Set to 4 for set-up, 2 for reset and 3 for change; it keeps its default of 0 when no known
     * pageType arrives.
     */
    public int pageMode;
    public static final int DEFAULT_STEP = 0;
    public String pageType;

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Change_Password");
        context = getContext();
        Bundle bundle = getArguments();
        String mainHeader = "";
        if (bundle != null) {
            try {
                pageType = bundle.getString("pageType");
                // A missing "pageType" makes this switch throw a NullPointerException, which the
                // catch below absorbs, so the toolbar title is not set. An unrecognised value
                // falls through every case and sets an empty title.
                switch (pageType) {
                    case "set_up_password":
                        mainHeader = getString(R.string.set_up_password_main_header);
                        pageMode = 4;
                        break;
                    case "reset_password":
                        mainHeader = getString(R.string.reset_password_main_header);
                        pageMode = 2;
                        break;
                    case "change_password":
                        mainHeader = getString(R.string.change_password_main_header);
                        pageMode = 3;
                        llUsernameEmail.setVisibility(View.VISIBLE);
                        Profile profile = ShopUtils.loadProfile(context);
                        // TextUtils.isEmpty treats both null and "" as empty, so the username is
                        // shown whenever the profile has no email.
                        String temp = TextUtils.isEmpty(profile.getEmail()) ? profile.getUsername() : profile.getEmail();
                        tvEmail.setText(temp);
                        break;
                }
                appToolbar.setTitle(mainHeader);
            } catch (Exception ex) {
            }
        }
        // INVISIBLE hides the warning icon on the current-password field but keeps its space, so
        // the row layout does not shift.
        formPassword.ivWarning.setVisibility(View.INVISIBLE);
        formNewPassword.editText.addTextChangedListener(new NewPasswordWatcher(this));
        formConfirmPassword.editText.addTextChangedListener(new ConfirmPasswordWatcher(this));
    }

    /**
     * Clears any earlier warning, then shows the outcome of comparing the confirm field with the
     * new-password field. String.equals is exact and case-sensitive, and two empty fields count as
     * a match. The returned value repeats that comparison by reading both fields again.
     */
    public final boolean validateConfirmPassword() {
        String confirmPassword = formConfirmPassword.getValue();
        formConfirmPassword.llWarning.setVisibility(View.GONE);
        formConfirmPassword.ivWarning.setImageResource(0);
        formConfirmPassword.showValidationResult
                (
                        context,
                        confirmPassword.equals(formNewPassword.getValue()),
                        getString(R.string.change_password_edittext_confirm_password),
                        String.format(context.getString(R.string.signup_confirm_field_not_match), getString(R.string.change_password_edittext_new_password)),
                        true,
                        ""
                );
        return formConfirmPassword.getValue().equals(formNewPassword.getValue());
    }

    /**
     * Logs the click, then runs both validators on their own so that each field shows its state
     * even if the other one fails. In the condition, && short-circuits: when the confirm check
     * fails, validateNewPassword is not run a second time.
     */
    @OnClick
    public void onClickReset() {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Change_Password");
        ShopUtils.logAnalyticsEvent("ChangePassword_Click", bundle);
        validateNewPassword();
        validateConfirmPassword();
        if (validateConfirmPassword() && validateNewPassword()) {
            showLoadingDialog();
            // The loading dialog is shown before the request is sent, and the reply goes to
            // ChangePasswordResponseHandler, which holds a reference to this fragment.
            ApiManager.getInstance(context).changePassword(formPassword.getValue(), formNewPassword.getValue(), new ChangePasswordResponseHandler(this));
        }
    }

    /**
     * ScreenUtils.isValidPassword alone decides validity. Unlike the confirm check, this method
     * does not reset the warning first, and it passes false as the fifth argument to
     * showValidationResult.
     */
    public final boolean validateNewPassword() {
        String newPassword = formNewPassword.getValue();
        formNewPassword.showValidationResult(
                context,
                ScreenUtils.isValidPassword(newPassword),
                getString(R.string.change_password_edittext_new_password),
                context.getString(R.string.signup_password_error_msg),
                false,
                ""
        );
        return ScreenUtils.isValidPassword(formNewPassword.getValue());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses, so it does not stay open over whatever
        // comes next.
        KeyboardUtils.hideSoftInput(getView());
    }
}
