/*
 * Validates SignUpFragment's password field on each text change, then checks the confirm-password
 * field against the new password. The confirm field's mark therefore follows edits to either
 * field.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.SignUpFragment;

import app.data.ShopUtils;

public class SignUpPasswordWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpPasswordWatcher(SignUpFragment fragment) {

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

        // Both values are read from the fragment's fields; the callback arguments are not used.
        ShopUtils.validatePassword(fragment.etPassword.getText().toString(), fragment.etPassword, fragment.tilPassword, fragment.getContext());
        ShopUtils.validatePasswordConfirm(fragment.etConfirmPassword.getText().toString(), fragment.etConfirmPassword, fragment.tilConfirmPassword,fragment.etPassword.getText().toString(), fragment.getContext());
    }
}
