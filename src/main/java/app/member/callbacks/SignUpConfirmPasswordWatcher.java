/*
 * Checks SignUpFragment's confirm-password field against its password field on each text change,
 * using ShopUtils.validatePasswordConfirm to mark the confirm field and its input layout.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.SignUpFragment;

import app.data.ShopUtils;

public class SignUpConfirmPasswordWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpConfirmPasswordWatcher(SignUpFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only the confirm field is marked here; SignUpPasswordWatcher checks the password field's
        // own rules.
        ShopUtils.validatePasswordConfirm(fragment.etConfirmPassword.getText().toString(), fragment.etConfirmPassword, fragment.tilConfirmPassword,fragment.etPassword.getText().toString(), fragment.getContext());
    }
}
