/*
 * Connects a VerificationCodeFragment to its inflated layout: it stores five views in the
 * fragment's fields and wires the resend and submit buttons to the fragment's click methods.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

public class VerificationCodeFragment_ViewBinding implements Unbinder {
  /**
   * Does nothing; the fields and listeners stay in place after unbinding.
   */
  @Override public void unbind() {}

  /**
   * Every findRequiredView and castView throws IllegalStateException when an id is absent or the
   * view has another type, so the layout must contain all six ids.
   */
  public VerificationCodeFragment_ViewBinding(final VerificationCodeFragment target, View source) {
    target.rlTopBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'"), R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.tvSmsDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_sms_description, "field 'tvSmsDescription'"), R.id.tv_sms_description, "field 'tvSmsDescription'", CustomTextView.class);
    target.etVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'", CustomEditText.class);
    target.tilVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.til_verification_code, "field 'tilVerificationCode'"), R.id.til_verification_code, "field 'tilVerificationCode'", TextInputLayout.class);
    View view;
    // The same view object serves both as the btnResend field and as the target of its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onClickResendSMS'");
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", TextView.class);
    // Debouncing drops further clicks until the main thread's next pass, so a quick double tap
    // calls onClickResendSMS once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResendSMS();
      }
    });
    // btn_submit has no field; it is looked up only to attach onClickSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }
}
