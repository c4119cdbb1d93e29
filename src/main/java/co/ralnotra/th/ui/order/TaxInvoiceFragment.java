/*
 * Lists the user's tax-invoice addresses and lets them pick one. initViews fetches the list and
 * builds the adapter inside the response. The switch listener, set right away, dims or undims the
 * list through setDimVisible. Picking an address writes it to the activity-scoped PaymentViewModel
 * and goes back, so other fragments of that activity sharing the ViewModel see the choice. The add
 * button opens TaxAddressEditFragment.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.TaxAddressListResponse;
import co.ralnotra.th.ui.profile.TaxAddressEditFragment;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

import app.data.ShopUtils;
import app.ui.adapter.AddressAdapter;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.viewmodel.PaymentViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaxInvoiceFragment extends BaseFragment {
    @BindView(R.id.btn_add_address)
    public GeneralButton btnAddAddress;
    public AddressAdapter addressAdapter;
    public Context context;
    /**
     * Replaced by the fetched list, and the adapter is given that same list.
     */
    public List<Address> addresses = new ArrayList<>();
    @BindView(R.id.rv_tax_address)
    public RecyclerView rvTaxAddress;
    @BindView(R.id.switch_tax_address)
    public SwitchButton switchTaxAddress;
    @BindView(R.id.view_dim)
    public View viewDim;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tax_invoice;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Order_Payment_Tax_Invoice");
        context = getContext();

        showLoadingDialog();

        // Scoped to the activity, so fragments of the same activity that request PaymentViewModel
        // this way get this same instance.
        PaymentViewModel viewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);
        ApiManager.getInstance(context).getTaxAddressList(new ApiListener() {
            @Override
            public void response(BaseResponse response, String desc) {
                addresses = ((TaxAddressListResponse) response).getResult().getData();

                // Tapping an item stores it as the selected address and leaves this screen.
                addressAdapter = new AddressAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, Object object) {
                        Address item = (Address) object;
                        viewModel.address.setValue(item);
                        getActivity().onBackPressed();
                    }
                });
                addressAdapter.items = addresses;
                rvTaxAddress.setLayoutManager(new LinearLayoutManager(context));
                rvTaxAddress.setAdapter(addressAdapter);
                // The list stays dimmed with clicks disabled until the switch is turned on. This
                // call must come after addressAdapter is created.
                setDimVisible(switchTaxAddress.isChecked());
                hideLoading();
            }

            // On failure no adapter is created, so the switch has no effect from then on.
            @Override
            public void showMsg(String msg) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), msg);
            }
        });

        // Toggles made before the list arrives are ignored by setDimVisible. The response handler
        // applies the switch's state again once the adapter exists.
        switchTaxAddress.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setDimVisible(isChecked);
            }
        });
    }

    /**
     * Bound only to the add-address button, which calls it without a view argument.
     */
    @OnClick
    public void onViewClicked() {
        ((MainActivity) getActivity()).addFragment(new TaxAddressEditFragment());
    }

    /**
     * true removes the dim overlay and enables item clicks; false shows the overlay and disables
     * them. Does nothing until addressAdapter exists.
     */
    private void setDimVisible(boolean isChecked) {
        if (addressAdapter == null) {
            return;
        }
        if (isChecked) {
            viewDim.setVisibility(View.GONE);
            addressAdapter.clickEnabled = true;
        } else {
            viewDim.setVisibility(View.VISIBLE);
            addressAdapter.clickEnabled = false;
        }
        // Rebinds all rows so they pick up the new clickEnabled value.
        addressAdapter.notifyDataSetChanged();
    }
}
