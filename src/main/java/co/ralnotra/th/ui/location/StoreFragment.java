/*
 * Shows stores on a Google map and tracks the device position. initViews builds a network
 * LocationListener and a GoogleApiClient, connects the client and starts loading the map;
 * onConnected then either reads the last fix or asks for permission, and calls loadStores. A valid
 * search result replaces the store list, adds store markers and chains a filter list request. The
 * device position, the selected store and the selected marker live in static FilterIcons fields
 * that other screens share, and onDestroy resets them. cameraPosition carries the view across
 * pause and resume, and a refused permission falls back to the store list screen.
 */
package co.ralnotra.th.ui.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.FilterOption;
import co.ralnotra.th.item.SearchStoreRequest;
import co.ralnotra.th.item.Store;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.FilterListResponse;
import co.ralnotra.th.net.result.StoreSearchResponse;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.net.callback.BaseCallback;
import app.net.callback.GenericCallback;
import app.ui.BaseFragment;
import app.ui.store.LocationPermissions;
import app.store.callbacks.StoreFilterResponseHandler;
import app.util.AppSession;
import app.util.FilterIcons;
import app.util.ScreenUtils;
import app.data.ShopUtils;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import permissions.dispatcher.PermissionUtils;

import retrofit2.Call;

/**
 * The fragment itself receives the map-ready, Play services connection and marker-click callbacks,
 * so each one reads and writes the same fields.
 */
