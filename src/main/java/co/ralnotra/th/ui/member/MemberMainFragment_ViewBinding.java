/*
 * Wires MemberMainFragment to its inflated layout. The constructor finds each required view by id,
 * stores the two bound fields, and attaches click listeners that forward to the fragment's click
 * methods. findRequiredView fails with the given description when an id is missing, so every id
 * here must exist in the layout.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class MemberMainFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    public MemberMainFragment_ViewBinding(final MemberMainFragment target, View source) {
        View view;
        // The sign-up button is both a stored field and a click target, so the looked-up view is
        // reused for its listener.
        view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btn_sign_up' and method 'onClickSignUp'");
        target.btn_sign_up = Utils.castView(view, R.id.btn_sign_up, "field 'btn_sign_up'", GeneralButton.class);
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignUp();
            }
        });
        // The terms text gets no listener here; its taps go to the ClickableSpan set in initViews.
        target.tvTerms = Utils.castView(Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms'"), R.id.tv_terms, "field 'tvTerms'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_fb_login, "method 'onClickFbLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFbLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickCloseBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
    }
}
