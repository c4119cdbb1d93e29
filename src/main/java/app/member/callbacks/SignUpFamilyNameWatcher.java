/*
 * Runs ShopUtils.validateRequired on SignUpFragment's family-name field after each text change.
 * The signup_family_name string, the field and its input layout are passed along with the text.
 */
package app.member.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import co.ralnotra.th.ui.member.SignUpFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;

public class SignUpFamilyNameWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public SignUpFamilyNameWatcher(SignUpFragment fragment) {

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

        // The text is read again from the field rather than taken from s.
        ShopUtils.validateRequired(fragment.etFamilyName.getText().toString(), fragment.getString(R.string.signup_family_name), fragment.etFamilyName, fragment.tilFamilyName, fragment.getContext());
    }
}
