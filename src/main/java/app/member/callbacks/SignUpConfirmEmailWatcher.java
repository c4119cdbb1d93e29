/*
 * Checks on each text change that SignUpFragment's confirm-email field matches its email field.
 * ShopUtils shows the result on the confirm field and its input layout.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.SignUpFragment;

import app.data.ShopUtils;

public class SignUpConfirmEmailWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpConfirmEmailWatcher(SignUpFragment fragment) {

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

        // Both values are read again from the fragment; the callback arguments are not used.
        ShopUtils.validateEmailConfirm(fragment.etConfirmEmail.getText().toString(), fragment.etConfirmEmail, fragment.tilConfirmEmail,fragment.etEmail.getText().toString(), fragment.getContext());
    }
}
