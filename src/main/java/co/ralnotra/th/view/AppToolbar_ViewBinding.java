/*
 * Fills all eleven view fields of AppToolbar from the inflated layout. Each id is looked up as a
 * required view and cast to its field's type. A missing view or a wrong type throws an error
 * quoting the field name, so every id in the list must exist in toolbar_layout. The container
 * fields are RelativeLayouts, the icons ImageViews and the texts TextViews. unbind does nothing,
 * so the fields keep their views.
 */
package co.ralnotra.th.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class AppToolbar_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    /**
     * The source view must already contain the inflated toolbar children. Each assignment is
     * independent, so their order does not matter.
     */
    public AppToolbar_ViewBinding(AppToolbar t, View source) {
        t.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        t.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        t.btnLeft = Utils.castView(Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft'"), R.id.btn_left, "field 'btnLeft'", RelativeLayout.class);
        t.ivLeft = Utils.castView(Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"), R.id.iv_left, "field 'ivLeft'", ImageView.class);
        t.btnRight = Utils.castView(Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'", RelativeLayout.class);
        t.ivRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'", ImageView.class);
        // tbToolbar is the view whose background the toolbar colour sets, not the AppToolbar
        // itself.
        t.tbToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tb_toolbar, "field 'tbToolbar'"), R.id.tb_toolbar, "field 'tbToolbar'", RelativeLayout.class);
        t.btnStringRight = Utils.castView(Utils.findRequiredView(source, R.id.btn_string_right, "field 'btnStringRight'"), R.id.btn_string_right, "field 'btnStringRight'", RelativeLayout.class);
        t.tvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        t.btnStringLeft = Utils.castView(Utils.findRequiredView(source, R.id.btn_string_left, "field 'btnStringLeft'"), R.id.btn_string_left, "field 'btnStringLeft'", RelativeLayout.class);
        t.tvLeft = Utils.castView(Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'", TextView.class);
    }
}
