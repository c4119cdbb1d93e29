/*
 * Fills the three view fields of WishlistFragment from the inflated source view. Each id is looked
 * up as a required view and cast to the field's type; both steps throw with the quoted field name
 * if the view is missing or of another type. unbind does nothing, so the fields keep their views.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class WishlistFragment_ViewBinding implements Unbinder {
    @Override public void unbind() {}

    /**
     * Binding order has no effect, because each assignment is independent.
     */
    public WishlistFragment_ViewBinding(WishlistFragment f, View source) {
        f.rvWishlist = Utils.castView(Utils.findRequiredView(source, R.id.rv_wishlist, "field 'rvWishlist'"), R.id.rv_wishlist, "field 'rvWishlist'", RecyclerView.class);
        f.deliverySettingHeader = Utils.castView(Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader'"), R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
        f.tvEmptyMsg = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'"), R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
    }
}
