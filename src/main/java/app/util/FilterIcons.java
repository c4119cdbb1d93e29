/*
 * Holds shared static filter and map state (filter options, filter flags, coordinates, current
 * store, selected marker) and renders a store's facility icons into a LinearLayout.
 * showFacilityIcons passes the shared filterOptions list and the store's facilities to
 * FilterOption.findFilterOptions, then adds one ImageView per returned option, so filterOptions
 * must be filled before the call for any icons to appear.
 */
package app.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.ralnotra.th.item.FilterOption;
import co.ralnotra.th.item.Store;

import com.mobile.app.mcdelivery.R;

import java.util.ArrayList;
import java.util.List;

public class FilterIcons {

    public static List<FilterOption> filterOptions = new ArrayList<>();
    /**
     * Eleven flags, all false until set elsewhere.
     */
    public static boolean[] filterFlags = new boolean[] {false, false, false, false, false, false, false, false, false, false, false};
    public static double longitude;
	public	static double latitude;
	public	static Store currentStore;
	public	static com.google.android.gms.maps.model.Marker selectedMarker;
    public static void showFacilityIcons(Context context, LinearLayout imagePanel, Store store) {
        // A null store returns before the panel is cleared, so any icons already shown stay in
        // place.
        if(store == null) {
            return;
        }
        imagePanel.removeAllViews();
        List<FilterOption> facilities = FilterOption.findFilterOptions(filterOptions, store.getFacilities());
        for(FilterOption option : facilities) {
            ImageView image = new ImageView(context);
            // Glide loads each icon into its view asynchronously, so an icon may appear after the
            // view is added.
            com.bumptech.glide.Glide.with(context).load(option.getIcon())
                    .into(image);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(params);
            // Only the height is fixed, to the icon_width dimension; the width stays wrap-content.
            image.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.icon_width);
            image.setPadding(0, 0, 5, 0);
            imagePanel.addView(image);
        }
    }
}
