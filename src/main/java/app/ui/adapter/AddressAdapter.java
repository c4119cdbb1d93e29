/*
 * Binds Address items to card rows in a recycler list and wires their taps. The name line shows
 * the address name, or the company and tax id when a company is set. The default address gets a
 * label and a yellow border, and a selectable list instead colours the border by selection. The
 * delete button shows only while AddressFragment.editing is set. Delete taps go to
 * AddressDeleteClickListener, which reads callback, and card taps go to
 * AddressSelectClickListener, which reads selectListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.listener.Marker;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.Address;
import co.ralnotra.th.ui.profile.AddressFragment;

import com.mobile.app.mcdelivery.R;

public class AddressAdapter extends BaseRecyclerAdapter {
    /**
     * Reassigned on every bind, so it holds the delete button of the row bound most recently.
     */
    public ImageButton deleteButton;

    public ItemSelectListener<Address> selectListener;
    /**
     * Read by AddressDeleteClickListener, which casts it to
     * AddressListFragment.AddressItemListener; while it is null, the delete button does nothing.
     */
    public Marker callback;
    /**
     * When true, the card border shows the item's selected state instead of its default-address
     * state.
     */
    public boolean selectable;

    public AddressAdapter(Context context) {
        super(context, null);
    }

    public AddressAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        return inflater.inflate(R.layout.item_address, parent, false);
    }

    @Override
    public void bindItem(Object i, int position, BaseRecyclerAdapter.BaseViewHolder holder) {
        Address item = (Address) i;

        TextView tvAddressName = (TextView) holder.findView(R.id.tv_address_name);
        TextView tvAddress = (TextView) holder.findView(R.id.tv_address);
        TextView tvDefaultAddress = (TextView) holder.findView(R.id.tv_default_address);
        deleteButton = (ImageButton) holder.findView(R.id.btn_delete);
        LinearLayout llAddress = (LinearLayout) holder.findView(R.id.ll_address);

        tvAddressName.setText(item.getAddress_name());

        if (!TextUtils.isEmpty(item.getCompany_name())) {
            // A non-empty company name replaces the address name; for example, company "Shop A"
            // and tax id "123" give "Shop A, 123".
            tvAddressName.setText(item.getCompany_name() + ", " + item.getTax_id());
        }

        tvAddress.setText(ShopUtils.formatAddress(item));

        if (item.isDefaultAddress()) {
            tvDefaultAddress.setVisibility(View.VISIBLE);
            tvDefaultAddress.setText(context.getString(R.string.default_delivery_address));

            // A default address with a company name is labelled as the default tax address
            // instead.
            if (!TextUtils.isEmpty(item.getCompany_name())) {
                tvDefaultAddress.setText(context.getString(R.string.default_tax_address));
            }

            llAddress.setBackgroundResource(R.drawable.white_card_with_yellow_border);
        } else {
            // Label and border are reset here because a recycled row may still carry the default
            // styling.
            tvDefaultAddress.setVisibility(View.GONE);
            llAddress.setBackgroundResource(R.drawable.white_card_with_grey_border);
        }

        if (selectable) {
            llAddress.setBackgroundResource(!item.isSelected() ? R.drawable.white_card_with_grey_border : R.drawable.white_card_with_yellow_border);
        }

        // The static flag is read only at bind time, so the list must be rebound for a change in
        // it to show.
        if (!AddressFragment.editing) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }

        deleteButton.setOnClickListener(new AddressDeleteClickListener(this, item));

        // Card taps are wired only when a selectListener is set at bind time.
        if (this.selectListener != null) {
            llAddress.setOnClickListener(new AddressSelectClickListener(this, item));
        }
    }
}
