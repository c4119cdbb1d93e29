/*
 * Forwards a tap on a product category tile to the owning adapter's listener field, passing the
 * category bound with the tile. Nothing happens while that listener is null.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.ProductList;

public class CategoryClickListener implements View.OnClickListener {
  public final ProductCategoryAdapter      adapter;
  public final ProductList.ProductCategory category;

  public CategoryClickListener(ProductCategoryAdapter adapter,
                               ProductList.ProductCategory category) {
    this.adapter = adapter;
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    if (adapter.listener != null) {
      adapter.listener.onItemSelected(category);
    }
  }
}
