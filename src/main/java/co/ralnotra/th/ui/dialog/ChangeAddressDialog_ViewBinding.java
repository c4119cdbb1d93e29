/*
 * Connects the dialog's layout to ChangeAddressDialog: it fills the two view fields and sends taps
 * on close and done to onViewClicked, which tells them apart by view id. findRequiredView throws
 * if an id is missing from the inflated layout, so the layout must contain all four views.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class ChangeAddressDialog_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public ChangeAddressDialog_ViewBinding(final ChangeAddressDialog target, View source) {
        // castView also checks the type, so a view of another class under this id fails here
        // rather than later.
        target.rlChangeAddress = Utils.castView(Utils.findRequiredView(source, R.id.rl_change_address, "field 'rlChangeAddress'"), R.id.rl_change_address, "field 'rlChangeAddress'", RelativeLayout.class);
        target.rvAddress = Utils.castView(Utils.findRequiredView(source, R.id.rv_address, "field 'rvAddress'"), R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        // The debouncing listener suppresses rapid repeated taps, so done cannot deliver the
        // address twice from a double tap.
        Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
}
