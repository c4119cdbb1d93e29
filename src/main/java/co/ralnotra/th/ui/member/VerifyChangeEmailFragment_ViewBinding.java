/*
 * Stores the two text views and the resend button of a VerifyChangeEmailFragment and routes resend
 * clicks to onClickResendEmail through a debouncing listener that ignores repeat taps until the
 * main thread's next pass.
 */
package co.ralnotra.th.ui.member;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class VerifyChangeEmailFragment_ViewBinding implements Unbinder {
  /**
   * Does nothing; the fields and listener remain after unbinding.
   */
  @Override public void unbind() {}

  /**
   * Throws IllegalStateException if any of the three ids is missing or has a different view type.
   */
  public VerifyChangeEmailFragment_ViewBinding(final VerifyChangeEmailFragment target, View source) {
    target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", CustomTextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onClickResendEmail'");
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", GeneralButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResendEmail();
      }
    });
  }
}
