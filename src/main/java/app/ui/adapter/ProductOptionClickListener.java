/*
 * Click handler for an option row. It makes the clicked option the only selected one in its
 * adapter, tells the adapter's selectListener and redraws the list.
 */
package app.ui.adapter;

import java.util.List;
import android.view.View;

import co.ralnotra.th.item.ProductList;

public class ProductOptionClickListener implements View.OnClickListener {
    public final ProductOptionAdapter adapter;
    public final ProductList.ProductCategoryItem.ProductOption option;

    public ProductOptionClickListener(ProductOptionAdapter adapter, ProductList.ProductCategoryItem.ProductOption option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // Clearing every option first leaves at most one selected. Each element of adapter.items
        // must be a ProductOption, or this loop throws ClassCastException.
        for (ProductList.ProductCategoryItem.ProductOption optionOther : (List<ProductList.ProductCategoryItem.ProductOption>) adapter.items) {
            optionOther.setSelected(false);
        }
        // The loop has just cleared this flag, so an option that is in adapter.items always ends
        // up selected here.
        option.setSelected(!option.isSelected());

        // selectListener may be null; the list is refreshed either way.
        if (adapter.selectListener != null) {
            adapter.selectListener.onItemSelected(option);
        }
        // A full refresh is needed because any row may have been deselected by the loop.
        adapter.notifyDataSetChanged();
    }
}
