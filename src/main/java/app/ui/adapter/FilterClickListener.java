/*
 * Toggles a filter button's selected state, copies that state onto the FilterOption and reports
 * the option to the adapter's selectListener.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.FilterOption;
import co.ralnotra.th.view.SearchFilterButton;

public class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final SearchFilterButton button;
    public final FilterOption option;

    public FilterClickListener(FilterAdapter adapter, SearchFilterButton button, FilterOption option) {
        this.adapter = adapter;
        this.button = button;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // While no selectListener is set, the tap neither toggles the button nor changes the
        // option.
        if (adapter.selectListener != null) {
            this.button.setSelected(!this.button.isSelected());
            this.option.setSelected(this.button.isSelected());
            adapter.selectListener.onItemSelected(this.option);
        }
    }
}
