/*
 * Attaches a FoodMenuFragment to its inflated layout by finding each required view by id, casting
 * it to the field's type and storing it on the fragment. The wishlist, cart and search views all
 * send taps to the fragment's single onViewClicked handler, which receives the tapped view. Each
 * tap goes through ButterKnife's debouncing listener, so repeated taps in quick succession do not
 * all reach the handler. findRequiredView throws when an id is absent, so the source view must
 * already hold the full layout.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class FoodMenuFragment_ViewBinding implements Unbinder {
  /**
   * Does nothing, so the fields and click listeners stay attached after unbinding.
   */
  @Override public void unbind() {}

  public FoodMenuFragment_ViewBinding(final FoodMenuFragment target, View source) {
    target.btnLeft = Utils.castView(Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft'"), R.id.btn_left, "field 'btnLeft'", RelativeLayout.class);
    target.rvCategory = Utils.castView(Utils.findRequiredView(source, R.id.rv_category, "field 'rvCategory'"), R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    View view;
    // The wishlist view is both stored as a field and made clickable, so it is looked up once and
    // kept in view for both steps.
    view = Utils.findRequiredView(source, R.id.btn_wishlist, "field 'btnWishlist' and method 'onViewClicked'");
    target.btnWishlist = Utils.castView(view, R.id.btn_wishlist, "field 'btnWishlist'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAppBarCartNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_bar_cart_number, "field 'tvAppBarCartNumber'"), R.id.tv_app_bar_cart_number, "field 'tvAppBarCartNumber'", TextView.class);
    // Cart and search are only made clickable and are not kept as fields, so the same view
    // variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.btn_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
