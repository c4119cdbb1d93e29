/*
 * Connects LoginFragment to its layout. The constructor assigns the scroll view, login button,
 * both edit texts, their input layouts, the remember-me checkbox and its row, each looked up as
 * required and cast to the field's type, so a missing or mistyped view fails at binding. Only the
 * forgot-password button gets a click listener here; the login button and the remember-me row get
 * theirs inside LoginFragment.initViews.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomCheckBox;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The login button is bound as a field rather than through a click method, which lets
    // initViews attach its own inline listener to it.
    target.btnLogin = Utils.castView(Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'", GeneralButton.class);
    target.etEmail = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'", CustomEditText.class);
    target.tilEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_email, "field 'tilEmail'"), R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.tilPassword = Utils.castView(Utils.findRequiredView(source, R.id.til_password, "field 'tilPassword'"), R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.cbRememberMe = Utils.castView(Utils.findRequiredView(source, R.id.cb_remember_me, "field 'cbRememberMe'"), R.id.cb_remember_me, "field 'cbRememberMe'", CustomCheckBox.class);
    target.llRememberMe = Utils.castView(Utils.findRequiredView(source, R.id.ll_remember_me, "field 'llRememberMe'"), R.id.ll_remember_me, "field 'llRememberMe'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'onClickForgotPassword'");
    // Debouncing drops a repeat click while one is being handled, so a double tap does not push
    // two ForgotPasswordFragment instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
