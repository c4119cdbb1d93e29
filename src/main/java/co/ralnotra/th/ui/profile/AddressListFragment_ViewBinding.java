/*
 * Looks up the address list's recycler, add button and empty-message text by id in the inflated
 * root and casts each one to its field type. A missing view makes findRequiredView throw, with the
 * field description in the message. unbind is empty, so the references stay in place.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class AddressListFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
        target.rvAddress = Utils.castView(Utils.findRequiredView(source, R.id.rv_address, "field 'rvAddress'"), R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.btnAddAddress = Utils.castView(Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress'"), R.id.btn_add_address, "field 'btnAddAddress'", GeneralButton.class);
        target.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
    }


}
