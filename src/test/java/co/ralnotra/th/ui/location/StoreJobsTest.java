/*
 * Robolectric tests of the Store tab, with the map classes replaced by the MapsStandIn shadows
 * listed in @Config, so markers and marker taps go through the extracted ShadowGoogleMap. setUp
 * resets the static store state and grants the location permission. It then opens MainActivity on
 * bottom-navigation item 2, waits for the map, and pushes a network fix at 13.7460, 100.5345. Each
 * test calls the fragment's onConnected to start loading stores, waits for the stores and facility
 * filters, and then follows one screen (pin card, list, details or search) through to its result,
 * using content() and row().
 */
package co.ralnotra.th.ui.location;

import static app.AppTestSupport.backend;
import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ralnotra.th.activity.MainActivity;

import com.mobile.app.mcdelivery.R;

import app.MapsStandIn;
import app.util.AppSession;
import app.util.FilterIcons;
import app.util.PhoneNumberSpan;
import app.util.ScreenUtils;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * instrumentedPackages has Robolectric instrument the maps library so the listed shadows apply to
 * its classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MapsStandIn.ShadowMapView.class, MapsStandIn.ShadowGoogleMap.class, MapsStandIn.ShadowMarker.class,
        MapsStandIn.ShadowCameraUpdateFactory.class, MapsStandIn.ShadowCameraUpdate.class, MapsStandIn.ShadowBitmapDescriptorFactory.class},
        instrumentedPackages = "com.google.android.gms.maps")
public class StoreJobsTest {

    // The activity built in setUp; tests read its fragment container and click its views.
    private MainActivity main;
    // The shadow behind the fragment's GoogleMap; it records the markers added and can simulate a
    // tap on one.
    private MapsStandIn.ShadowGoogleMap map;

