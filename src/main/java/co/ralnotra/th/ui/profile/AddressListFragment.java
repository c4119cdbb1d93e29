/*
 * Shows one tab's saved addresses, either delivery or tax, chosen by comparing the "Tab" argument
 * with the delivery tab title. initViews records the analytics screen, labels the add button and
 * points it at the matching editor. It then shows loading and starts the network fetch with a
 * response handler that holds this fragment. setupRecyclerView builds the list adapter, whose item
 * click opens the matching editor in edit mode, and gives the adapter this fragment's addresses
 * list. It reads tabName and addresses, so it depends on initViews having run first.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.AddressAdapter;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.listener.Marker;
import app.listener.ValueChangeListener;
import app.profile.AddressListResponseHandler;
import app.profile.TaxAddressListResponseHandler;
import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends BaseFragment {

    /**
     * Given to the address adapter so its delete buttons can reach this fragment.
     */
    public static class AddressItemListener implements Marker {
        /**
         * Set at construction; the adapter reaches the fragment only through this reference.
         */
        public final AddressListFragment fragment;

        public AddressItemListener(AddressListFragment fragment) {
            this.fragment = fragment;
        }
    }

    @BindView(R.id.rv_address)
    public RecyclerView rvAddress;
    @BindView(R.id.btn_add_address)
    public GeneralButton btnAddAddress;
    @BindView(R.id.tv_empty_msg)
    public TextView tvEmptyMsg;

    /**
     * Starts empty; setupRecyclerView assigns this same list object as the adapter's items, and
     * the add button's isEmpty check reads it when the button is clicked.
     */
    public List<Address> addresses=new ArrayList<>();
    public String tabName;
    public AddressAdapter addressAdapter;
    public ValueChangeListener addressHelper;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void initViews() {
        context=getContext();
        Bundle bundle=getArguments();
        // tabName is read from the "Tab" argument only when arguments were supplied.
        if(bundle!=null)
            tabName=bundle.getString("Tab");
        // Only an exact match with the localized delivery title takes this branch; any other
        // value, including the tax title, takes the tax branch.
        if(tabName.equals(getString(R.string.mcdelivery_address))) {
            ShopUtils.setCurrentScreen(getActivity(),"My_Address_Delivery_Address");
            // Here the request starts before showLoading is called; the tax branch shows loading
            // first and then requests.
            ApiManager.getInstance(context).getAddressList(new AddressListResponseHandler(this));
            // Label is "+ " followed by the localized add text.
            btnAddAddress.setText(new StringBuilder("+ ").append(getString(R.string.add_new_mcdelivery_address)).toString());

            btnAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeliveryAddressEditFragment fragment = new DeliveryAddressEditFragment();
                    // add mode
                    fragment.editMode = 2;
                    // Checked when the button is clicked, not at setup: if no addresses are loaded
                    // at that moment, the new address is preset as default; otherwise the field is
                    // left unset.
                    if(addresses.isEmpty())
                        fragment.isDefaultSelected = Boolean.TRUE;
                    ((MainActivity) getActivity()).addFragment(fragment);
                }
            });

            showLoading();
        }
        else {
            ShopUtils.setCurrentScreen(getActivity(),"My_Address_Tax_Address");
            btnAddAddress.setText(new StringBuilder("+ ").append(getString(R.string.add_new_tax_address)).toString());

            btnAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).addFragment(new TaxAddressEditFragment());
                }
            });
            showLoading();
            ApiManager.getInstance(context).getTaxAddressList(new TaxAddressListResponseHandler(this));
        }

    }

    public void setupRecyclerView(){
        if(tabName.equals(getString(R.string.mcdelivery_address))) {
            // The two adapters differ only in their click target: delivery items open
            // DeliveryAddressEditFragment with editMode 1, tax items open TaxAddressEditFragment
            // with mode 1, and each receives the clicked Address.
            addressAdapter = new AddressAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    Address address = (Address) data;
                    DeliveryAddressEditFragment fragment = new DeliveryAddressEditFragment();
                    // edit mode
                    fragment.editMode = 1;
                    fragment.address = address;
                    ((MainActivity) getActivity()).addFragment(fragment);
                }
            });
        }
        else {
            addressAdapter = new AddressAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    Address address = (Address) data;
                    TaxAddressEditFragment fragment = new TaxAddressEditFragment();
                    // edit mode
                    fragment.mode = 1;
                    fragment.address = address;
                    ((MainActivity) getActivity()).addFragment(fragment);
                }
            });
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvAddress.setLayoutManager(layoutManager);
        rvAddress.setNestedScrollingEnabled(false);
        // Items are assigned before the adapter is attached, so the first layout already sees the
        // fragment's list.
        addressAdapter.items = addresses;
        rvAddress.setAdapter(addressAdapter);

        // Set after the adapter is attached; it wraps this fragment so the adapter's delete
        // buttons can reach it.
        addressAdapter.callback = new AddressItemListener(this);
    }


}
