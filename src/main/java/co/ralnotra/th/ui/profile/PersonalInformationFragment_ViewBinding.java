/*
 * Binds PersonalInformationFragment's toolbar, email text and four action rows to their views in
 * the inflated layout, and routes taps on the rows to the fragment. Each action view is found
 * once, stored in its field and given a DebouncingOnClickListener that passes on the tapped view.
 * The fragment's single onViewClicked then tells the rows apart by id.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInformationFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}


    /**
     * target is final because the anonymous listeners below capture it.
     */
    public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target, View source) {

        // findRequiredView fails with the given description when the id is absent, and castView
        // checks the type, so a layout missing any of these ids stops binding here.
        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);

        target.tvEmail = Utils.castView(Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail'"), R.id.tv_email, "field 'tvEmail'", CustomTextView.class);

        View view = Utils.findRequiredView(source, R.id.tv_edit_personal_information, "field 'tvEditPersonalInformation' and method 'onViewClicked'");
        target.tvEditPersonalInformation = Utils.castView(view, R.id.tv_edit_personal_information, "field 'tvEditPersonalInformation'", CustomTextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Each listener passes its own v rather than this local, so reusing the local for the next
        // row does not change which view reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_change_mobile, "field 'tvChangeMobile' and method 'onViewClicked'");
        target.tvChangeMobile = Utils.castView(view, R.id.tv_change_mobile, "field 'tvChangeMobile'", CustomTextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_change_email, "field 'tvChangeEmail' and method 'onViewClicked'");
        target.tvChangeEmail = Utils.castView(view, R.id.tv_change_email, "field 'tvChangeEmail'", CustomTextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
        target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", CustomTextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

}
