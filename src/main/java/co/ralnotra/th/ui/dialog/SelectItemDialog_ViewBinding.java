/*
 * Fills SelectItemDialog's list, Done button and title fields by finding each required view id
 * under the given root view and casting it to the field's declared type. The quoted field name is
 * the label ButterKnife puts in its error when a view is missing or has the wrong type.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class SelectItemDialog_ViewBinding implements Unbinder {
    public SelectItemDialog_ViewBinding(SelectItemDialog target, View source) {
        target.rvBurger = Utils.castView(Utils.findRequiredView(source, R.id.rv_burger, "field 'rvBurger'"), R.id.rv_burger, "field 'rvBurger'", RecyclerView.class);
        target.btnDone = Utils.castView(Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone'"), R.id.btn_done, "field 'btnDone'", GeneralButton.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
