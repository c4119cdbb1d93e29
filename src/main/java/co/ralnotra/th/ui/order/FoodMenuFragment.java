/*
 * Shows the food categories as a two-column grid and sends the user on to a category, the
 * wishlist, the cart or search. initViews reads the cart count and product data from ShopUtils and
 * sets a back handler on the host activity. It may then jump straight into a category: the one
 * named by the CATEGORY_KEY argument, or the "promotion" category when a static pending flag on
 * the order fragment class is set and a food id is selected. AppSession.rememberDefault is shared
 * state: it is set false here and set true again on detach, on each navigation this class starts,
 * and on a back press with an empty cart. Back with items in the cart asks through a dialog
 * instead of leaving.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.ProductList;

import com.mobile.app.mcdelivery.R;

import app.ui.base.BaseActivity;
import app.ui.adapter.ProductCategoryAdapter;
import app.listener.ActionListener;
import app.ui.BaseFragment;
import app.ui.action.CategorySelectCallback;
import app.ui.action.CheckoutRecommendationAction;
import app.ui.action.EmptyMenuAction;
import app.util.AppSession;
import app.util.JsonHelper;
import app.ui.common.UniformSpacingDecoration;
import app.data.ShopUtils;

import java.util.List;

public class FoodMenuFragment extends BaseFragment {

    @BindView(R.id.btn_left)
    public RelativeLayout btnLeft;
    @BindView(R.id.tv_app_bar_cart_number)
    public TextView tvAppBarCartNumber;
    @BindView(R.id.btn_wishlist)
    public LinearLayout btnWishlist;
    @BindView(R.id.rv_category)
    public RecyclerView rvCategory;

    public Context context;
    /**
     * This empty instance is replaced in initViews by the shared ShopUtils.productList.
     */
    public ProductList productList = new ProductList();
    /**
     * Set by whoever creates the fragment; together with firstLoad it makes initViews open the
     * wishlist once and include wishlistItem in that request.
     */
    public boolean needsWishlistRefresh;
    public boolean firstLoad = true;
    public ProductList.ProductCategoryItem wishlistItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_menu;
    }

    @Override
    public void onDetach() {
        // Detaching also resets the flag, which covers exits that do not go through this class's
        // own navigation methods.
        AppSession.rememberDefault = true;
        super.onDetach();
    }

    @Override
    public void initViews() {
        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Order_Category");
        context = getContext();

        // The wishlist button is hidden here and shown again once the grid is set up, both within
        // this same call.
        btnWishlist.setVisibility(View.GONE);

        // Setup cart item count
        tvAppBarCartNumber.setVisibility(ShopUtils.getCartItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The badge is visible only for a positive count; a count of zero leaves it invisible,
        // though its text is still set to "0".
        tvAppBarCartNumber.setText(String.valueOf(ShopUtils.getCartItemCount()));
        productList = ShopUtils.productList;
        // The same list instance goes to both the adapter and CategorySelectCallback, so positions
        // in the grid match positions in the callback's list.
        List<ProductList.ProductCategory> productCategories = productList.getCategories();

        ProductCategoryAdapter adapter = new ProductCategoryAdapter(context);
        UniformSpacingDecoration addContentSpaceDecorator1 = new UniformSpacingDecoration(context, R.dimen.padding_global_padding_half);
        rvCategory.addItemDecoration(addContentSpaceDecorator1);
        rvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.items = productCategories;
        adapter.listener = new CategorySelectCallback(this, productCategories);
        rvCategory.setAdapter(adapter);

        btnWishlist.setVisibility(View.VISIBLE);
        // The toolbar's left button and the activity's back handler both go through
        // handleBackPressed, so they behave the same way.
        btnLeft.setOnClickListener((v) -> {
            handleBackPressed(this);
        });
        // Back confirmation stays armed only while this menu is showing. Every navigation away
        // sets rememberDefault true first.
        AppSession.rememberDefault = false;
        ((BaseActivity) getActivity()).backPressHandler = new ActionListener() {
            @Override
            public void onAction() {
                handleBackPressed(FoodMenuFragment.this);
            }
        };


        // This is a one-time jump. openWishlist is called before the flags are cleared, because it
        // checks that both are true before adding the wishlist product; once both are cleared, it
        // never runs again.
        if (firstLoad && needsWishlistRefresh) {
            openWishlist();
            firstLoad = false;
            needsWishlistRefresh = false;
        }


        // The category is matched by key. On a match it opens with the given product id, or ""
        // when none is given, and both keys are removed so a later initViews does not reopen it;
        // with no match, the keys stay in place.
        if (getArguments() != null) {
            if (getArguments().containsKey("CATEGORY_KEY")) {
                String category = getArguments().getString("CATEGORY_KEY");
                String productId = getArguments().getString("PRODUCT_ID", "");

                for (ProductList.ProductCategory prodCat : productList.getCategories()) {
                    if (category.equals(prodCat.getKey())) {
                        openCategory(productList.getCategories(), prodCat, productId);
                        getArguments().remove("CATEGORY_KEY");
                        getArguments().remove("PRODUCT_ID");
                        break;
                    }
                }
            }
        }

        // Example: with the pending flag set and a selected id present, every category whose key
        // equals "promotion" in any letter case opens without a product id; nothing in this class
        // clears the flag.
        if (McDeliveryOrderFragment.pendingFoodOpen) {
            for (ProductList.ProductCategory prodCat : productList.getCategories()) {
                if (prodCat.getKey().equalsIgnoreCase("promotion")) {
                    if (McDeliveryOrderFragment.selectedFoodId != null) {
                        openCategory(productList.getCategories(), prodCat, "");
                    }
                }
            }
        }
    }

    /**
     * This method is static and takes the fragment, so the lambda and the anonymous back handler
     * share it. With items in the cart, it shows a dialog that pairs the cancel label with
     * EmptyMenuAction and the OK label with CheckoutRecommendationAction, and leaves the flag
     * unchanged. With an empty cart, it sets the flag and then calls the activity's back.
     */
    public static void handleBackPressed(FoodMenuFragment fragment) {
        if (ShopUtils.getCartItemCount() > 0) {
            ShopUtils.showDialogNoTitle(fragment.getActivity(),
                    fragment.context.getString(R.string.food_menu_clear_cart_message),
                    fragment.context.getString(R.string.btn_cancel),
                    new EmptyMenuAction(fragment),
                    fragment.context.getString(R.string.btn_ok),
                    new CheckoutRecommendationAction(fragment));
        } else {
            // The flag is set before calling the activity's back, so it is already true when that
            // back handling runs.
            AppSession.rememberDefault = true;
            fragment.getActivity().onBackPressed();
        }
    }

    @OnClick({
            R.id.btn_cart,
            R.id.btn_search,
            R.id.btn_wishlist
    })
    public void onViewClicked(View view) {
        // The flag is set before the switch, so each of the three buttons counts as leaving;
        // openWishlist sets it again.
        AppSession.rememberDefault = true;
        switch (view.getId()) {
            case R.id.btn_cart:
                ((MainActivity) getActivity()).addFragment((BaseFragment) new McDeliveryCartFragment());
                break;
            case R.id.btn_search:
                ((MainActivity) getActivity()).addFragment((BaseFragment) new ProductSearchFragment());
                break;
            case R.id.btn_wishlist:
                openWishlist();
                break;
        }
    }

    /**
     * Unlike openCategory, this passes "selected_category" as the plain key "favourite_menu"
     * rather than as category JSON, along with the full category list as JSON. The wishlist
     * product is added only while both flags are true, which holds until initViews clears them
     * right after its own call.
     */
    public final void openWishlist() {
        AppSession.rememberDefault = true;
        Fragment fragment = new McDeliveryOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_category", "favourite_menu");
        bundle.putString("tabList", JsonHelper.getInstance().toJson(productList.getCategories()));
        if (needsWishlistRefresh && firstLoad) {
            bundle.putString("wishlistProduct", JsonHelper.getInstance().toJson(wishlistItem));
        }
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).addFragment(fragment);
    }

    /**
     * Logs a "FoodCatgory_click" event with the category id, then adds an order fragment carrying
     * the selected category and the full category list as JSON. "product_id" is put in only when
     * it is non-empty, so an absent key means there is no product to open.
     */
    public final void openCategory(List<ProductList.ProductCategory> productCategories, ProductList.ProductCategory selectedCategory, String productId) {

        String itemId = selectedCategory.getId();
        Bundle params = new Bundle();
        params.putString("item_name", "Food_Category");
        params.putString("item_id", itemId);
        ShopUtils.logAnalyticsEvent("FoodCatgory_click", params);

        AppSession.rememberDefault = true;
        Fragment fragment = new McDeliveryOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("selected_category", JsonHelper.getInstance().toJson(selectedCategory));
        bundle.putString("tabList", JsonHelper.getInstance().toJson(productCategories));
        if(!productId.isEmpty()) bundle.putString("product_id", productId);
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).addFragment(fragment);
    }

}
