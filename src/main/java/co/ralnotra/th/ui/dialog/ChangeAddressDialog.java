/*
 * Shows a dialog listing the caller's addresses in a selectable RecyclerView and, when done is
 * tapped, hands one address to the callback. initView gives an AddressAdapter the same list object
 * as the addresses field, and gives the adapter an AddressSelectedListener that holds this dialog.
 * onViewClicked returns selectedAddress if it is set, otherwise Address.getDefaultAddress over the
 * list. The addresses and callback fields should be set before the view is initialised.
 */
package co.ralnotra.th.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.ui.profile.AddressFragment;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.AddressAdapter;
import app.ui.BaseDialog;
import app.ui.fragment.dialog.AddressSelectedListener;
import app.listener.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeAddressDialog extends BaseDialog {

    /**
     * The adapter gets this exact list reference in initView. Adding items to it later reaches the
     * adapter, but assigning a new list to this field after initView does not.
     */
    public List<Address> addresses = new ArrayList<>();
    public ItemSelectListener<Address> callback;
    /**
     * Nothing in this class assigns it. While it stays null, the done button falls back to the
     * default address from addresses.
     */
    public Address selectedAddress;
    public Context context;
    @BindView(R.id.rl_change_address)
    public RelativeLayout rlChangeAddress;
    @BindView(R.id.rv_address)
    public RecyclerView rvAddress;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_address;
    }

    @Override
    public void initView() {

        context = getContext();

        AddressAdapter addressAdapter = new AddressAdapter(context);
        // Clears the static editing flag shared with AddressFragment before the adapter is built.
        AddressFragment.editing = false;
        // Puts the adapter in selection mode, and the listener is given both this dialog and the
        // adapter.
        addressAdapter.selectable = true;
        addressAdapter.selectListener = new AddressSelectedListener(this, addressAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvAddress.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling so the list does not pass scroll gestures to an enclosing
        // scrolling parent.
        rvAddress.setNestedScrollingEnabled(false);
        addressAdapter.items = addresses;
        rvAddress.setAdapter(addressAdapter);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // The dismiss is requested before the callback runs, so the callback gets the
                // address while the dialog is already closing.
                getDialog().dismiss();
                // With no callback, done only closes the dialog and reports nothing.
                if (null != callback) {
                    Address result;
                    if (null != selectedAddress)
                        result = selectedAddress;
                    else
                        result = Address.getDefaultAddress(addresses);

                    callback.onItemSelected(result);
                }
                break;
            case R.id.iv_close:
                getDialog().dismiss();
                break;
        }
    }
}
