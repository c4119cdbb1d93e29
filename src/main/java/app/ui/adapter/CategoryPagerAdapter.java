/*
 * Builds one FoodListFragment page per category of the shared product list. Each page gets its
 * category as JSON under "Tab", plus the wishlist product and the product id when they are
 * present.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.data.ShopUtils;
import app.util.JsonHelper;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.order.FoodListFragment;

public class CategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public ProductList.ProductCategoryItem wishlistProduct;

    /**
     * Holds the list that ShopUtils.productList refers to when the adapter is created; it must not
     * be null, as getCount reads it directly.
     */
    public ProductList productList = ShopUtils.productList;

    public String productId;

    public CategoryPagerAdapter(androidx.fragment.app.FragmentManager fm, Context context, String productId) {
        super(fm);
        this.productId = productId;
    }

    @Override
    public int getCount() {
        if (productList.getCategories() == null) {
            return 0;
        }
        return productList.getCategories().size();
    }

    @Override
    public int getItemPosition(Object obj) {
        // Pages are always recreated
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return productList.getCategories().get(position).getLabel();
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = new Bundle();
        args.putString("Tab", JsonHelper.getInstance().toJson(productList.getCategories().get(position)));
        if (wishlistProduct != null) {
            args.putString("wishlistProduct", JsonHelper.getInstance().toJson(wishlistProduct));
        }
        // productId must be non-null, since isEmpty is called on it; an empty string leaves out
        // the product_id argument.
        if (!productId.isEmpty()) {
            args.putString("product_id", productId);
        }

        Fragment fragment = new FoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
