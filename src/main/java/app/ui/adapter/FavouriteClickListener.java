/*
 * Forwards a tap on a favourite's order button to the owning adapter's itemCallback, passing the
 * favourite fixed when the listener was built; it throws NullPointerException if itemCallback is
 * unset.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.Favourite;

public class FavouriteClickListener implements View.OnClickListener {

    public final FavouriteAdapter holder;
    public final Favourite favourite;

    public FavouriteClickListener(FavouriteAdapter holder, Favourite favourite) {
        this.holder = holder;
        this.favourite = favourite;
    }

    @Override
    public void onClick(View v) {
        holder.itemCallback.onItemSelected(favourite);
    }

}
