/*
 * Checks on each text change that the login username field is filled. It passes the field's label
 * string and views to ShopUtils.validateRequired, which handles the error display.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.data.ShopUtils;

import co.ralnotra.th.ui.member.LoginFragment;

import com.mobile.app.mcdelivery.R;

public class LoginEmailWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public LoginEmailWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The value comes from the field itself rather than the s argument.
        String value = fragment.etEmail.getText().toString();
        ShopUtils.validateRequired(value, fragment.getString(R.string.login_username), fragment.etEmail, fragment.tilEmail, fragment.getContext());
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
