/*
 * Binds the email-change fragment's views by id from the inflated root, casts each one to its
 * field type, and attaches the save button's click handler. The save view is looked up once and
 * used for both the field and the listener. ButterKnife's DebouncingOnClickListener sends a tap to
 * onViewClicked and ignores further taps until its posted reset runs on the main thread, so a
 * quick double tap triggers one save. unbind does nothing, so the fields and the listener stay
 * set.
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

public class ChangeEmailFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    public ChangeEmailFragment_ViewBinding(ChangeEmailFragment target, View source) {
        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", CustomTextView.class);
        target.formEmail = Utils.castView(Utils.findRequiredView(source, R.id.form_email, "field 'formEmail'"), R.id.form_email, "field 'formEmail'", GeneralFormItem.class);
        target.formNewEmail = Utils.castView(Utils.findRequiredView(source, R.id.form_new_email, "field 'formNewEmail'"), R.id.form_new_email, "field 'formNewEmail'", GeneralFormItem.class);
        target.formConfirmEmail = Utils.castView(Utils.findRequiredView(source, R.id.form_confirm_email, "field 'formConfirmEmail'"), R.id.form_confirm_email, "field 'formConfirmEmail'", GeneralFormItem.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", CustomTextView.class);
        target.llEmailError = Utils.castView(Utils.findRequiredView(source, R.id.ll_email_error, "field 'llEmailError'"), R.id.ll_email_error, "field 'llEmailError'", LinearLayout.class);
        // The description names both the field and the method, so the error for a missing view
        // points at both uses.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", GeneralButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }


}
