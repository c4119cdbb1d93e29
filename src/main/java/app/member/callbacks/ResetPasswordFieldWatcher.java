/*
 * Validates ResetPasswordFragment's password field on each text change, then checks the confirm
 * field again. A changed password can turn an earlier match into a mismatch, or the reverse.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.ResetPasswordFragment;

import app.data.ShopUtils;

public class ResetPasswordFieldWatcher implements TextWatcher {

    public final ResetPasswordFragment fragment;

    public ResetPasswordFieldWatcher(ResetPasswordFragment fragment) {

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

        // Values come from the fragment's fields, not from the callback arguments.
        ShopUtils.validatePassword(fragment.etPassword.getText().toString(), fragment.etPassword, fragment.tilPassword, fragment.getContext());
        ShopUtils.validatePasswordConfirm(fragment.etConfirmPassword.getText().toString(), fragment.etConfirmPassword, fragment.tilConfirmPassword,fragment.etPassword.getText().toString(), fragment.getContext());
    }
}
