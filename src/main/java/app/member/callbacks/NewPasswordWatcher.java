/*
 * Revalidates the new-password field on each change. When both the new and confirm fields hold
 * text, it rechecks the confirm field as well, so a mismatch error follows edits to either field.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.ChangePasswordFragment;

public class NewPasswordWatcher implements TextWatcher {
    public final ChangePasswordFragment fragment;
    public NewPasswordWatcher(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.validateNewPassword();
        // Example: with "abc1" already typed in confirm, changing the new password to "abc12"
        // reruns the confirm check. An empty confirm field is not checked.
        if (s.length() > 0 && fragment.formConfirmPassword.getValue().length() > 0) {
            fragment.validateConfirmPassword();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
