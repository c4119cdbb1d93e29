/*
 * Item-select listener that treats the selected object as a product category and asks the menu
 * fragment to open it with the list given at construction and an empty string.
 */
package app.ui.action;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.order.FoodMenuFragment;

import app.listener.ItemSelectListener;

import java.util.List;

public class CategorySelectCallback implements ItemSelectListener {

    public final FoodMenuFragment fragment;
    public final List list;

    @Override
    public void onItemSelected(Object object) {
        // Any object that is not a ProductCategory makes this cast throw.
        ProductList.ProductCategory category = (ProductList.ProductCategory) object;
        this.fragment.openCategory(this.list, category, "");
    }

    public CategorySelectCallback(FoodMenuFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }
}
