/*
 * Binds FilterOption items to SearchFilterButton rows showing each option's title and icon. Taps
 * go to a FilterClickListener, which toggles the row only while selectListener is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;

import co.ralnotra.th.item.FilterOption;
import co.ralnotra.th.view.SearchFilterButton;

import com.mobile.app.mcdelivery.R;

public class FilterAdapter extends BaseRecyclerAdapter {
    public ItemSelectListener<FilterOption> selectListener;

    public FilterAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.item_filter_list, parent, false);
    }

    @Override
    public void bindItem(Object i, int position, BaseViewHolder holder) {
        FilterOption option = (FilterOption) i;
        SearchFilterButton filterButton = (SearchFilterButton) holder.findView(R.id.btn_filter);
        filterButton.setTitle(option.getTitle());
        filterButton.setIcon(option.getIcon());
        // A new listener is made on each bind so it holds this row's button and option, not those
        // of the item the row showed before.
        filterButton.setOnClickListener(new FilterClickListener(this, filterButton, option));
    }
}
