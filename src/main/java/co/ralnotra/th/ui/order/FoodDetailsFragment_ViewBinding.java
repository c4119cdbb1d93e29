/*
 * Wires the product details screen's views into FoodDetailsFragment. Each field is found by id
 * under the source view and cast to its declared type, and the binding throws with the field name
 * if the id is absent or the type differs. Three clickable views also get debounced listeners that
 * forward to the target's decrease-quantity, increase-quantity and add-to-cart handlers. All
 * lookups happen in the constructor, so every field is set as soon as the binding object exists.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.FoodSelectItem;

import com.mobile.app.mcdelivery.R;

public class FoodDetailsFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  /**
   * target is final because the anonymous listeners below capture it and call back into it on each
   * click.
   */
  public FoodDetailsFragment_ViewBinding(final FoodDetailsFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.llFoodMain = Utils.castView(Utils.findRequiredView(source, R.id.ll_food_main, "field 'llFoodMain'"), R.id.ll_food_main, "field 'llFoodMain'", LinearLayout.class);
    target.llSize = Utils.castView(Utils.findRequiredView(source, R.id.ll_size, "field 'llSize'"), R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.rvSize = Utils.castView(Utils.findRequiredView(source, R.id.rv_size, "field 'rvSize'"), R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    target.llAddOn = Utils.castView(Utils.findRequiredView(source, R.id.ll_add_on, "field 'llAddOn'"), R.id.ll_add_on, "field 'llAddOn'", LinearLayout.class);
    target.rvAddOn = Utils.castView(Utils.findRequiredView(source, R.id.rv_add_on, "field 'rvAddOn'"), R.id.rv_add_on, "field 'rvAddOn'", RecyclerView.class);
    // Both selection views are only assigned here; which of the two is active is decided by the
    // fragment.
    target.foodSingle = Utils.castView(Utils.findRequiredView(source, R.id.food_single, "field 'foodSingle'"), R.id.food_single, "field 'foodSingle'", FoodSelectItem.class);
    target.foodSet = Utils.castView(Utils.findRequiredView(source, R.id.food_set, "field 'foodSet'"), R.id.food_set, "field 'foodSet'", FoodSelectItem.class);
    target.llCustomization = Utils.castView(Utils.findRequiredView(source, R.id.ll_customization, "field 'llCustomization'"), R.id.ll_customization, "field 'llCustomization'", LinearLayout.class);
    target.rvCustomization = Utils.castView(Utils.findRequiredView(source, R.id.rv_customization, "field 'rvCustomization'"), R.id.rv_customization, "field 'rvCustomization'", RecyclerView.class);
    target.llCustomizationData = Utils.castView(Utils.findRequiredView(source, R.id.ll_customization_data, "field 'llCustomizationData'"), R.id.ll_customization_data, "field 'llCustomizationData'", LinearLayout.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvQuantity = Utils.castView(Utils.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'"), R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.ivFood = Utils.castView(Utils.findRequiredView(source, R.id.iv_food, "field 'ivFood'"), R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvFoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'"), R.id.tv_food_name, "field 'tvFoodName'", CustomTextView.class);
    target.tvFoodDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_food_description, "field 'tvFoodDescription'"), R.id.tv_food_description, "field 'tvFoodDescription'", CustomTextView.class);
    // view is reused for the three clickable ids. Each one is looked up once, stored in its field
    // and then given its listener, so a field and its listener always refer to the same view.
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onClickRemoveQuantity'");
    target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", ImageButton.class);
    // DebouncingOnClickListener ignores further clicks until an accepted click has been handled,
    // so a quick double tap on remove reaches onClickRemoveQuantity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickRemoveQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClickAddQuantity'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    // Debounced the same way as remove, so a rapid double tap raises the quantity by a single
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAddQuantity();
      }
    });
    target.tvAddToCart = Utils.castView(Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart'"), R.id.tv_add_to_cart, "field 'tvAddToCart'", CustomTextView.class);
    // The add-to-cart target is a RelativeLayout, not a button, while its label is the separate
    // tvAddToCart view bound just above.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onClickAddToCart'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAddToCart();
      }
    });
    // rlBottom is cast to LinearLayout, so the layout must declare this id as a LinearLayout or
    // binding throws ClassCastException.
    target.rlBottom = Utils.castView(Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.etRemark = Utils.castView(Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark'"), R.id.et_remark, "field 'etRemark'", EditText.class);
  }
}
