/*
 * Fills GeneralSwitch's two view fields by id; findRequiredView fails with the quoted field name
 * when an id is missing, and castView checks that btn_switch is a SwitchButton.
 */
package co.ralnotra.th.view.form;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

import butterknife.internal.Utils;

public class GeneralSwitch_ViewBinding implements Unbinder {

    /**
     * Source is the GeneralSwitch itself, because it binds with itself as both target and source.
     */
    public GeneralSwitch_ViewBinding(GeneralSwitch target, View source) {
        target.tvField = Utils.castView(Utils.findRequiredView(source, R.id.tv_field, "field 'tvField'"), R.id.tv_field, "field 'tvField'", TextView.class);
        target.btnSwitch = Utils.castView(Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch'"), R.id.btn_switch, "field 'btnSwitch'", SwitchButton.class);
    }

    @Override
    public void unbind() {}
}
