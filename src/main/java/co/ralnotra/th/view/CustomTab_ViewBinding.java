/*
 * Fills CustomTab's title, number and card fields from the inflated view. Each id must exist with
 * the field's type, or the lookup throws with the quoted field name. unbind is empty, so the
 * fields stay set.
 */
package co.ralnotra.th.view;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class CustomTab_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    public CustomTab_ViewBinding(CustomTab t, View source) {
        t.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        t.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", CustomTextView.class);
        t.cardTab = Utils.castView(Utils.findRequiredView(source, R.id.card_tab, "field 'cardTab'"), R.id.card_tab, "field 'cardTab'", CardView.class);
    }
}
