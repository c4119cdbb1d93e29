/*
 * Validates and formats SignUpFragment's mobile number field as the user types. onTextChanged
 * checks the number with its spaces removed. afterTextChanged inserts grouping spaces and deletes
 * a non-digit typed at the end.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.SignUpFragment;

import app.data.ShopUtils;
import app.util.ScreenUtils;

public class SignUpMobileWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpMobileWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The spaces come from the formatting below, so they are stripped before validation.
        String mobile = ScreenUtils.removeSpaces(fragment.etMobileNumber.getText().toString().trim());
        ShopUtils.validateMobileNumber(mobile, fragment.etMobileNumber, fragment.tilMobileNumber, fragment.getContext());
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Groups the digits with spaces (after 3, then every 4) and drops any non-digit typed last
        if (s.length() > 0 && (s.length() - 3) % 5 == 0 || s.length() == 3) {
            // Only the last character is examined. At lengths 3, 8, 13 and so on, a final digit
            // gets a space before it: 081 becomes 08 1, and 08 12345 becomes 08 1234 5. A final
            // space at those lengths is deleted, so backspacing 08 1 leaves 08. Each edit runs
            // this watcher again, and the new length (4, 9 or 2 here) then matches neither branch.
            char c = s.charAt(s.length() - 1);

            if (Character.isDigit(c))
                s.insert(s.length() - 1, " ");
            else if (c == ' ')
                s.delete(s.length() - 1, s.length());

        } else if (s.length() >= 1 && (s.charAt(s.length() - 1) < '0' || s.charAt(s.length() - 1) > '9')) {
            // At other lengths, a non-digit last character, including a space, is removed.
            s.delete(s.length() - 1, s.length());
        }
    }
}