public class StoreFragment extends BaseFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener {

    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.rl_my_location)
    public RelativeLayout rlMyLocation;
    @BindView(R.id.ll_search_view)
    public RelativeLayout llSearchView;
    @BindView(R.id.search_view_container)
    public RelativeLayout searchViewContainer;
    @BindView(R.id.store_container)
    public LinearLayout storeContainer;
    @BindView(R.id.ll_filter)
    public LinearLayout llFilter;

    public Marker marker;
    public GoogleApiClient apiClient;
    public LocationListener locationListener;
    public LocationManager locationManager;
    /**
     * Saved in onPause and openStoreList, or built from the search's default coordinates. onResume
     * restores it once and then sets it back to null.
     */
    public CameraPosition cameraPosition;
    public GoogleMap googleMap;
    public Context context;
    /**
     * Holds the result of the last valid search. onMarkerClick scans it to match a marker, and the
     * store list screens receive this same list object.
     */
    public List<Store> stores = new ArrayList<>();
    public List<FilterOption> filterOptions = new ArrayList<>();

    /**
     * isAdded skips the work when the connection completes after the fragment has left its
     * activity, where getActivity would return null.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (isAdded()) {
            if (PermissionUtils.hasSelfPermissions(getActivity(), LocationPermissions.CURRENT_LOCATION)) {
                requestCurrentLocation();
            } else {
                // Request code 0 makes onRequestPermissionsResult call requestCurrentLocation once
                // permission is granted.
                requestPermissions(LocationPermissions.CURRENT_LOCATION, 0);
            }
            // If permission was already held, requestCurrentLocation has just set
            // FilterIcons.latitude and longitude, so the search centres on that fix. Otherwise it
            // sends whatever those fields hold, which is 0.0, 0.0 after onDestroy.
            loadStores(false);
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker1) {
        // A marker matches a store by exact double equality of coordinates. The loop never stops
        // early, so with two stores at one spot the later one wins. With no match, currentStore
        // keeps its earlier value.
        Iterator iterator = this.stores.iterator();
        while (iterator.hasNext()) {
            Store store = (Store) iterator.next();
            if (store.getLocation().getLat() == marker1.getPosition().latitude && store.getLocation().getLng() == marker1.getPosition().longitude) {
                FilterIcons.currentStore = store;
            }
        }
        FilterIcons.selectedMarker = marker1;
        double latitude = FilterIcons.latitude;
        double longitude = FilterIcons.longitude;
        // The user's own position pin has no store details to show
        if (marker1.getPosition().latitude == latitude && marker1.getPosition().longitude == longitude) {
            storeContainer.setVisibility(View.GONE);
        } else {
            storeContainer.setVisibility(View.VISIBLE);
            FilterIcons.showFacilityIcons(context, llFilter, FilterIcons.currentStore);
            tvStoreName.setText(marker1.getTitle());
            // The distance stays blank unless ACCESS_FINE_LOCATION is granted.
            tvDistance.setText(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? "" : ScreenUtils.formatDistance(context, FilterIcons.currentStore.getLocation().getDistance()));
        }
        // Zooms to 15 on the tapped marker. The same update is handed to StoreDetailsFragment when
        // the card is clicked.
        final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(marker1.getPosition().latitude, marker1.getPosition().longitude), 15.0f);
        // Posting the animation defers it until the current callback has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                googleMap.animateCamera(update);
            }
        });
        // The listener is set again on every tap. It reads FilterIcons.currentStore when the card
        // is clicked, not when the marker was tapped.
        storeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreDetailsFragment fragment = new StoreDetailsFragment();
                fragment.store = FilterIcons.currentStore;
                fragment.cameraUpdate = update;
                ((MainActivity) getActivity()).addFragment(fragment);
            }
        });
        // Returning true consumes the tap, so the map's default centring and info window do not
        // run.
        return true;
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "Store_Locator_Map");
        // context is cached here and used later by loadStores, the facility icons and distance
        // formatting.
        context = getContext();
        ((MainActivity)getActivity()).showBottomNavigation();
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Each network fix is copied into FilterIcons and the self pin is redrawn without moving
        // the camera.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                FilterIcons.latitude = location.getLatitude();
                FilterIcons.longitude = location.getLongitude();
                updateMyLocationMarker(false);
                Log.i(tag, "onLocationChanged");
            }

            @Override
            public void onProviderDisabled(String s) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }
        };
        // The client survives view recreation and is reconnected each time a view is built.
        // onDestroyView disconnects it.
        if (apiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
        }
        apiClient.connect();
        // MapView needs its lifecycle forwarded by hand: onCreate here, then onResume, onPause and
        // onDestroy in the matching fragment callbacks.
        mapView.onCreate(bundle);
        // onMapReady arrives later, so googleMap can still be null in earlier callbacks. This is
        // why the other methods check it before use.
        mapView.getMapAsync(this);
    }

    /**
     * Bound to rl_my_location. Request code 1 sends a granted answer to animateToCurrentLocation.
     * The card is hidden and the selection cleared either way, so a later
     * updateMyLocationMarker(true) centres on the device instead of a store.
     */
    @OnClick
    public void onClickCurrentLocation() {
        if (PermissionUtils.hasSelfPermissions(getActivity(), LocationPermissions.MY_LOCATION_BUTTON)) {
            animateToCurrentLocation();
        } else {
            requestPermissions(LocationPermissions.MY_LOCATION_BUTTON, 1);
        }
        storeContainer.setVisibility(View.GONE);
        FilterIcons.currentStore = null;
    }

    /**
     * A granted code 0 or 1 runs its location action and returns. A refusal of either falls
     * through to openStoreList. For example, code 1 with grantResults {PERMISSION_DENIED} skips
     * animateToCurrentLocation and opens the list. Any other code does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                requestCurrentLocation();
                return;
            }
        } else if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                animateToCurrentLocation();
                return;
            }
        } else {
            return;
        }
        openStoreList();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Network-provider updates are requested at intervals of at least 2000 ms or 10 m, and
        // only while fine location is granted. onPause removes them.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationManager != null && locationManager.isProviderEnabled("network")) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates("network", 2000, 10.0f, locationListener);
                }
            }
        }
        // A saved position means the map was shown before. The camera is restored on the next loop
        // pass, the field is cleared and the self pin is redrawn. loadStores then sets
        // cameraPosition again from a valid response.
        if (cameraPosition != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Move the camera back to the position saved before the fragment was paused
                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    cameraPosition = null;
                    StoreFragment.this.updateMyLocationMarker(false);
                }
            });
            loadStores(false);
        }
    }

    /**
     * Treats exactly 0.0, 0.0 as no fix and does nothing. A position such as 0.0, 5.0 still
     * passes. With isAnimate, the camera goes to the device at zoom 1.0 when no store is selected.
     * Otherwise it goes to the selected store at zoom 15 and replays onMarkerClick on the saved
     * marker to redisplay its card.
     */
    public void updateMyLocationMarker(final boolean isAnimate) {
        if (!(FilterIcons.latitude == 0.0d && FilterIcons.longitude == 0.0d)) {
            if (marker != null) {
                marker.remove();
            }
            // Cleared at once because the replacement pin is added only when the posted runnable
            // runs.
            marker = null;
            final LatLng latLng = new LatLng(FilterIcons.latitude, FilterIcons.longitude);
            final MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pin_self));
            options.position(latLng);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    marker = googleMap.addMarker(options);
                    if (isAnimate && FilterIcons.currentStore == null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 1.0f));
                    } else if (isAnimate) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(FilterIcons.currentStore.getLocation().getLat(), FilterIcons.currentStore.getLocation().getLng()), 15.0f));
                        StoreFragment.this.onMarkerClick(FilterIcons.selectedMarker);
                    }
                }
            });
        }
    }

    public Location getLastKnownLocation() {
        // Returns null without fine location permission or on any exception.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            // Reads the fused provider's cached fix through apiClient. No new fix is requested
            // here.
            return LocationServices.FusedLocationApi.getLastLocation(apiClient);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Used when location permission is refused. The camera is saved so onResume can restore it
     * when the user returns, and then the list screen replaces this one.
     */
    public void openStoreList() {
        Log.i(tag, "onAccessLocationPermissionDenied");
        if (googleMap != null) {
            cameraPosition = googleMap.getCameraPosition();
        }
        StoreListFragment fragment = new StoreListFragment();
        // The list screen shares this list instance. A later search assigns a new list to stores
        // instead of changing this one.
        fragment.stores = stores;
        ((MainActivity)getActivity()).replaceFragment(fragment);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stores loaded before the map was ready get their markers here. loadStores adds markers
        // only when googleMap is already set.
        googleMap = map;
        AppSession.configureMap(map, this);
        addStoreMarkers();
        // A tap on empty map clears the selection, hides the store card and shows the my-location
        // button again.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                FilterIcons.currentStore = null;
                rlMyLocation.setVisibility(View.VISIBLE);
                storeContainer.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    /**
     * Searches around the FilterIcons coordinates with distance 0, an empty keyword and no
     * facilities. moveToFirstStore waits for the map to finish loading before animating to the
     * first store. Every call in this file passes false.
     */
    public void loadStores(final boolean moveToFirstStore) {
        showLoadingDialog();
        SearchStoreRequest jsonRequest = new SearchStoreRequest();
        jsonRequest.setLat(FilterIcons.latitude);
        jsonRequest.setLng(FilterIcons.longitude);
        jsonRequest.setDistance(0);
        jsonRequest.setKeyword("");
        jsonRequest.setFacilities(new ArrayList<>());
        ApiManager.getInstance(context).searchStores(jsonRequest, new ApiListener() {
            @Override
            public void response(BaseResponse response, String str) {
                if (response.isValid()) {
                    // The result's default coordinates become the next camera position at zoom 15,
                    // with no tilt or bearing.
                    stores = ((StoreSearchResponse) response).getResult().getData().getStores();
                    cameraPosition = new CameraPosition(new LatLng(((StoreSearchResponse) response).getResult().getData().getDefault_latlng().getLat(), ((StoreSearchResponse) response).getResult().getData().getDefault_latlng().getLnt()), 15.0f, 0.0f, 0.0f);
                    if (googleMap != null) {
                        addStoreMarkers();
                    }
                    if (moveToFirstStore && stores.size() > 0 && googleMap != null) {
                        // The map keeps a single loaded callback, so this replaces one set by
                        // requestCurrentLocation or animateToCurrentLocation.
                        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                            @Override
                            public void onMapLoaded() {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Store.StoreLocation location = stores.get(0).getLocation();
                                        CameraUpdate b = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLng()), 15.0f);
                                        googleMap.animateCamera(b);
                                    }
                                });
                            }
                        });
                    }
                    // The filter-list call is built by hand. ApiConfig carries
                    // StoreFilterResponseHandler, the manager's context and showError true. A
                    // GenericCallback for FilterListResponse receives that config before the
                    // Retrofit call is enqueued. Any exception while building or enqueueing is
                    // only printed.
                    ApiManager apiManager = ApiManager.getInstance(context);
                    StoreFilterResponseHandler handler = new StoreFilterResponseHandler(StoreFragment.this);
                    Objects.requireNonNull(apiManager);
                    ApiConfig config = new ApiConfig();
                    config.listener = handler;
                    config.context = apiManager.context;
                    config.showError = true;
                    try {
                        Call filterListResult = apiManager.apiService.getFilterListResult();
                        BaseCallback callback = new GenericCallback<>(FilterListResponse.class, Boolean.FALSE);
                        callback.config = config;
                        filterListResult.enqueue(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void showMsg(String str) {
                hideLoading();
                ShopUtils.showErrorDialog(getActivity(), str);
            }
        });
    }

    /**
     * googleMap must be non-null here; callers check it or run from onMapReady. Markers carry only
     * a title and a position, which is why onMarkerClick matches stores by coordinates.
     */
    private void addStoreMarkers() {
        for (Store store : stores) {
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
            options.title(store.getTitle());
            options.position(new LatLng(store.getLocation().getLat(), store.getLocation().getLng()));
            googleMap.addMarker(options);
        }
    }

    @OnClick
    public void onClickSearchView() {
        ((MainActivity)getActivity()).addFragment(new StoreKeywordSearchFragment());
    }

    @OnClick
    public void onClickStoreListBtn() {
        StoreListFragment fragment = new StoreListFragment();
        fragment.stores = stores;
        ((MainActivity)getActivity()).replaceFragment(fragment);
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        apiClient.disconnect();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FilterIcons.currentStore = null;
        FilterIcons.latitude = 0.0d;
        FilterIcons.longitude = 0.0d;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        mapView.onPause();
        if (googleMap != null) {
            FilterIcons.currentStore = null;
            cameraPosition = googleMap.getCameraPosition();
        }
    }

    /**
     * Copies the last fix into FilterIcons at once. The self pin is drawn, with the camera
     * animation, only after the map reports it has loaded. If the map is not ready, only the
     * coordinates are stored.
     */
    public void requestCurrentLocation() {
        Location lastKnownLocation = getLastKnownLocation();
        if (lastKnownLocation != null) {
            FilterIcons.latitude = lastKnownLocation.getLatitude();
            FilterIcons.longitude = lastKnownLocation.getLongitude();
            if (googleMap != null) {
                googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        updateMyLocationMarker(true);
                    }
                });
            }
        }
    }

    /**
     * Like requestCurrentLocation, but once the map has loaded it zooms to the device at 15
     * instead of redrawing the pin.
     */
    public void animateToCurrentLocation() {
        Location lastKnownLocation = getLastKnownLocation();
        if (lastKnownLocation != null) {
            FilterIcons.latitude = lastKnownLocation.getLatitude();
            FilterIcons.longitude = lastKnownLocation.getLongitude();
            if (googleMap != null) {
                googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        final CameraUpdate b = CameraUpdateFactory.newLatLngZoom(new LatLng(FilterIcons.latitude, FilterIcons.longitude), 15.0f);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                googleMap.animateCamera(b);
                            }
                        });
                    }
                });
            }
        }
    }
}
