/*
 * Fills CateringServiceFragment's RecyclerView field by finding the required rv_catering_service
 * view under the root and casting it. ButterKnife reports a missing view or a wrong type using the
 * quoted field name.
 */
package co.ralnotra.th.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class CateringServiceFragment_ViewBinding implements Unbinder {
    public CateringServiceFragment_ViewBinding(CateringServiceFragment target, View source) {
        target.rvCateringService = Utils.castView(Utils.findRequiredView(source, R.id.rv_catering_service, "field 'rvCateringService'"), R.id.rv_catering_service, "field 'rvCateringService'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
