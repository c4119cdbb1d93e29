/*
 * Header view that shows the current delivery address and opens the delivery-setting dialog on
 * tap. The chosen address is kept in storage through ShopUtils and mirrored in selectedAddress.
 * The dialog gets an OptionListener that reaches back into this header to apply choices, open the
 * address list or start adding an address. Adding an address leads to loadAddresses(true), which
 * refetches the list, stores it, makes the default address the selection and reopens the dialog.
 * The context is cast to both MainActivity and BaseActivity.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralnotra.th.activity.CloseListener;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.ui.dialog.DeliverySettingDialog;
import co.ralnotra.th.ui.order.McDeliveryOrderFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.core.AttrIds;
import app.listener.BackPressListener;
import app.listener.ItemSelectListener;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.base.BaseActivity;
import app.util.AppSession;
import app.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class DeliverySettingHeader extends LinearLayout {

    public Context context;

    @BindView(R.id.tv_delivery_address)
    public CustomTextView tvDeliveryAddress;
    @BindView(R.id.tv_delivery_time)
    public CustomTextView tvDeliveryTime;
    /**
     * Working copy of the chosen address; OptionListener and AddressSelectListener write to it
     * directly.
     */
    public Address selectedAddress;
    public ItemSelectListener<Address> listener;
    public BackPressListener buttonListener;
    public boolean autoLoad;
    /**
     * The constructor replaces this with the stored list, and a server fetch replaces it again
     * with the fetched list.
     */
    public List<Address> addressList = new ArrayList<>();
    public boolean finishOnSelect;


    public DeliverySettingHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.delivery_settings_header, this);
        ButterKnife.bind(this, this);

        // Attribute 0 is autoLoad (default true) and attribute 1 is finishOnSelect (default
        // false).
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.spinnerAttrs);
        autoLoad = array.getBoolean(0, true);
        finishOnSelect = array.getBoolean(1, false);

        if (autoLoad) {
            // With false this only copies the stored selection into the label; no request is made.
            loadAddresses(false);
        }

        addressList = ShopUtils.loadAddressList(context);
    }

    public void setListener(ItemSelectListener<Address> listener) {
        this.listener = listener;
    }

    public void showSettingDialog() {
        FragmentManager manager = ((MainActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        DeliverySettingDialog dialog = new DeliverySettingDialog();

        // Falls back to the stored selection only when a stored address list exists; otherwise the
        // dialog opens with whatever selection the header holds, possibly null.
        if (selectedAddress == null && ShopUtils.loadAddressList(context).size() > 0) {
            selectedAddress = ShopUtils.loadSelectedAddress(context);
        }

        dialog.selectedAddress = selectedAddress;
        dialog.listener = new OptionListener(this, dialog);

        // A non-empty cart needs confirmation first, because continuing in the dialog clears the
        // cart; cancel does nothing, and OK shows the dialog with the transaction begun above.
        if (ShopUtils.getCartItemCount() > 0) {
            ShopUtils.showDialogNoTitle((BaseActivity) context,
                    context.getString(R.string.delivery_setting_dialog_popup_message),
                    context.getString(R.string.btn_cancel), new RetryListener() {
                        @Override
                        public void onRetry() {
                        }
                    }, context.getString(R.string.btn_ok), new RetryListener() {
                        @Override
                        public void onRetry() {
                            dialog.show(transaction, "dialog");
                        }
                    });
        } else {
            dialog.show(transaction, "dialog");
        }
    }

    @OnClick(R.id.ll_delivery_header)
    public void onViewClicked() {
        // The label is refreshed only when a stored selection exists.
        selectedAddress = ShopUtils.loadSelectedAddress(context);
        if (selectedAddress != null) {
            tvDeliveryAddress.setText(selectedAddress.getAddress_name());
        }

        // In finish mode the button listener must be a CloseListener, and its activity is finished
        // instead of showing the dialog; nothing happens when no listener is set.
        if (finishOnSelect) {
            if (buttonListener != null) {
                ((CloseListener) buttonListener).activity.finish();
            }
        } else {
            showSettingDialog();
        }
    }

    /**
     * Always syncs the label with the stored selection first; when fromServer is true it then
     * fetches the list behind a loading dialog.
     */
    public void loadAddresses(boolean fromServer) {
        if (ShopUtils.loadSelectedAddress(context) != null) {
            selectedAddress = ShopUtils.loadSelectedAddress(context);
            tvDeliveryAddress.setText(selectedAddress.getAddress_name());
        }

        if (fromServer) {
            ((BaseActivity) context).showLoadingDialog();
            ApiManager.getInstance(context).getAddressList(new ApiListener() {
                @Override
                public void response(BaseResponse response, String type) {
                    ((BaseActivity) context).hideLoadingDialog();

                    AddressListResponse addressList = (AddressListResponse) response;
                    // Replaces the session date, the in-memory list and the stored list, then
                    // stores the default address from that list as the selection and reads it
                    // back.
                    AppSession.currentDateTime = addressList.getResult().getData().getDate();
                    DeliverySettingHeader.this.addressList = addressList.getResult().getData().getAddress_list();

                    List<Address> addresses = addressList.getResult().getData().getAddress_list();
                    ShopUtils.saveAddressList(context, JsonHelper.getInstance().toJson(addresses));

                    Address defAddress = Address.getDefaultAddress(addresses);
                    ShopUtils.saveSelectedAddress(context, JsonHelper.getInstance().toJson(defAddress));

                    selectedAddress = ShopUtils.loadSelectedAddress(context);

                    try {
                        // If the order screen is showing, its products are refetched for the new
                        // selection and its pending-reload flag is cleared.
                        if (((BaseActivity) context).getContentFragment() instanceof McDeliveryOrderFragment) {
                            ((McDeliveryOrderFragment) ((BaseActivity) context).getContentFragment()).fetchDeliveryProducts();
                            McDeliveryOrderFragment.needsReload = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reopens the setting dialog with the refreshed selection, going through the
                    // cart confirmation again when the cart is not empty.
                    showSettingDialog();
                }



                @Override
                public void showMsg(String msg) {
                    ((BaseActivity) context).hideLoadingDialog();
                    // On failure the loading dialog is closed and the message is shown; the stored
                    // list and selection stay unchanged.
                    ShopUtils.showErrorDialog(((BaseActivity) context), msg);
                }
            });
        }
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public void setButtonListener(BackPressListener listener) {
        buttonListener = listener;
    }
}
