/*
 * Binds MobileNumberFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it. It then forwards debounced clicks on the submit
 * button to onViewClicked. A missing id or a view of the wrong type fails in this constructor,
 * with the description given as the last argument.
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

public class MobileNumberFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    public MobileNumberFragment_ViewBinding(final MobileNumberFragment target, View source) {
        View view;
        target.rlTopBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'"), R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
        target.etMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.et_mobile_number, "field 'etMobileNumber'"), R.id.et_mobile_number, "field 'etMobileNumber'", CustomEditText.class);
        // Each text field is bound alongside its TextInputLayout, matching how the validators take
        // a field together with its layout.
        target.tilMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.til_mobile_number, "field 'tilMobileNumber'"), R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
        target.etConfirmMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.et_confirm_mobile_number, "field 'etConfirmMobileNumber'"), R.id.et_confirm_mobile_number, "field 'etConfirmMobileNumber'", CustomEditText.class);
        target.tilConfirmMobileNumber = Utils.castView(Utils.findRequiredView(source, R.id.til_confirm_mobile_number, "field 'tilConfirmMobileNumber'"), R.id.til_confirm_mobile_number, "field 'tilConfirmMobileNumber'", TextInputLayout.class);
        // The submit button has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }
}
