/*
 * Shows the products of one category as a two-column grid and opens a product's details when one
 * is tapped. initViews parses the category from the "Tab" argument as JSON, takes the products
 * from the shared ShopUtils.productList, and then finds the list whose key matches. On first load
 * it may open a product right away: either a wishlist product passed as JSON for the
 * "favourite_menu" category, or the product whose id arrived in "product_id". openFoodDetails logs
 * an analytics event and replaces the current fragment with a details fragment.
 */
package co.ralnotra.th.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.ProductList;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.ProductAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseFragment;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.JsonHelper;
import app.data.ShopUtils;

import java.util.HashMap;
import java.util.List;

public class FoodListFragment extends BaseFragment {

    @BindView(R.id.rv_delivery_order)
    public RecyclerView rvDeliveryOrder;
    @BindView(R.id.tv_empty_msg)
    public TextView tvEmptyMsg;

    public ProductList.ProductCategory category;
    public ProductList productList;
    public List<ProductList.ProductCategoryItem> categoryItems;

    /**
     * Stays true until an automatic open has happened, so running initViews again, such as on
     * return from details, does not reopen the same product.
     */
    public boolean firstLoad = true;
    /**
     * An empty string means there is no product to open; the field is cleared once its product is
     * found.
     */
    public String productId = "";
    public ProductList.ProductCategoryItem wishlistItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_list;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();

        // With no arguments, category stays null and the whole grid setup below is skipped.
        if (bundle != null) {
            category = JsonHelper.getInstance().fromJson(bundle.getString("Tab"), ProductList.ProductCategory.class);

            productList = ShopUtils.productList;
            if(bundle.containsKey("product_id")) {
                productId = bundle.getString("product_id");
                // The key is removed from the arguments bundle, so a later initViews on the same
                // fragment does not pick up the id again.
                bundle.remove("product_id");
            }
        }

        if (category != null && productList != null) {
            HashMap<String, List<ProductList.ProductCategoryItem>> productItemMap = productList.getProducts();
            // Every key is compared with the category key instead of doing a direct lookup; when
            // none matches, neither the grid nor the empty message is touched.
            for (String key : productItemMap.keySet()) {
                if (category.getKey().equals(key)) {
                    Log.i(tag, "Category: " + category.getKey() + "\nItems: " + JsonHelper.getInstance().toJson(productItemMap.get(key)));
                    categoryItems = productItemMap.get(key);
                    // A non-empty list gets the grid, and an empty one shows the category's empty
                    // message instead.
                    if (categoryItems.size() > 0) {
                        tvEmptyMsg.setVisibility(View.INVISIBLE);
                        BaseRecyclerAdapter adapter = new ProductAdapter(getActivity(), new ItemSelectListener() {
                            @Override
                            public void onItemSelected(Object object) {
                                openFoodDetails((ProductList.ProductCategoryItem) object);
                            }
                        });
                        rvDeliveryOrder.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        adapter.items = categoryItems;
                        rvDeliveryOrder.setAdapter(adapter);

                        if (firstLoad) {
                            if (key.equals("favourite_menu")) {
                                // The wishlist JSON is parsed twice, once to test it and once to
                                // keep it; if the parse gives null, nothing opens and firstLoad
                                // stays true.
                                if (JsonHelper.getInstance().fromJson(bundle.getString("wishlistProduct"),
                                        ProductList.ProductCategoryItem.class) != null) {
                                    firstLoad = false;
                                    wishlistItem = JsonHelper.getInstance().fromJson(bundle.getString("wishlistProduct"),
                                            ProductList.ProductCategoryItem.class);
                                    openFoodDetails(wishlistItem);
                                }
                            } else {
                                // Example: with productId "42", the item whose get_id() is "42"
                                // clears the id, sets firstLoad to false and opens details; with
                                // no match, the id stays set and firstLoad stays true.
                                if(!productId.isEmpty()) {
                                    for(ProductList.ProductCategoryItem item: categoryItems) {
                                        if (item.get_id().equals(productId)) {
                                            productId = "";
                                            firstLoad = false;
                                            openFoodDetails(item);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        tvEmptyMsg.setVisibility(View.VISIBLE);
                        // A null or empty message is shown as blank text.
                        tvEmptyMsg.setText(TextUtils.isEmpty(category.getEmptyRecordMessage()) ? "" : category.getEmptyRecordMessage());
                    }
                }
            }
        }
    }

    /**
     * Logs a "FoodProduct_click" event with the item id, then hands the item straight to a new
     * details fragment in mode 1 and replaces this fragment with it.
     */
    public final void openFoodDetails(ProductList.ProductCategoryItem item) {

        String itemId = item.get_id();
        Bundle params = new Bundle();
        params.putString("item_name", "Food_Product");
        params.putString("item_id", itemId);
        ShopUtils.logAnalyticsEvent("FoodProduct_click", params);
        FoodDetailsFragment detailsFragment = new FoodDetailsFragment();
        detailsFragment.mode = 1;
        detailsFragment.productItem = item;
        ((MainActivity) getActivity()).replaceFragment(detailsFragment);
    }
}
