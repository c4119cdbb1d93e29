/*
 * Shows a map centred on the tax address so the location can be adjusted, then saves the address
 * to the server. initViews displays the formatted address and takes latLng from it. It then builds
 * and connects a location-enabled GoogleApiClient and drives the MapView through onCreate,
 * onResume and getMapAsync. onMapReady stores the map and moves the camera there. On confirm,
 * onViewClicked takes the camera centre as the final coordinates, serialises the address with Gson
 * and, by mode, sends an update or an add request whose callback navigates away.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import b.g.a.g_2;
import androidx.lifecycle.ViewModelProvider;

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
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.util.AppSession;
import app.viewmodel.PaymentViewModel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

/**
 * Registered as the map-ready, connection and marker callback. The three connection callbacks are
 * empty, so the client's connection state has no effect on this screen.
 */
public class TaxAddressMapFragment extends BaseFragment implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener {
    @BindView(R.id.tv_full_address) public CustomTextView tvFullAddress;
    @BindView(R.id.btn_confirm) public GeneralButton btnConfirm;
    @BindView(R.id.iv_close) public ImageView ivClose;
    @BindView(R.id.map_view) public MapView mapView;
    /**
     * Null until onMapReady; onViewClicked reads the camera position from it.
     */
    public GoogleMap googleMap;
    public GoogleApiClient apiClient;
    public PaymentViewModel viewModel;
    /**
     * Holds the last request body built in onViewClicked.
     */
    public String json;
    public LatLng latLng;
    public Address address;
    public Context context;

    //mode == 1 (Edit), mode == 2 (Add)
    public int mode;

    @Override
    public void initViews() {
        context = getContext();

        // Closes any soft keyboard still showing on the activity.
        KeyboardUtils.hideSoftInput(getActivity());

        tvFullAddress.setText(ShopUtils.formatAddress(address));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // latLng is set only when address is non-null. onMapReady centres the camera on it.
        if (address != null) {
            latLng = new LatLng(address.getLat(), address.getLng());
        }
        // The client is built once and kept across initViews calls. apiClient.connect() below still runs
        // on every call.
        if (apiClient == null) {

            //Map Config
            GoogleApiClient.Builder build = new GoogleApiClient.Builder(getActivity());
            build.addConnectionCallbacks(this);
            build.addOnConnectionFailedListener(this);
            build.addApi(LocationServices.API);

            this.apiClient = build.build();
        }

        this.apiClient.connect();
        // A MapView must receive its host's lifecycle calls. onCreate and onResume are forwarded
        // before getMapAsync, which later calls onMapReady with the map.
        this.mapView.onCreate(bundle);
        this.mapView.onResume();
        this.mapView.getMapAsync(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_address_map;
    }

    /**
     * Returning false keeps the map's default marker tap behaviour of centring on the marker and
     * opening its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        AppSession.configureMap(googleMap, this);

        // Zoom 18 is close street level, centred on the latLng taken from address in initViews.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));

        // Map taps do nothing; the location is chosen by panning, since confirm uses the camera
        // centre.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

            }
        });
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    /**
     * The chosen point is the camera centre, so panning the map replaces the coordinates that came
     * in with the address before it is serialised.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {

        LatLng latLng = googleMap.getCameraPosition().target;

        //Set latitude & longitude
        address.setLat(latLng.latitude);
        address.setLng(latLng.longitude);

        // Gson serialises the whole Address, including the coordinates just set, into the request
        // body.
        json = new com.google.gson.Gson().toJson(address, Address.class);

        showLoadingDialog();

        // When mode is 0, the int default, neither request is sent.
        if(mode != 0) {

            // Case 0 of the g_2.a(mode) switch updates an existing tax address; case 1 adds a new
            // one.
            switch (g_2.a(mode)) {
                case 0:
                    ApiManager.getInstance(context).updateTaxAddress(json, new ApiListener() {
                        @Override
                        public void response(BaseResponse response, String msg) {
                            // The callback may arrive after the fragment is detached; with no
                            // activity nothing more is done.
                            if (getActivity() == null) {
                                return;
                            }
                            // Two back steps leave this screen and the one before it.
                            getActivity().onBackPressed();
                            getActivity().onBackPressed();
                        }

                        @Override
                        public void showMsg(String msg) {

                        }

                    });
                    break;

                case 1:
                    ApiManager.getInstance(context).addTaxAddress(json, new ApiListener() {
                        @Override
                        public void response(BaseResponse response, String msg) {
                            hideLoading();
                            if (getActivity() == null) {
                                return;
                            }
                            // With no fragment tagged PaymentFragment, ProfileFragment replaces
                            // the current fragment and AddressFragment is added over it.
                            if(getActivity().getSupportFragmentManager().findFragmentByTag("PaymentFragment") == null) {
                                ((MainActivity) getActivity()).replaceFragment(new ProfileFragment());
                                ((MainActivity) getActivity()).addFragment(new AddressFragment());
                            } else {
                                // Otherwise the saved address is posted to the activity-scoped
                                // PaymentViewModel, where observers sharing that activity receive
                                // it. Three back steps then leave this screen and the two before
                                // it.
                                viewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);
                                viewModel.address.setValue(address);
                                getActivity().onBackPressed();
                                getActivity().onBackPressed();
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void showMsg(String msg) {

                        }

                    });
                    break;
            }

        }
    }
}
