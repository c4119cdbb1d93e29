/*
 * Handles the address-list API reply that comes before a reorder. On a valid reply it stores the
 * reply's date in AppSession, saves the address list and its default address through ShopUtils as
 * JSON, fills the header with the addresses and opens its dialog. Picking an address sends the
 * reorder request for the stored history's order number, with a ReorderCallback built from this
 * object. The context must be a BaseActivity, because every path casts it to show or hide dialogs.
 */
package app.util;

import android.content.Context;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.base.BaseActivity;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

import java.util.List;

public class OrderAddressCallback implements ApiListener {

    /**
     * Must be a BaseActivity; each handler casts it without a check.
     */
    public final Context context;
    public final DeliverySettingHeader header;
    public final OrderHistoryResponse.OrderHistory history;
    public final int orderIndex;

    public OrderAddressCallback(Context context, DeliverySettingHeader header, OrderHistoryResponse.OrderHistory history, int orderIndex) {
        this.context = context;
        this.header = header;
        this.history = history;
        this.orderIndex = orderIndex;
    }

    @Override
    public void response(BaseResponse response, String apiName) {
        ((BaseActivity)context).hideLoadingDialog();
        if (response.isValid()) {
            // A valid reply is taken to be an AddressListResponse; any other type would throw
            // ClassCastException here.
            AddressListResponse r = (AddressListResponse) response;
            AppSession.currentDateTime = r.getResult().getData().getDate();
            List<Address> addresses = r.getResult().getData().getAddress_list();
            ShopUtils.saveAddressList(context, JsonHelper.getInstance().toJson(addresses));
            // The saved selected address is whatever Address.getDefaultAddress picks from the new
            // list.
            ShopUtils.saveSelectedAddress(context, JsonHelper.getInstance().toJson(Address.getDefaultAddress(addresses)));

            header.setAddressList(addresses);
            header.showSettingDialog();
            header.setListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(Object object) {
                    // The selected object is taken to be an Address; its sub zone and the
                    // history's order number form the reorder request, and the loading dialog is
                    // shown again while that request runs.
                    Address address = (Address) object;

                    ((BaseActivity)context).showLoadingDialog();
                    ApiManager.getInstance(context).reorder(address.getSub_zone(),
                            history.getOrder_number(), new ReorderCallback(OrderAddressCallback.this));
                }
            });

        } else {
            ((BaseActivity) context).showErrorDialog(context.getString(R.string.quick_order_message));
        }
    }

    @Override
    public void showMsg(String apiName) {
        ((BaseActivity)context).hideLoadingDialog();
        ((BaseActivity)context).showErrorDialog(apiName);
    }
}
