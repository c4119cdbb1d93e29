/*
 * Validates SignUpFragment's email field on each text change, then checks the confirm-email field
 * again. A changed email can turn an earlier match into a mismatch, or the reverse.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.SignUpFragment;

import app.data.ShopUtils;

public class SignUpEmailWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpEmailWatcher(SignUpFragment fragment) {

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

        ShopUtils.validateEmail(fragment.etEmail.getText().toString(), fragment.etEmail, fragment.tilEmail, fragment.getContext());
        // The email just edited becomes the value the confirm field must match.
        ShopUtils.validateEmailConfirm(fragment.etConfirmEmail.getText().toString(), fragment.etConfirmEmail, fragment.tilConfirmEmail,fragment.etEmail.getText().toString(), fragment.getContext());
    }
}
