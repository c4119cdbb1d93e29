/*
 * Revalidates the confirm-password field on every text change in ChangePasswordFragment. The
 * before and after hooks do nothing.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.ChangePasswordFragment;

public class ConfirmPasswordWatcher implements TextWatcher {
    public final ChangePasswordFragment fragment;

    public ConfirmPasswordWatcher(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check runs on each keystroke, so the error state follows the text as it is typed.
        fragment.validateConfirmPassword();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
