/*
 * Connects EmailUpdateFragment to its layout. The constructor looks up the top bar, both edit
 * texts and their input layouts by id, casts each one to its field type and assigns it, then
 * routes the submit button to onViewClicked. A missing id or a wrong view type fails here at
 * binding time.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

public class EmailUpdateFragment_ViewBinding implements Unbinder {
  public EmailUpdateFragment_ViewBinding(final EmailUpdateFragment target, View source) {
    target.rlTopBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'"), R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
    target.etEmail = Utils.castView(Utils.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'", CustomEditText.class);
    target.tilEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_email, "field 'tilEmail'"), R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etConfirmEmail = Utils.castView(Utils.findRequiredView(source, R.id.et_confirm_email, "field 'etConfirmEmail'"), R.id.et_confirm_email, "field 'etConfirmEmail'", CustomEditText.class);
    target.tilConfirmEmail = Utils.castView(Utils.findRequiredView(source, R.id.til_confirm_email, "field 'tilConfirmEmail'"), R.id.til_confirm_email, "field 'tilConfirmEmail'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // The debouncing listener ignores a repeat click while one is being handled, so a double tap
    // does not send two checkRegister calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