    /** The Store tab, on a device that lets the app use its location (network fix near Siam Square). */
    @Before
    public void setUp() {
        backend();
        // Session statics are set again because static values outlive a single test in this JVM.
        AppSession.loggedIn = false;
        AppSession.rememberDefault = true;
        FilterIcons.filterOptions = new ArrayList<>(); // a new process: no facilities, no position yet
        FilterIcons.latitude = 0;
        FilterIcons.longitude = 0;
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        app.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        // Granted before the activity is built; j34_deniedLocationOpensTheStoreList revokes it
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is enabled, matching the provider of the fix simulated below.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setCurrentItem(2);
        // The map arrives asynchronously, so the test polls until googleMap is set before
        // extracting its shadow.
        waitUntil("Store tab map", () -> content() instanceof StoreFragment && ((StoreFragment) content()).googleMap != null);
        map = Shadow.extract(((StoreFragment) content()).googleMap);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(13.7460);
        here.setLongitude(100.5345);
        // The fix is pushed once the map exists; each test calls onConnected afterwards to start
        // using it.
        shadowOf(locations).simulateLocation(here);
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    @Test
    public void j34_storesNearMeOnMap() {
        StoreFragment store = (StoreFragment) content();
        // Play services' location client can't connect under Robolectric: its connection callback stands in.
        store.onConnected(null);
        // Waits for the Siam Square pin and for the facility options, both of which load
        // asynchronously.
        waitUntil("store pins and facilities", () -> map.marker("Siam Square") != null && !FilterIcons.filterOptions.isEmpty());
        assertEquals(4, map.markers.size()); // three stores and the user's own pin
        map.tapMarker(map.marker("Siam Square"));
        assertEquals(View.VISIBLE, store.storeContainer.getVisibility());
        assertEquals("Siam Square", store.tvStoreName.getText().toString());
        // The card's distance must equal ScreenUtils.formatDistance of FilterIcons.currentStore's
        // distance, so the tapped pin and the shared current store agree.
        assertEquals(ScreenUtils.formatDistance(main, FilterIcons.currentStore.getLocation().getDistance()), store.tvDistance.getText().toString());
        assertEquals(3, store.llFilter.getChildCount()); // delivery, open 24 hours, Wi-Fi
        // Tapping the card opens the store's details.
        store.storeContainer.performClick();
        waitUntil("store details", () -> content() instanceof StoreDetailsFragment);
    }

    @Test
    public void j35_storeListDetailsCallAndDirections() {
        StoreFragment map = (StoreFragment) content();
        map.onConnected(null);
        waitUntil("stores", () -> !map.stores.isEmpty() && !FilterIcons.filterOptions.isEmpty());
        main.findViewById(R.id.ll_store_list).performClick();
        waitUntil("store list", () -> content() instanceof StoreListFragment);
        // Position 1 is the second store in the list, Silom Complex.
        row(((StoreListFragment) content()).rvStore, 1).findViewById(R.id.ll_row).performClick();
        waitUntil("store details", () -> content() instanceof StoreDetailsFragment);
        StoreDetailsFragment details = (StoreDetailsFragment) content();
        assertEquals("Silom Complex", details.tvStoreName.getText().toString());
        // Two numbers separated by a comma; each one carries its own PhoneNumberSpan, as the spans
        // read below show.
        assertEquals("02-000-0002,02-000-0003", details.tvPhone.getText().toString());
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer"); // the device's phone app
        IntentFilter dialing = new IntentFilter(Intent.ACTION_DIAL);
        dialing.addCategory(Intent.CATEGORY_DEFAULT);
        dialing.addDataScheme("tel");
        // Registers the dialer with an ACTION_DIAL filter for tel URIs, so the package manager can
        // resolve the dial intent the span starts.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, dialing);
        Spanned phones = (Spanned) details.tvPhone.getText();
        // Span index 1 is the second number, so the dial URI is tel:02-000-0003.
        phones.getSpans(0, phones.length(), PhoneNumberSpan.class)[1].onClick(details.tvPhone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02-000-0003", dial.getDataString());
        details.tvGetDirection.performClick();
        Intent directions = shadowOf(main).getNextStartedActivity();
        // Directions go to the maps app package as a navigation URI carrying the store's
        // coordinates.
        assertEquals("google.navigation:q=13.728,100.535", directions.getDataString());
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced click listeners take clicks again
    }

    @Test
    public void j34_deniedLocationOpensTheStoreList() {
        // Denied after setUp's grant, so only the checks made from here on see the denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StoreFragment store = (StoreFragment) content();
        store.onConnected(null);
        waitUntil("stores", () -> !store.stores.isEmpty());
        // The user answers "deny" in the permission dialog the map asked for.
        store.onRequestPermissionsResult(0, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
        waitUntil("store list", () -> content() instanceof StoreListFragment);
        View first = row(((StoreListFragment) content()).rvStore, 0);
        // With no usable position, the distance text is empty.
        assertEquals("", ((TextView) first.findViewById(R.id.tv_distance)).getText().toString());
    }

    private static View row(RecyclerView rows, int position) {
        // Polls until the RecyclerView has bound a holder at that position, then returns its row
        // view.
        waitUntil("the rows", () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j36_searchStoresByKeywordFacilityAndDistance() {
        StoreFragment map = (StoreFragment) content();
        map.onConnected(null);
        // The search screen's filter rows come from the facility options, so the test waits for
        // them.
        waitUntil("stores", () -> !map.stores.isEmpty() && !FilterIcons.filterOptions.isEmpty());
        main.findViewById(R.id.ll_search_view).performClick();
        waitUntil("search screen", () -> content() instanceof StoreKeywordSearchFragment);
        StoreKeywordSearchFragment search = (StoreKeywordSearchFragment) content();
        search.etKeyword.setText("road");
        row(search.rvFilter, 2).findViewById(R.id.btn_filter).performClick(); // Open 24 hours
        row(search.rvFilterDistance, 1).findViewById(R.id.btn_filter).performClick(); // up to 10 km
        main.findViewById(R.id.btn_search).performClick();
        waitUntil("results", () -> content() instanceof StoreSearchResultFragment);
        StoreSearchResultFragment result = (StoreSearchResultFragment) content();
        // The toolbar header is the result-count resource formatted with 1.
        assertEquals(String.format(main.getString(R.string.location_search_result_header), 1), result.appToolbar.tvToolbar.getText().toString());
        assertEquals(1, result.rvResult.getAdapter().getItemCount());
        // Only Siam Square matches the keyword, the 24-hour filter and the 10 km range from the
        // fix.
        assertEquals("Siam Square", ((TextView) row(result.rvResult, 0).findViewById(R.id.tv_store_name)).getText().toString());
    }
}
