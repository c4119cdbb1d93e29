/*
 * Connects a HomeFragmentContentLayout to its inflated children. For each of four button ids it
 * looks up the view under source, stores the catering and food-menu buttons in the target's
 * fields, and routes every button's click to target.onViewClicked. A missing id or a view of the
 * wrong class makes the lookup or cast throw at bind time, with the quoted description naming the
 * field or method.
 */
package co.ralnotra.th.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class HomeFragmentContentLayout_ViewBinding implements Unbinder {
	public HomeFragmentContentLayout_ViewBinding(final HomeFragmentContentLayout target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.btn_catering_service, "field 'btnCateringService' and method 'onViewClicked'");
		target.btnCateringService = Utils.castView(view, R.id.btn_catering_service, "field 'btnCateringService'", LinearLayout.class);
		// The debouncing listener ignores further taps until the main thread has run its next
		// queued task, so a fast double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_food_menu, "field 'btnFoodMenu' and method 'onViewClicked'");
		target.btnFoodMenu = Utils.castView(view, R.id.btn_food_menu, "field 'btnFoodMenu'", LinearLayout.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The order and recent-order buttons have no field on the target; only their clicks are
		// wired, and both still land in the same onViewClicked switch.
		view = Utils.findRequiredView(source, R.id.btn_mcdelivery_order, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_recent_order, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
	}
}
