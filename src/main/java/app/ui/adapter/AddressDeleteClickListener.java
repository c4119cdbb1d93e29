package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.ui.profile.AddressListFragment;

import app.data.ShopUtils;
import app.profile.AddressDeleteAction;
import app.profile.AddressListEmptyAction;

import com.mobile.app.mcdelivery.R;

public class AddressDeleteClickListener implements View.OnClickListener {

    public final AddressAdapter adapter;
    public final Address address;

    public AddressDeleteClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // Without a callback the click does nothing.
        if (this.adapter.callback != null) {
            // The address is handed to AddressDeleteAction, paired with the yes button. No runs
            // AddressListEmptyAction instead.
            // Any Marker other than an AddressItemListener makes this cast throw
            // ClassCastException.
            AddressListFragment.AddressItemListener marker = (AddressListFragment.AddressItemListener) this.adapter.callback;

            // Ask for confirmation in the hosting fragment before deleting
            ShopUtils.showTwoButtonDialog(marker.fragment.getActivity(), marker.fragment.getString(R.string.mcdelivery_cart_delete_prompt),
                    marker.fragment.getString(R.string.no), new AddressListEmptyAction(marker),
                    marker.fragment.getString(R.string.btn_yes), new AddressDeleteAction(marker, address));
        }
    }
}
