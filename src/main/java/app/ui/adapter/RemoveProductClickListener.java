/*
 * Handles a tap on a label row of the customization list. It calls selectProduct on the adapter's
 * listener, cast to FoodDetailsFragment.ProductActionListener, with the row's id, type and
 * position as foodType. This is the same call the edit listener makes, and it is skipped when no
 * listener is set.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CartItem;

import co.ralnotra.th.ui.order.FoodDetailsFragment;

public class RemoveProductClickListener implements View.OnClickListener {
  public final CustomizationAdapter adapter;
  public final CartItem              item;
  public final int                   position;

  public RemoveProductClickListener(CustomizationAdapter adapter,
                                    CartItem item, int position) {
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
