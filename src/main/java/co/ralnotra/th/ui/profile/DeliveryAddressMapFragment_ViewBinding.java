/*
 * Finds and casts the four views of the address map screen into DeliveryAddressMapFragment's
 * fields and sends confirm-button clicks to its onViewClicked. Everything happens in the
 * constructor, and a missing id or wrong view class throws there, quoting the field name.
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

public class DeliveryAddressMapFragment_ViewBinding implements Unbinder {
    public DeliveryAddressMapFragment_ViewBinding(DeliveryAddressMapFragment browse, View source) {
        browse.tvFullAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_full_address, "field 'tvFullAddress'"), R.id.tv_full_address, "field 'tvFullAddress'", CustomTextView.class);
        View view;
        // The button view is kept in a local so one lookup serves both the btnConfirm field and
        // the debounced click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        browse.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", GeneralButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                browse.onViewClicked();
            }
        });
        browse.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The map view in the layout must be a com.google.android.gms.maps.MapView, or castView
        // throws.
        browse.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    }
    @Override
    public void unbind() {

    }
}
