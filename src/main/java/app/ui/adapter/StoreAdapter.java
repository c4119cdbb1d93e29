/*
 * Shows store rows with a name, an address, facility icons, a distance and a divider. The distance
 * appears only while fine location permission is granted, and the divider is hidden on the last
 * row. A tap on a row goes through StoreClickListener to storeListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.FilterIcons;
import app.util.ScreenUtils;

import androidx.core.content.ContextCompat;

import co.ralnotra.th.item.Store;

import com.mobile.app.mcdelivery.R;

public class StoreAdapter extends BaseRecyclerAdapter {

    /**
     * Read at click time by StoreClickListener, so it may be set after the rows are bound.
     */
    public ItemSelectListener<Store> storeListener;
    public Context context;

    public StoreAdapter(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_main_store, parent, false);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder holder) {
        final Store store = (Store) item;

        LinearLayout llRow = (LinearLayout)holder.findView(R.id.ll_row);
        TextView tvName = (TextView)holder.findView(R.id.tv_store_name),
                tvAddress = (TextView)holder.findView(R.id.tv_address),
                tvDistance = (TextView)holder.findView(R.id.tv_distance);
        LinearLayout llFilter = (LinearLayout)holder.findView(R.id.ll_filter),
                llArrow = (LinearLayout)holder.findView(R.id.ll_right_arrow);
        View dashedLine = holder.findView(R.id.dashed_line);

        // The icons are rebuilt into llFilter on each bind from the store's own facilities.
        FilterIcons.showFacilityIcons(context, llFilter, store);
        tvName.setText(store.getTitle());

        Store.StoreLocation location = store.getLocation();
        tvAddress.setText(location.getAddress());

        // The permission is checked on every bind, so rows reflect a grant or revocation the next
        // time they are bound.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Distance is only shown with the fine location permission
            tvDistance.setText(ScreenUtils.formatDistance(context, location.getDistance()));
        }
        else
            tvDistance.setText("");

        // Both views are set visible on every bind, so no row shows them hidden.
        tvAddress.setVisibility(View.VISIBLE);
        llArrow.setVisibility(View.VISIBLE);

        // The divider is hidden on the row whose first index equals getItemCount() - 1.
        dashedLine.setVisibility(items.indexOf(store) == (getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);
        // A new listener per bind ties each tap to the store currently shown in that row.
        llRow.setOnClickListener(new StoreClickListener(this, store));
    }
}
