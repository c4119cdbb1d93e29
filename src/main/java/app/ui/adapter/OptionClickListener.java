/*
 * Row click handler for an option list. It reports the option's position in the owner's items to
 * optionListener and leaves selectedIndex for the listener to change.
 */
package app.ui.adapter;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {

    public final OptionListAdapter owner;
    public final String option;

    public OptionClickListener(OptionListAdapter owner, final String option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onClick(final View v) {
        // indexOf returns the first equal string, so options with the same text all report the
        // same index.
        if(owner.optionListener != null)
            owner.optionListener.onItemSelected(owner.items.indexOf(option));
    }
}
