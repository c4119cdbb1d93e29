/*
 * Connects a StoreDetailsFragment to its inflated views. Ten required views are looked up under
 * source, cast to each field's declared class and stored on the target, and two of them also get
 * click listeners. The close view calls onClickCloseBtn and the get-direction view calls
 * onClickGetDirection. A missing id or a wrong view class throws at bind time, naming the field
 * from the quoted description.
 */
package co.ralnotra.th.ui.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;

import com.google.android.gms.maps.MapView;
import com.mobile.app.mcdelivery.R;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
	public StoreDetailsFragment_ViewBinding(final StoreDetailsFragment target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.iv_close, "field 'btnClose' and method 'onClickCloseBtn'");
		// iv_close is cast to LinearLayout, so the layout must declare that element as a
		// LinearLayout or a subclass despite its image-style id.
		target.btnClose = Utils.castView(view, R.id.iv_close, "field 'btnClose'", LinearLayout.class);
		// The debouncing listener ignores repeat taps until the main thread runs its next queued
		// task, so a quick double tap triggers the close only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickCloseBtn();
			}
		});
		view = Utils.findRequiredView(source, R.id.map_view, "field 'mapView'");
		target.mapView = Utils.castView(view, R.id.map_view, "field 'mapView'", MapView.class);
		view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
		target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
		target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.rv_promotion, "field 'rvPromotion'");
		target.rvPromotion = Utils.castView(view, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_store_address, "field 'tvAddress'");
		target.tvAddress = Utils.castView(view, R.id.tv_store_address, "field 'tvAddress'", CustomTextView.class);
		view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
		target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", CustomTextView.class);
		view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", CustomTextView.class);
		view = Utils.findRequiredView(source, R.id.tv_opening, "field 'tvOpening'");
		target.tvOpening = Utils.castView(view, R.id.tv_opening, "field 'tvOpening'", CustomTextView.class);
		view = Utils.findRequiredView(source, R.id.tv_get_direction, "field 'tvGetDirection' and method 'onClickGetDirection'");
		target.tvGetDirection = Utils.castView(view, R.id.tv_get_direction, "field 'tvGetDirection'", CustomTextView.class);
		// The handler ignores the tapped view and calls onClickGetDirection once for each
		// debounced tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickGetDirection();
			}
		});
	}

	@Override
	public void unbind() {
	}
}
