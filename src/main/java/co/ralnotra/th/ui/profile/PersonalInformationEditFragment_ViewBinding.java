/*
 * Connects PersonalInformationEditFragment to its inflated layout. The constructor looks up each
 * required view by id under source, casts it to the field's declared type and assigns it to the
 * target, so these fields are set before the fragment uses them.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInformationEditFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}


    public PersonalInformationEditFragment_ViewBinding(PersonalInformationEditFragment target, View source) {

        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);

        target.formTitle = Utils.castView(Utils.findRequiredView(source, R.id.form_title, "field 'formTitle'"), R.id.form_title, "field 'formTitle'", GeneralFormItem.class);

        target.formFamilyName = Utils.castView(Utils.findRequiredView(source, R.id.form_family_name, "field 'formFamilyName'"), R.id.form_family_name, "field 'formFamilyName'", GeneralFormItem.class);

        target.formFirstName = Utils.castView(Utils.findRequiredView(source, R.id.form_first_name, "field 'formFirstName'"), R.id.form_first_name, "field 'formFirstName'", GeneralFormItem.class);

        target.formBirthday = Utils.castView(Utils.findRequiredView(source, R.id.form_birthday, "field 'formBirthday'"), R.id.form_birthday, "field 'formBirthday'", GeneralFormItem.class);

        // The save button's view is kept in a local so one lookup serves both the field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", GeneralButton.class);

        // DebouncingOnClickListener passes taps to doClick, which calls the fragment's no-argument
        // onViewClicked; that method is where the form is checked and sent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", TextView.class);

    }

}
