/*
 * Connects IngredientDialog's fields to views of its inflated layout by id, casting each to the
 * field's declared type. It also sends taps on the Done button to onViewClicked.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class IngredientDialog_ViewBinding implements Unbinder {
  /**
   * Each findRequiredView call fails with an error naming the field if the id is absent from the
   * layout, so all four ids must exist there. The Done click goes through a debouncing listener,
   * so a quick double tap does not send the callback twice.
   */
  public IngredientDialog_ViewBinding(IngredientDialog target, View source) {
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.rvIngredient = Utils.castView(Utils.findRequiredView(source, R.id.rv_ingredient, "field 'rvIngredient'"), R.id.rv_ingredient, "field 'rvIngredient'", RecyclerView.class);
    target.tvTotalCost = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_cost, "field 'tvTotalCost'"), R.id.tv_total_cost, "field 'tvTotalCost'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", GeneralButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
