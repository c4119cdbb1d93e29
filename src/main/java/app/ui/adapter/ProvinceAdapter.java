/*
 * Lists provinces by name and puts a check mark on the one whose province_id equals
 * selectedProvinceId.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.Province;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

public class ProvinceAdapter extends BaseRecyclerAdapter {
    /**
     * Starts at 0 and is read only at bind time, so after it changes the list must be rebound to
     * move the check mark.
     */
    public int selectedProvinceId;

    public ProvinceAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        return ((LayoutInflater) context.getSystemService("layout_inflater"))
                .inflate(R.layout.item_select, parent, false);
    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        Province item = (Province) i;

        CustomTextView tvItem = (CustomTextView) holder.findView(R.id.tv_item);
        tvItem.setText(item.getName());

        boolean isSelected = selectedProvinceId == item.getProvince_id();

        if (isSelected) {
            tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.language_check, 0);
        } else {
            // All compound drawables are cleared so a recycled row loses a check mark left from
            // the province it showed before.
            tvItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
