package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.GeneralButton;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds the edit screen's views to the target's fields by id. Each lookup carries the field name
 * for its error text.
 */
public class PersonalInformationEditFragment_ViewBinding implements Unbinder {

    public PersonalInformationEditFragment_ViewBinding(PersonalInformationEditFragment target, View source) {

        target.appToolbar = c_2.a(c_2.b(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);

        target.formTitle = c_2.a(c_2.b(source, R.id.form_title, "field 'formTitle'"), R.id.form_title, "field 'formTitle'", GeneralFormItem.class);

        target.formFamilyName = c_2.a(c_2.b(source, R.id.form_family_name, "field 'formFamilyName'"), R.id.form_family_name, "field 'formFamilyName'", GeneralFormItem.class);

        target.formFirstName = c_2.a(c_2.b(source, R.id.form_first_name, "field 'formFirstName'"), R.id.form_first_name, "field 'formFirstName'", GeneralFormItem.class);

        target.formBirthday = c_2.a(c_2.b(source, R.id.form_birthday, "field 'formBirthday'"), R.id.form_birthday, "field 'formBirthday'", GeneralFormItem.class);

        // The same view is both stored as btnSave and wired to the save handler.
        View view = c_2.b(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = c_2.a(view, R.id.btn_save, "field 'btnSave'", GeneralButton.class);

        view.setOnClickListener(new b_2()  {
            @Override
            public void a(View v) {
                // Forwards the click without the view, because the fragment's handler takes no
                // argument.
                target.onViewClicked();
            }
        });

        target.tvEmail = c_2.a(c_2.b(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", TextView.class);

    }

}
