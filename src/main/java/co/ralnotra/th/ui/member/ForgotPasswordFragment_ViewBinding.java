/*
 * Connects ForgotPasswordFragment to its layout by assigning the required email field and its
 * input layout, cast to their types, and by routing the submit button through a debouncing
 * listener to onClickSubmit, so a rapid double tap sends only one reset request.
 */
package co.ralnotra.th.ui.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    target.tilEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_email, "field 'tilEmail'"), R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etEmail = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'", CustomEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
