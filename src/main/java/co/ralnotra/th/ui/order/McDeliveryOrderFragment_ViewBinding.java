/*
 * Connects McDeliveryOrderFragment to its inflated layout: the constructor finds each required
 * view by id, casts it to the field's type and stores it on the fragment, and wires click
 * listeners that forward to the fragment's handlers. It must run after the layout exists, because
 * every lookup is required and fails when an id is missing or has the wrong type. unbind is empty,
 * so fields keep their views afterwards.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class McDeliveryOrderFragment_ViewBinding implements Unbinder {
  /**
   * source is the root of the inflated layout; the quoted descriptions are only used in the error
   * raised when a view is missing or cannot be cast.
   */
  public McDeliveryOrderFragment_ViewBinding(final McDeliveryOrderFragment target, View source) {
    target.tlFoodOrdering = Utils.castView(Utils.findRequiredView(source, R.id.tl_food_ordering, "field 'tlFoodOrdering'"), R.id.tl_food_ordering, "field 'tlFoodOrdering'", SmartTabLayout.class);
    target.vpFoodOrdering = Utils.castView(Utils.findRequiredView(source, R.id.vp_food_ordering, "field 'vpFoodOrdering'"), R.id.vp_food_ordering, "field 'vpFoodOrdering'", ViewPager.class);
    target.tvCartCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_cart_count, "field 'tvCartCount'"), R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.ivDelivery = Utils.castView(Utils.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery'"), R.id.iv_delivery, "field 'ivDelivery'", ImageView.class);
    View view;
    // The header is both a field and a click target, so one lookup serves both; its clicks go to
    // the empty onClickDeliverySetting.
    view = Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader' and method 'onClickDeliverySetting'");
    target.deliverySettingHeader = Utils.castView(view, R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDeliverySetting();
      }
    });
    target.tvAppBarCartNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_bar_cart_number, "field 'tvAppBarCartNumber'"), R.id.tv_app_bar_cart_number, "field 'tvAppBarCartNumber'", TextView.class);
    // The shopping cart bar and the three buttons below all route to onViewClicked, which switches
    // on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "field 'llShoppingCart' and method 'onViewClicked'");
    target.llShoppingCart = Utils.castView(view, R.id.ll_shopping_cart, "field 'llShoppingCart'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCartAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_cart_amount, "field 'tvCartAmount'"), R.id.tv_cart_amount, "field 'tvCartAmount'", TextView.class);
    target.tvDeliveryAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'"), R.id.tv_delivery_address, "field 'tvDeliveryAddress'", CustomTextView.class);
    target.tvDeliveryTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'"), R.id.tv_delivery_time, "field 'tvDeliveryTime'", CustomTextView.class);
    target.ivWishlist = Utils.castView(Utils.findRequiredView(source, R.id.iv_wishlist, "field 'ivWishlist'"), R.id.iv_wishlist, "field 'ivWishlist'", ImageView.class);
    target.rvWishlist = Utils.castView(Utils.findRequiredView(source, R.id.rv_wishlist, "field 'rvWishlist'"), R.id.rv_wishlist, "field 'rvWishlist'", RecyclerView.class);
    // The back, cart and search buttons have no fields; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Leaves fields and listeners in place.
   */
  @Override
  public void unbind() {
  }
}
