/*
 * Binds the change-mobile-number screen's views from an inflated layout onto the fragment's public
 * fields and wires up its request button. The constructor looks up each view by resource id, casts
 * it to the field's type and assigns it. Butterknife's Utils throws an IllegalStateException if
 * the view is absent or has the wrong type. The request button also gets a debounced click
 * listener that calls the fragment's no-argument onViewClicked. unbind is empty, so the fields
 * keep their view references after unbinding.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

public class ChangeMobileNumberFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}


  public ChangeMobileNumberFragment_ViewBinding(ChangeMobileNumberFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", CustomTextView.class);
    target.formMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_mobile_number, "field 'formMobileNumber'"), R.id.form_mobile_number, "field 'formMobileNumber'", GeneralFormItem.class);
    target.formNewMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_new_mobile_number, "field 'formNewMobileNumber'"), R.id.form_new_mobile_number, "field 'formNewMobileNumber'", GeneralFormItem.class);
    target.formConfirmMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.form_confirm_mobile_number, "field 'formConfirmMobileNumber'"), R.id.form_confirm_mobile_number, "field 'formConfirmMobileNumber'", GeneralFormItem.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", CustomTextView.class);
    target.llMobileNumberError = Utils.castView(Utils.findRequiredView(source, R.id.ll_mobile_number_error, "field 'llMobileNumberError'"), R.id.ll_mobile_number_error, "field 'llMobileNumberError'", LinearLayout.class);
    // The button's view is held in a local so one lookup serves both the field and the listener.
    // The description names both uses, so the error for a missing view mentions each of them.
    View view = Utils.findRequiredView(source, R.id.btn_request, "field 'btnRequest' and method 'onViewClicked'");
    target.btnRequest = Utils.castView(view, R.id.btn_request, "field 'btnRequest'", GeneralButton.class);
    // The debouncing listener ignores a rapid second tap, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }
}
