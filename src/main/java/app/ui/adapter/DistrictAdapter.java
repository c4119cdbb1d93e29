/*
 * Shows district names in a list and marks the row whose district id equals selectedDistrictId
 * with a check drawable on the right. Row clicks go to the listener handed to the base adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ralnotra.th.item.District;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter2.BaseRecyclerAdapter;

public class DistrictAdapter extends BaseRecyclerAdapter {
    /**
     * The value -1 means no district is selected, so no row shows the check.
     */
    public int selectedDistrictId = -1;

    public DistrictAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder viewHolder) {
        District data = (District) item;

        CustomTextView tv = (CustomTextView) viewHolder.findView(R.id.tv_item);
        tv.setText(data.getName());

        // Example: with selectedDistrictId 12, only the row whose district id is 12 gets the check
        // drawable.
        if (selectedDistrictId != -1 && selectedDistrictId == data.getDistrict_id()) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.language_check, 0);
        } else {
            // Recycled rows keep their earlier compound drawables, so the check must be cleared
            // whenever this row is not the selected one.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_select, parent, false);
        return view;
    }
}
