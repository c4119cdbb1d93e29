/*
 * Click handler for a product card. It passes its captured item to the adapter's
 * itemSelectListener, which must be non-null when a click arrives.
 */
package app.ui.adapter;

import android.view.View;

import co.ralnotra.th.item.ProductList;

public class ProductItemClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductList.ProductCategoryItem item;

    public ProductItemClickListener(ProductAdapter adapter, ProductList.ProductCategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.itemSelectListener.onItemSelected(item);
    }
}
