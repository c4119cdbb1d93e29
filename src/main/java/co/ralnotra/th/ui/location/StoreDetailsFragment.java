/*
 * Shows one store: its name, address, distance, phone numbers, opening hours, facility icons,
 * promotions, and a small map that cannot be scrolled, with a marker at the store. The store field
 * has to be set before initViews runs, since that method, both click handlers and the map callback
 * read it. initViews also starts the MapView and requests the map; onMapReady then adds the marker
 * and applies cameraUpdate. The close button goes back through the activity. The direction button
 * launches turn-by-turn navigation to the store's coordinates in the maps app.
 */
package co.ralnotra.th.ui.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Promotion;
import co.ralnotra.th.item.Store;
import co.ralnotra.th.view.CustomTextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.mobile.app.mcdelivery.R;

import app.ui.adapter.PromotionAdapter;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.AppSession;
import app.util.FilterIcons;
import app.util.PhoneNumberSpan;
import app.util.ScreenUtils;

import app.data.ShopUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public class StoreDetailsFragment extends BaseFragment implements OnMapReadyCallback {

	@BindView(R.id.rv_promotion)
	public RecyclerView rvPromotion;
	@BindView(R.id.tv_store_address)
	public CustomTextView tvAddress;
	@BindView(R.id.tv_distance)
	public CustomTextView tvDistance;
	@BindView(R.id.tv_get_direction)
	public CustomTextView tvGetDirection;
	@BindView(R.id.ll_filter)
	public LinearLayout llFilter;
	@BindView(R.id.tv_store_name)
	public TextView tvStoreName;
	@BindView(R.id.tv_phone)
	public CustomTextView tvPhone;
	@BindView(R.id.tv_opening)
	public CustomTextView tvOpening;
	@BindView(R.id.map_view)
	public MapView mapView;
	@BindView(R.id.iv_close)
	public LinearLayout btnClose;

	public Store store;
	public Context context;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_store_details;
	}

	@Override
	public void initViews() {
		// For a store whose id is 42, the screen name becomes Store_Detail_42.
		String screenName = "Store_Detail_%s".replace("%s", store.getId());
		ShopUtils.setCurrentScreen(getActivity(), screenName);

		context = getContext();

		// Moves the close button to the end of its parent's drawing order, so overlapping siblings
		// drawn earlier do not cover it.
		btnClose.bringToFront();

		// The MapView must get onCreate before getMapAsync. onMapReady is called back once the map
		// is ready, after initViews has returned.
		mapView.onCreate(bundle);
		mapView.onResume();
		mapView.getMapAsync(this);

		ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
		// The map takes 30 percent of the screen height, truncated to whole pixels: a 2000 px
		// screen gives 600 px.
		layoutParams.height = (int) (ScreenUtils.screenHeight * 0.3);

		tvStoreName.setText(store.getTitle());
		tvAddress.setText(store.getLocation().getAddress());

		// Without fine-location permission the distance is left blank rather than formatted.
		if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
				PackageManager.PERMISSION_GRANTED) {
			tvDistance.setText("");
		} else {
			tvDistance.setText(ScreenUtils.formatDistance(context, store.getLocation().getDistance()));
		}

		String cn = store.getContentNumber();
		int color = getContext().getResources().getColor(R.color.grey29);
		// Numbers arrive comma-separated, and each gets its own PhoneNumberSpan over exactly its
		// characters. For 0212,0345 the spans cover 0 to 4 and 5 to 9, and the text reads
		// 0212,0345 once the extra comma is deleted. An empty string splits into one empty entry,
		// so the text ends up empty.
		String[] phones = cn.split(",");
		SpannableStringBuilder builder = new SpannableStringBuilder("");
		for (String phone : phones) {
			builder.append(phone);
			// EXCLUSIVE_EXCLUSIVE keeps the comma appended next from being pulled into the span.
			builder.setSpan(new PhoneNumberSpan(phone, color), builder.length() - phone.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(",");
		}
		// drop the trailing separator
		builder.delete(builder.length() - 1, builder.length());
		// LinkMovementMethod routes taps on the text to any clickable spans it holds; without it,
		// the spans do not react to touch.
		tvPhone.setMovementMethod(LinkMovementMethod.getInstance());
		tvPhone.setText(builder);

		tvOpening.setText(store.getOpeningHour());

		FilterIcons.showFacilityIcons(context, llFilter, store);

		// A vertical list with nested scrolling turned off, so it does not take part in nested
		// scroll handling with a scrolling parent.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		rvPromotion.setLayoutManager(linearLayoutManager);
		rvPromotion.setNestedScrollingEnabled(false);
		PromotionAdapter promotionAdapter = new PromotionAdapter(context, new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position, Object item) {
				Promotion promotion = (Promotion) item;
			}
		});
		// Items are set before setAdapter so the list has its data when the adapter is attached.
		promotionAdapter.items = store.getPromotions();
		rvPromotion.setAdapter(promotionAdapter);
	}

	@OnClick
	public void onClickCloseBtn() {
		// Closing acts like the back key, leaving it to the activity to pop this fragment or
		// finish.
		getActivity().onBackPressed();
	}

	@OnClick
	public void onClickGetDirection() {
		// With lat 13.75 and lng 100.5 the uri is google.navigation:q=13.75,100.5, and setPackage
		// limits the intent to the maps app alone.
		String uri = "google.navigation:q=" + store.getLocation().getLat() + "," + store.getLocation().getLng();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setPackage("com.google.android.apps.maps");
		startActivity(intent);
	}

	@Override
	public void onMapReady(GoogleMap map) {
		// Shared map setup runs first, so the marker and the gesture setting below are applied on
		// top of it.
		AppSession.configureMap(map, null);

		UiSettings settings = map.getUiSettings();

		// With scroll gestures off, the map stays on the store.
		settings.setScrollGesturesEnabled(false);
		LatLng location = new LatLng(store.getLocation().getLat(), store.getLocation().getLng());
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
		markerOptions.position(location);
		map.addMarker(markerOptions);
		// The camera moves only once the map is ready, using whatever cameraUpdate holds at that
		// moment.
		map.moveCamera(cameraUpdate);
	}

	/**
	 * This field is read in onMapReady, so it has to be assigned before the map callback arrives.
	 */
	public CameraUpdate cameraUpdate;
}
