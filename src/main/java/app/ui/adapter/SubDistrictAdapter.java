/*
 * Lists sub-districts by name and puts a check mark at the right end of the row whose id equals
 * selectedSubDistrictId; taps go to the listener given to the base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.SubDistrict;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

public class SubDistrictAdapter extends BaseRecyclerAdapter {
    /**
     * -1 means nothing is selected; a new value shows only once rows are bound again.
     */
    public int selectedSubDistrictId = -1;

    public SubDistrictAdapter(Context context, OnItemClickListener listener) {
        super(context,listener);
    }

    @Override
    public void bindItem(Object data, int position, BaseViewHolder holder) {
        SubDistrict subDistrict = (SubDistrict)data;
        TextView tvItem = (CustomTextView) holder.findView(R.id.tv_item);
        tvItem.setText(subDistrict.getName());
        // Both branches set the drawables, so a recycled row loses a stale check; a sub-district
        // with id -1 can never be checked.
        if(selectedSubDistrictId != -1 && selectedSubDistrictId == subDistrict.getSub_district_id())
            tvItem.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.language_check, 0);
        else
            tvItem.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_select, parent, false);
    }
}
