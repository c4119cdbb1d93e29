/*
 * Row click handler that hands its store to the owning adapter's storeListener, and does nothing
 * while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.Store;

public class StoreClickListener implements View.OnClickListener {
    public final StoreAdapter owner;
    public final Store store;

    public StoreClickListener(StoreAdapter owner, Store store) {
        this.owner = owner;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so changing it on the adapter affects rows already
        // bound.
        if(owner.storeListener != null)
            owner.storeListener.onItemSelected(store);
    }
}
