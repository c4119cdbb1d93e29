package co.ralnotra.th.ui.profile;

import android.view.View;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds the three language rows, which all share onViewClicked. That method tells them apart by
 * view id.
 */
public class LanguageFragment_ViewBinding implements Unbinder {
    public LanguageFragment_ViewBinding(LanguageFragment browse, View source) {
        View view;
        // The local is reused for each row. Each view is assigned to its field and gets its own
        // listener before the local moves on.
        view = c_2.b(source, R.id.tv_en, "field 'tvEn' and method 'onViewClicked'");
        browse.tvEn = c_2.a(view, R.id.tv_en, "field 'tvEn'", CustomTextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                browse.onViewClicked(v);
            }
        });
        view = c_2.b(source, R.id.tv_th, "field 'tvTh' and method 'onViewClicked'");
        browse.tvTh = c_2.a(view, R.id.tv_th, "field 'tvTh'", CustomTextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                browse.onViewClicked(v);
            }
        });
        view = c_2.b(source, R.id.tv_sc, "field 'tvSc' and method 'onViewClicked'");
        browse.tvSc = c_2.a(view, R.id.tv_sc, "field 'tvSc'", CustomTextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                browse.onViewClicked(v);
            }
        });
    }
    @Override
    public void unbind() {

    }
}
