/*
 * Connects ChangePasswordFragment to its inflated layout. The constructor looks up each required
 * view by id under source, casts it to the field's type and stores it on the fragment, then wires
 * the reset button to onClickReset. Because findRequiredView and castView are used, a layout that
 * lacks one of these ids, or holds a view of another type there, fails when binding rather than
 * leaving a null field for initViews to trip over.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.formPassword = Utils.castView(Utils.findRequiredView(source, R.id.form_password, "field 'formPassword'"), R.id.form_password, "field 'formPassword'", GeneralFormItem.class);
    target.formNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.form_new_password, "field 'formNewPassword'"), R.id.form_new_password, "field 'formNewPassword'", GeneralFormItem.class);
    target.formConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.form_confirm_password, "field 'formConfirmPassword'"), R.id.form_confirm_password, "field 'formConfirmPassword'", GeneralFormItem.class);
    target.llNewPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.ll_new_password_error, "field 'llNewPasswordError'"), R.id.ll_new_password_error, "field 'llNewPasswordError'", LinearLayout.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.llUsernameEmail = Utils.castView(Utils.findRequiredView(source, R.id.ll_username_email, "field 'llUsernameEmail'"), R.id.ll_username_email, "field 'llUsernameEmail'", LinearLayout.class);
    target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", TextView.class);
    View view;
    // The reset button is not stored in any field; it is only looked up so that its click listener
    // can be attached.
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onClickReset'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so one rapid double tap does not start two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
  }

  /**
   * Leaves the fragment's fields and the button listener as they are; nothing is detached here.
   */
  @Override
  public void unbind() {
  }
}
