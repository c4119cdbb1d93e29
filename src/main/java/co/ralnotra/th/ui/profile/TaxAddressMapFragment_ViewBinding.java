/*
 * Binds TaxAddressMapFragment's views. The text view, confirm button, close icon and MapView are
 * each looked up by id, checked against their field type and stored on the target. The confirm
 * button's debounced click calls onViewClicked, and unbind does nothing.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.google.android.gms.maps.MapView;
import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaxAddressMapFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public TaxAddressMapFragment_ViewBinding(final TaxAddressMapFragment target, View source) {
        target.tvFullAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_full_address, "field 'tvFullAddress'"), R.id.tv_full_address, "field 'tvFullAddress'", CustomTextView.class);
        View view;
        // One lookup serves both the btnConfirm field and the click listener; rapid repeat taps
        // are dropped, so a double tap sends one request.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }

        });
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Only views are bound here; googleMap, apiClient and the other state are filled in by the
        // fragment itself.
        target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    }
}
