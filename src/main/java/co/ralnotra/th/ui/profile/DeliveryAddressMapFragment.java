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

import g.g.b.c.e.h.c_2;
import g.g.b.c.k.b_2;
import g.g.b.c.k.e_2;
import g.g.d.k_2;

/**
 * Map screen for placing a delivery address. On confirm, the coordinates read from the map are
 * written into the address before it is sent.
 */
public class DeliveryAddressMapFragment extends BaseFragment implements e_2,
    c_2.b_2,
    c_2.c_3,
    b_2.e_2 {
    @BindView(R.id.tv_full_address)
    public CustomTextView tvFullAddress;
    @BindView(R.id.btn_confirm)
    public GeneralButton btnConfirm;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.map_view)
    public MapView mapView;
    public b_2 googleMap;
    public c_2 googleApiClient;
    public LatLng latLng;
    public String addressJson;
    public Address address;
    public AddressSavedListener addressSavedListener;
    /**
     * A value of zero makes confirm do nothing. Any other value goes through g_2.a, and only
     * results 1 (add) and 0 (update) send a request.
     */
    public int addressMode = 2;
    public Context context;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_delivery_address_map;
    }
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // googleMap is only set in h. So both the map and address must be non-null by the time
        // confirm is tapped.
        LatLng latLng = googleMap.c().b;
        address.setLat(latLng.b);
        address.setLng(latLng.c);
        // The address is serialized after the new lat/lng is written, so the JSON carries the
        // updated position.
        addressJson = new k_2().h(address, Address.class);
        hideLoadingOnUi();
        if (addressMode != 0) {
            switch (g_2.a(addressMode)) {
                case 1:
                    ApiManager.getInstance(context).addAddress(addressJson, new ApiListener() {
                        @Override
                        public void response(BaseResponse result, String errorMessage) {
                            DeliveryAddressMapFragment.this.hideLoading();
                            AddressSavedListener deliveryListener = DeliveryAddressMapFragment.this.addressSavedListener;
                            ComponentActivity activity = DeliveryAddressMapFragment.this.getActivity();
                            // With a listener set, the screen goes back one step and then notifies
                            // the listener. Without one, the back stack is rebuilt as the profile
                            // screen with the address list on top.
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
                            // Two back presses leave both this map and the screen that opened it.
                            getActivity().onBackPressed();
                            getActivity().onBackPressed();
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
        // value is what h passes on.
        if (address != null) {
            latLng = new LatLng(address.getLat(), address.getLng());
        }
        // The client is built only once and then reused. The connect call on the next line still
        // runs on every initViews.
        if (googleApiClient == null) {
            c_2.a_2 builder = new c_2.a_2(getActivity());
            builder.b(this);
            builder.c(this);
            builder.a(g.g.b.c.j.a_2.c);
            googleApiClient = builder.d();
        }
        googleApiClient.d();
        mapView.b(savedState);
        mapView.c();
        mapView.a(this);
    }
    @Override public void d(Bundle bundle) {
    }
    @Override public void b(int i) {
    }
    @Override public void a(g.g.b.c.e.a_2 connectionResult) {
    }
    @Override public boolean f(g.g.b.c.k.h.b_2 marker) {
        return false;
    }
    /**
     * This is the only place googleMap is assigned. onViewClicked depends on it having run first.
     */
    @Override public void h(b_2 googleMap) {
        this.googleMap = googleMap;
        AppSession.setupMap(googleMap, this);
        googleMap.e(g.g.b.c.e.k.e_2.b(latLng, 18.0F));
        googleMap.f(new b_2.c_2() {
            @Override public void a(LatLng latLng) {
            }
        });
    }
}
