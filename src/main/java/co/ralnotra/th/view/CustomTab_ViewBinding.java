package co.ralnotra.th.view;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import d.b.c_2;

/**
 * Assigns tvTitle, tvNumber and cardTab from source, each with its view id, field name and
 * expected class.
 */
public class CustomTab_ViewBinding implements Unbinder {
    public CustomTab_ViewBinding(CustomTab t, View source) {
        t.tvTitle = c_2.a(c_2.b(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
        t.tvNumber = c_2.a(c_2.b(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", CustomTextView.class);
        t.cardTab = c_2.a(c_2.b(source, R.id.card_tab, "field 'cardTab'"), R.id.card_tab, "field 'cardTab'", CardView.class);
    }
}
