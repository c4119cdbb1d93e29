/*
 * Connects SignUpFragment's public view fields to the inflated layout and detaches them again. The
 * constructor looks up each id in source, checks its type, assigns it to the fragment, and routes
 * submit-button clicks to onClickSubmit. unbind reverses all of this. The binding must exist
 * before fragment code reads these fields, and unbind may run only once.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomCheckBox;
import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private SignUpFragment target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View viewBtnSubmit;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails here rather than as a later
    // NullPointerException.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.appToolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", CustomEditText.class);
    target.tilTitle = Utils.findRequiredViewAsType(source, R.id.til_title, "field 'tilTitle'", TextInputLayout.class);
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", CustomEditText.class);
    target.tilFamilyName = Utils.findRequiredViewAsType(source, R.id.til_family_name, "field 'tilFamilyName'", TextInputLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", CustomEditText.class);
    target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", CustomEditText.class);
    target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.til_birthday, "field 'tilBirthday'", TextInputLayout.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", CustomEditText.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", CustomEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.etConfirmEmail = Utils.findRequiredViewAsType(source, R.id.et_confirm_email, "field 'etConfirmEmail'", CustomEditText.class);
    target.tilConfirmEmail = Utils.findRequiredViewAsType(source, R.id.til_confirm_email, "field 'tilConfirmEmail'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", CustomEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", CustomEditText.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
    // The button is looked up once without a type so the same view serves both the btnSubmit field
    // and the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", GeneralButton.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on submit
    // reaches onClickSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scroll_view_root, "field 'scrollViewRoot'", LinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopbar'", RelativeLayout.class);
    target.cbTnc = Utils.findRequiredViewAsType(source, R.id.cb_tnc, "field 'cbTnc'", CustomCheckBox.class);
    target.tvTnc = Utils.findRequiredViewAsType(source, R.id.tv_tnc, "field 'tvTnc'", TextView.class);
    target.tvTncError = Utils.findRequiredViewAsType(source, R.id.tv_tnc_error, "field 'tvTncError'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view hierarchy; fragment code
    // that reads them after this sees null.
    target.ivHeader = null;
    target.appToolbar = null;
    target.scrollView = null;
    target.etTitle = null;
    target.tilTitle = null;
    target.etFamilyName = null;
    target.tilFamilyName = null;
    target.etFirstName = null;
    target.tilFirstName = null;
    target.etBirthday = null;
    target.tilBirthday = null;
    target.etMobileNumber = null;
    target.tilMobileNumber = null;
    target.etEmail = null;
    target.tilEmail = null;
    target.etConfirmEmail = null;
    target.tilConfirmEmail = null;
    target.etPassword = null;
    target.tilPassword = null;
    target.etConfirmPassword = null;
    target.tilConfirmPassword = null;
    target.btnSubmit = null;
    target.scrollViewRoot = null;
    target.rlTopbar = null;
    target.cbTnc = null;
    target.tvTnc = null;
    target.tvTncError = null;

    // Removing the listener drops the button's reference back to the fragment held through target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
