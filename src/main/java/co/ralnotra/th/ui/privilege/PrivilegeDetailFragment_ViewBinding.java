/*
 * Connects the privilege detail fragment's fields to views found by id in `source`, and casts each
 * to the field's type. The redeem button is the only clickable view. Its listener calls the
 * no-argument `onViewClicked`, so the tapped view itself is not passed on. A missing id or a wrong
 * type makes `Utils` throw, naming the field in the quoted description.
 */
package co.ralnotra.th.ui.privilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivilegeDetailFragment_ViewBinding implements Unbinder {
    /**
     * Empty, so the bound fields and the redeem listener are never cleared by this binder.
     */
    @Override public void unbind() {}

    public PrivilegeDetailFragment_ViewBinding(final PrivilegeDetailFragment target, View source) {
        target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
        target.ivPrivilege = Utils.castView(Utils.findRequiredView(source, R.id.iv_privilege, "field 'ivPrivilege'"), R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        target.tvDetail = Utils.castView(Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'", CustomTextView.class);
        target.tvCondition = Utils.castView(Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'"), R.id.tv_condition, "field 'tvCondition'", CustomTextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_redeem, "field 'btnRedeem' and method 'onViewClicked'");
        target.btnRedeem = Utils.castView(view, R.id.btn_redeem, "field 'btnRedeem'", GeneralButton.class);
        // Debouncing drops a repeat tap that arrives before the first is handled, so the confirm
        // dialog opens once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The fragment reads `selectedPrivilege` itself, which is why no view is passed.
                target.onViewClicked();
            }
        });
        target.tvMcpoints = Utils.castView(Utils.findRequiredView(source, R.id.tv_mcpoints, "field 'tvMcpoints'"), R.id.tv_mcpoints, "field 'tvMcpoints'", CustomTextView.class);
        // The redeem bar container is bound here so `initViews` can hide it with `GONE`.
        target.llRedeem = Utils.castView(Utils.findRequiredView(source, R.id.ll_redeem, "field 'llRedeem'"), R.id.ll_redeem, "field 'llRedeem'", LinearLayout.class);
    }
}
