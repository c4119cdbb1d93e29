/*
 * Binds distance filter options to filter-button rows in a recycler list. Each bind copies the
 * option's title, icon and selection state onto a SearchFilterButton. It then attaches a
 * DistanceFilterClickListener that holds both this adapter and the option.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ralnotra.th.item.DistanceFilterOption;
import co.ralnotra.th.view.SearchFilterButton;

import com.mobile.app.mcdelivery.R;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

public class DistanceFilterAdapter extends BaseRecyclerAdapter {
    /**
     * Not handed to the base adapter. The click listener receives this adapter and can read this
     * public field from it.
     */
    public ItemSelectListener<DistanceFilterOption> listener;

    public DistanceFilterAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder viewHolder) {
        DistanceFilterOption data = (DistanceFilterOption) item;

        SearchFilterButton btn = (SearchFilterButton) viewHolder.findView(R.id.btn_filter);
        btn.setTitle(data.getTitle());
        btn.setIcon(data.getIcon());
        btn.setSelected(data.isSelected());
        // A new listener is attached on every bind, so a recycled button refers to the option it
        // now shows and not to an earlier one.
        btn.setOnClickListener(new DistanceFilterClickListener(this, data));
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_filter_list, parent, false);
        return view;
    }

}
