/*
 * Revalidates the email field of ForgotPasswordFragment on each text change. It reads the field's
 * own text rather than the CharSequence passed in, and lets ShopUtils.validateEmail update the
 * field and its layout.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import app.data.ShopUtils;

import co.ralnotra.th.ui.member.ForgotPasswordFragment;

public class ForgotPasswordEmailWatcher implements TextWatcher {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordEmailWatcher(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = fragment.etEmail.getText().toString();
        ShopUtils.validateEmail(value, fragment.etEmail, fragment.tilEmail, fragment.getContext());
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
