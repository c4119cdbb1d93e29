/*
 * Checks ResetPasswordFragment's confirm-password field against the current password on every text
 * change. ShopUtils marks the result on the field and on its input layout.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.ResetPasswordFragment;

import app.data.ShopUtils;

public class ResetConfirmPasswordWatcher implements TextWatcher {

    public final ResetPasswordFragment fragment;

    public ResetConfirmPasswordWatcher(ResetPasswordFragment fragment) {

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

        // The text is read again from the fragment's fields; the callback arguments are not used.
        ShopUtils.validatePasswordConfirm(fragment.etConfirmPassword.getText().toString(), fragment.etConfirmPassword, fragment.tilConfirmPassword,fragment.etPassword.getText().toString(), fragment.getContext());
    }
}
