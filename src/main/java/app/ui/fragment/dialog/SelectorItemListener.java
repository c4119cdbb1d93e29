/*
 * Handles a row tap in the selector dialog. It highlights the tapped index in the adapter and
 * reports the index to the dialog's listener if one is set. Then it closes the dialog.
 */
package app.ui.fragment.dialog;

import app.listener.ItemSelectListener;
import app.ui.adapter.OptionListAdapter;

public class SelectorItemListener implements ItemSelectListener<Integer> {

    public final SelectorDialog dialog;
    public final OptionListAdapter adapter;

    public SelectorItemListener(SelectorDialog selectorDialog, OptionListAdapter optionListAdapter) {
        this.dialog = selectorDialog;
        this.adapter = optionListAdapter;
    }

    @Override
    public void onItemSelected(Integer value) {
        this.adapter.selectedIndex = value.intValue();
        this.adapter.notifyDataSetChanged();
        this.adapter.notifyDataSetChanged();
        // The listener is optional; without it, a tap only updates the highlight and closes the
        // dialog.
        if (this.dialog.listener != null) {
            this.dialog.listener.onItemSelected(value);
        }
        this.dialog.getDialog().dismiss();
    }
}
