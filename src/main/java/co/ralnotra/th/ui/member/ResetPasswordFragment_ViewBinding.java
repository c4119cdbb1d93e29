/*
 * Looks up the scroll view, both password fields, their input layouts and the reset button in the
 * inflated source, and assigns them to ResetPasswordFragment's fields. No click listener is set
 * here; the fragment wires the reset button itself in initViews.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Unbinding leaves every field assigned.
   */
  @Override public void unbind() {}

  /**
   * A missing id, or a view of the wrong type, throws during construction with the field name in
   * the message.
   */
  public ResetPasswordFragment_ViewBinding(ResetPasswordFragment target, View source) {
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.etPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.tilPassword = Utils.castView(Utils.findRequiredView(source, R.id.til_password, "field 'tilPassword'"), R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'"), R.id.et_confirm_password, "field 'etConfirmPassword'", CustomEditText.class);
    target.tilConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.til_confirm_password, "field 'tilConfirmPassword'"), R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.btnResetPassword = Utils.castView(Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword'"), R.id.btn_reset_password, "field 'btnResetPassword'", GeneralButton.class);
  }
}
