/*
 * Connects the privilege list fragment's four fields to views found by id in `source`, and casts
 * each to the field's type. No click listeners are attached here, because the sign-in listener is
 * set in `initViews`. A missing id or a wrong type makes `Utils` throw, naming the quoted field.
 */
package co.ralnotra.th.ui.privilege;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class PrivilegeListFragment_ViewBinding implements Unbinder {
    /**
     * Empty, so the bound fields are never cleared by this binder.
     */
    @Override public void unbind() {}

    /**
     * `target` is not final here because no listener closure captures it.
     */
    public PrivilegeListFragment_ViewBinding(PrivilegeListFragment target, View source) {
        target.rvPrivilege = Utils.castView(Utils.findRequiredView(source, R.id.rv_privilege, "field 'rvPrivilege'"), R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
        target.tvMcpoints = Utils.castView(Utils.findRequiredView(source, R.id.tv_mcpoints, "field 'tvMcpoints'"), R.id.tv_mcpoints, "field 'tvMcpoints'", TextView.class);
        target.tvLoginSign = Utils.castView(Utils.findRequiredView(source, R.id.tv_login_sign, "field 'tvLoginSign'"), R.id.tv_login_sign, "field 'tvLoginSign'", CustomTextView.class);
        target.labelMcpoints = Utils.castView(Utils.findRequiredView(source, R.id.label_mcpoints, "field 'labelMcpoints'"), R.id.label_mcpoints, "field 'labelMcpoints'", CustomTextView.class);
    }
}
