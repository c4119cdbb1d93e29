package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.gms.maps.MapView;
import com.mobile.app.mcdelivery.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds TaxAddressMapFragment's views and sends btn_confirm clicks to onViewClicked. unbind clears
 * nothing, so the fields stay set.
 */
public class TaxAddressMapFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public TaxAddressMapFragment_ViewBinding(final TaxAddressMapFragment target, View source) {
        target.tvFullAddress = c_2.a(c_2.b(source, R.id.tv_full_address, "field 'tvFullAddress'"), R.id.tv_full_address, "field 'tvFullAddress'", CustomTextView.class);
        View view;
        // One lookup serves both the btnConfirm field and the click listener, so onViewClicked has
        // to stay public and take no arguments.
        view = c_2.b(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = c_2.a(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.onViewClicked();
            }

        });
        target.ivClose = c_2.a(c_2.b(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.mapView = c_2.a(c_2.b(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    }
}
