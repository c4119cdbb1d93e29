/*
 * Fills eleven HomeFragment fields from the inflated home screen. These are the toolbar, the
 * promo, content and privilege panels, the order-status bar with its three text views, the
 * delivery-setting header, and the lucky-draw container and image. Each id is looked up under
 * source as a required view, so a layout without it throws. Each view is cast to the field's
 * class, so the layout must declare that class or a subclass. No click listeners are attached
 * here.
 */
package co.ralnotra.th.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

public class HomeFragment_ViewBinding implements Unbinder {
	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolBar'");
		target.appToolBar = Utils.castView(view, R.id.app_toolbar, "field 'appToolBar'", AppToolbar.class);
		view = Utils.findRequiredView(source, R.id.layout_promo, "field 'layoutPromo'");
		// The three panels are custom views whose constructors inflated and bound their own
		// children when source was inflated, so they are already complete when stored here.
		target.layoutPromo = Utils.castView(view, R.id.layout_promo, "field 'layoutPromo'", HomeFragmentBannerLayout.class);
		view = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
		target.layoutContent = Utils.castView(view, R.id.layout_content, "field 'layoutContent'", HomeFragmentContentLayout.class);
		view = Utils.findRequiredView(source, R.id.layout_privilege, "field 'layoutPrivilege'");
		target.layoutPrivilege = Utils.castView(view, R.id.layout_privilege, "field 'layoutPrivilege'", HomeFragmentPrivilegeLayout.class);
		// The bar and its three text views are stored as separate fields, so the fragment can fill
		// in order status, delivery time and order id without searching inside the bar.
		view = Utils.findRequiredView(source, R.id.order_status_bottom_bar, "field 'orderStatusBottomBar'");
		target.orderStatusBottomBar = Utils.castView(view, R.id.order_status_bottom_bar, "field 'orderStatusBottomBar'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader'");
		target.deliverySettingHeader = Utils.castView(view, R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
		view = Utils.findRequiredView(source, R.id.ll_lucky_draw, "field 'llLuckyDraw'");
		target.llLuckyDraw = Utils.castView(view, R.id.ll_lucky_draw, "field 'llLuckyDraw'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_lucky_draw, "field 'ivLuckyDraw'");
		target.ivLuckyDraw = Utils.castView(view, R.id.iv_lucky_draw, "field 'ivLuckyDraw'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_bottom_order_status, "field 'tvBottomOrderStatus'");
		target.tvBottomOrderStatus = Utils.castView(view, R.id.tv_bottom_order_status, "field 'tvBottomOrderStatus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_bottom_delivery_time, "field 'tvBottomDeliveryTime'");
		target.tvBottomDeliveryTime = Utils.castView(view, R.id.tv_bottom_delivery_time, "field 'tvBottomDeliveryTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_bottom_order_id, "field 'tvBottomOrderId'");
		target.tvBottomOrderId = Utils.castView(view, R.id.tv_bottom_order_id, "field 'tvBottomOrderId'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}
