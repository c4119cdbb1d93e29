/*
 * Applies the choices made in the delivery-setting dialog to the header that opened it. Continue
 * commits the header's selection, empties the cart and refreshes whichever order or cart screen is
 * showing. The address row opens a list with the stored selection marked. The add row opens an
 * address form whose save path reloads the addresses.
 */
package co.ralnotra.th.view;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.ui.dialog.ChangeAddressDialog;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.dialog.DeliverySettingDialog;
import co.ralnotra.th.ui.order.McDeliveryCartFragment;
import co.ralnotra.th.ui.order.McDeliveryOrderFragment;
import co.ralnotra.th.ui.profile.DeliveryAddressEditFragment;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.base.core.listener.DeliverySettingListener;
import app.ui.base.BaseActivity;
import app.util.JsonHelper;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class OptionListener implements DeliverySettingListener {

    public final DeliverySettingHeader owner;
    public final DeliverySettingDialog dialog;

    public OptionListener(DeliverySettingHeader owner, DeliverySettingDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(int viewId) {
        switch (viewId) {
            // The label and the header's listener are updated only when a selection exists, but
            // the cart is cleared and the selection stored in every case.
            case R.id.btn_continue:
                if (owner.selectedAddress != null) {
                    owner.tvDeliveryAddress.setText(owner.selectedAddress.getAddress_name());

                    if (owner.listener != null) {
                        owner.listener.onItemSelected(owner.selectedAddress);
                    }
                }
                ShopUtils.clearCart();
                CheckOutRecommendationDialog.isShowing = false;
                ShopUtils.saveSelectedAddress(owner.context,
                        JsonHelper.getInstance().toJson(owner.selectedAddress));

                // Only the current content fragment is refreshed; any exception is printed and not
                // rethrown, so the choice stays committed.
                try {
                    if (((BaseActivity) owner.context).getContentFragment() instanceof McDeliveryOrderFragment) {
                        ((McDeliveryOrderFragment) ((BaseActivity) owner.context).getContentFragment()).fetchDeliveryProducts();
                        ((McDeliveryOrderFragment) ((BaseActivity) owner.context).getContentFragment()).updateCartBadge();
                    } else if (((BaseActivity) owner.context).getContentFragment() instanceof McDeliveryCartFragment) {
                        ((McDeliveryCartFragment) ((BaseActivity) owner.context).getContentFragment()).setupCartList();
                        // Marks the order screen for a later reload, because only the cart list is
                        // rebuilt here.
                        McDeliveryOrderFragment.needsReload = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.form_address:

                FragmentManager manager = ((MainActivity) owner.context).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                // This local dialog shadows the field, while the AddressSelectListener below still
                // writes into the delivery-setting dialog held in the field.
                ChangeAddressDialog dialog = new ChangeAddressDialog();

                // Clears every mark and then marks the entries whose id equals the stored
                // selection's id, so no earlier mark survives.
                for (Address address : owner.addressList) {
                    address.setSelected(false);
                }

                for (Address address : owner.addressList) {
                    if (address.getId() == ShopUtils.loadSelectedAddress(owner.context).getId()) {
                        address.setSelected(true);
                    }
                }
                // Round-trips the list through storage so the dialog receives the deserialized
                // copy that now carries the marks.
                ShopUtils.saveAddressList(owner.context, JsonHelper.getInstance().toJson(owner.addressList));
                owner.addressList = ShopUtils.loadAddressList(owner.context);

                dialog.addresses = owner.addressList;
                dialog.callback = new AddressSelectListener(this);
                dialog.show(transaction, "dialog");
                break;
            case R.id.form_add_new_address:
                DeliveryAddressEditFragment fragment = new DeliveryAddressEditFragment();
                fragment.editMode = 2;
                fragment.isChangeMode = true;
                // When the header holds no addresses yet, the new one starts with
                // isDefaultSelected set.
                if (owner.addressList.isEmpty()) {
                    fragment.isDefaultSelected = true;
                }
                // Saving the form dismisses the setting dialog and refetches addresses through
                // DismissReloadListener.
                fragment.backCallback = new DismissReloadListener(this);

                ((MainActivity) owner.context).replaceFragmentSlideUp(fragment);
                break;
        }
    }
}
