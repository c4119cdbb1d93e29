/*
 * Binds the three language rows to LanguageFragment's fields and routes clicks on each row to
 * onViewClicked. The clicked view is passed along so the fragment can branch on its id.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageFragment_ViewBinding implements Unbinder {
    public LanguageFragment_ViewBinding(LanguageFragment browse, View source) {
        // One local is reused for the three rows: each row is looked up, stored in its field and
        // given its own debounced listener before the local is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_en, "field 'tvEn' and method 'onViewClicked'");
        browse.tvEn = Utils.castView(view, R.id.tv_en, "field 'tvEn'", CustomTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked row, whose id onViewClicked switches on.
                browse.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_th, "field 'tvTh' and method 'onViewClicked'");
        browse.tvTh = Utils.castView(view, R.id.tv_th, "field 'tvTh'", CustomTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                browse.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
        browse.tvSc = Utils.castView(view, R.id.tv_sc, "field 'tvSc'", CustomTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                browse.onViewClicked(v);
            }
        });
    }
    @Override
    public void unbind() {

    }
}
