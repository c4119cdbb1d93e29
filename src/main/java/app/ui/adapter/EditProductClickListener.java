/*
 * Handles a tap on the edit area of a type 6 customization row. It calls selectProduct on the
 * adapter's listener, cast to FoodDetailsFragment.ProductActionListener, with the row's id, type
 * and adapter position as foodType. It does nothing while the adapter has no listener.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CartItem;

import co.ralnotra.th.ui.order.FoodDetailsFragment;

public class EditProductClickListener implements View.OnClickListener {
  public final CustomizationAdapter adapter;
  public final CartItem              item;
  public final int                   position;

  public EditProductClickListener(CustomizationAdapter adapter, CartItem item,
                                  int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      String id = item.id;
      int pageType = item.type;
      int foodType = position;
      ((FoodDetailsFragment.ProductActionListener) adapter.listener)
          .selectProduct(id, pageType, foodType);
    }
  }
}
