/*
 * Shows an address on a Google map so the user can move it into place, then saves the address with
 * the map centre as its coordinates. address, addressMode and addressSavedListener are public
 * fields that this class reads but never assigns. initViews turns the address into latLng,
 * connects a location client and starts the MapView, whose onMapReady callback stores googleMap
 * and centres the camera on latLng. onViewClicked reads the camera target, writes it into the
 * address, serializes the address to JSON and sends it through the add or update API depending on
 * the mode. The response callbacks then navigate back.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import b.g.a.g_2;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.listener.AddressSavedListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.AppSession;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

public class DeliveryAddressMapFragment extends BaseFragment implements OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    GoogleMap.OnMarkerClickListener {
    @BindView(R.id.tv_full_address)
    public CustomTextView tvFullAddress;
    @BindView(R.id.btn_confirm)
    public GeneralButton btnConfirm;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.map_view)
    public MapView mapView;
    /**
     * Null until onMapReady runs. onViewClicked reads the camera from it, so confirming depends on
     * the map having loaded.
     */
    public GoogleMap googleMap;
    public GoogleApiClient googleApiClient;
    /**
     * Starting camera target, built in initViews from address and consumed by onMapReady.
     */
    public LatLng latLng;
    /**
     * Holds the JSON body of the most recent confirm; it is rewritten on each click.
     */
    public String addressJson;
    public Address address;
    public AddressSavedListener addressSavedListener;
    /**
     * Chooses the save request through g_2.a; a value of 0 sends nothing.
     */
    public int addressMode = 2;
    public Context context;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_address_map;
    }
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The map centre becomes the saved position, not a marker or the stored latLng, so panning
        // the map is what moves the address.
        LatLng latLng = googleMap.getCameraPosition().target;
        address.setLat(latLng.latitude);
        address.setLng(latLng.longitude);
        // Serialized after lat and lng are set, so the request carries the new coordinates.
        addressJson = new Gson().toJson(address, Address.class);
        showLoadingDialog();
        if (addressMode != 0) {
            // The mode is mapped by g_2.a before matching. A result of 1 calls addAddress, 0 calls
            // updateAddress, and any other result sends no request.
            switch (g_2.a(addressMode)) {
                case 1:
                    ApiManager.getInstance(context).addAddress(addressJson, new ApiListener() {
                        @Override
                        public void response(BaseResponse result, String errorMessage) {
                            DeliveryAddressMapFragment.this.hideLoading();
                            // The listener is read before the activity check, so a listener
                            // cleared meanwhile selects the other navigation path.
                            AddressSavedListener deliveryListener = DeliveryAddressMapFragment.this.addressSavedListener;
                            ComponentActivity activity = DeliveryAddressMapFragment.this.getActivity();
                            // A null activity means the fragment has been detached by the time the
                            // response arrives, so no navigation is attempted.
                            if (activity == null) {
                                return;
                            }
                            // With a listener, this screen is popped first and the listener is
                            // told afterwards. Without one, the back stack is cleared to a new
                            // ProfileFragment and an AddressFragment is added on top; that path
                            // requires the activity to be a MainActivity, or the casts throw.
                            if (deliveryListener != null) {
                                activity.onBackPressed();
                                DeliveryAddressMapFragment.this.addressSavedListener.onAddressSaved();
                            } else {
                                ((MainActivity) activity).clearBackStackAndReplace(new ProfileFragment());
                                ((MainActivity) DeliveryAddressMapFragment.this.getActivity()).addFragment(new AddressFragment());
                            }
                        }
                        @Override
                        public void showMsg(String msg) {
                        }
                    });
                    break;
                case 0:
                    ApiManager.getInstance(context).updateAddress(addressJson, new ApiListener() {
                        @Override public void response(BaseResponse result, String errorMessage) {
                            ComponentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // Two back presses after an update: one leaves this screen and one
                            // leaves the screen beneath it.
                            activity.onBackPressed();
                            activity.onBackPressed();
                        }
                        @Override
                        public void showMsg(String msg) {
                        }
                    });
            }
        }
    }
    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "My_Address_Delivery_Address");
        context = getContext();
        KeyboardUtils.hideSoftInput(getActivity());
        ((MainActivity) getActivity()).hideBottomNavigation();
        tvFullAddress.setText(ShopUtils.formatAddress(address));
        ivClose.setOnClickListener(view -> getActivity().onBackPressed());
        // Without an address, latLng keeps its earlier value, which is null on first use. That
        // value is what onMapReady passes on.
        if (address != null) {
            latLng = new LatLng(address.getLat(), address.getLng());
        }
        // The client is built only once and reused if initViews runs again, but connect is called
        // every time.
        if (googleApiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
        }
        googleApiClient.connect();
        // bundle is not declared in this class, so it is inherited. MapView must receive onCreate
        // and onResume before getMapAsync, because it does not follow the fragment lifecycle by
        // itself.
        mapView.onCreate(bundle);
        mapView.onResume();
        // onMapReady arrives later, and googleMap stays null until then.
        mapView.getMapAsync(this);
    }
    /**
     * These connection callbacks exist because initViews registers this fragment with the client
     * builder; they take no action.
     */
    @Override public void onConnected(Bundle bundle) {
    }
    @Override public void onConnectionSuspended(int i) {
    }
    @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    }
    /**
     * Returning false leaves marker taps to the map's default handling.
     */
    @Override public boolean onMarkerClick(Marker marker) {
        return false;
    }
    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        AppSession.configureMap(googleMap, this);
        // Centres the camera at zoom 18 on the address without animation, so confirming without
        // panning saves the address's own coordinates.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0F));
        // The empty click listener means tapping the map does not change the saved position; only
        // moving the camera does.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override public void onMapClick(LatLng latLng) {
            }
        });
    }
}
