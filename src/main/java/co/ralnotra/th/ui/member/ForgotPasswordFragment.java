/*
 * Screen that asks for an email address and requests a password reset for it. initViews prefills
 * the field from the "inputPassword" argument when there is one and attaches
 * ForgotPasswordEmailWatcher. Submit logs an analytics event, hides the keyboard and validates the
 * address with ShopUtils; only a valid address triggers the loading dialog and the forgotPassword
 * call, whose reply goes to ForgotPasswordResponseHandler.
 */
package co.ralnotra.th.ui.member;

import android.content.Context;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.view.CustomEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.member.callbacks.ForgotPasswordEmailWatcher;
import app.member.callbacks.ForgotPasswordResponseHandler;

public class ForgotPasswordFragment extends BaseFragment {
    @BindView(R.id.til_email)
    public TextInputLayout tilEmail;
    @BindView(R.id.et_email)
    public CustomEditText etEmail;
    public Context context;

    @Override
    public void initViews() {
        context = getContext();
        ShopUtils.setCurrentScreen(getActivity(), "Forgot_Password");
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // Despite its key name, this value is put into the email field. A missing key
                // gives null, which an EditText shows as empty text.
                String email = bundle.getString("inputPassword");
                etEmail.setText(email);
            } catch (Exception ex) {
            }
        }

        etEmail.addTextChangedListener(new ForgotPasswordEmailWatcher(this));
    }

    @OnClick
    public void onClickSubmit() {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Forgot_Password");
        ShopUtils.logAnalyticsEvent("ForgotPassword_Click", bundle);
        // The keyboard is closed before validation, so any error or loading dialog that follows is
        // not covered by it.
        KeyboardUtils.hideSoftInput(getView());
        if (ShopUtils.validateEmail(etEmail.getText().toString(), etEmail, tilEmail, getContext())) {
            showLoadingDialog();
            ApiManager.getInstance(context).forgotPassword(etEmail.getText().toString(), new ForgotPasswordResponseHandler(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard when the screen pauses, in the same way as on submit.
        KeyboardUtils.hideSoftInput(getView());
    }
}
