/*
 * Shows the delivery menu as one ViewPager page per product category, with a SmartTabLayout strip
 * above it, a cart badge and a delivery address header. initViews reads the chosen category, tab
 * list and wishlist product from the arguments, takes the shared ShopUtils.productList, appends a
 * favourite category and builds the pager. It then acts on static flags that carry a pending
 * promotion jump or food detail across fragment instances. onStop removes the favourite category
 * from the shared list and onResume adds it back, so the list carries it while this screen is
 * started. fetchDeliveryProducts replaces the list from the server and rebuilds the pager at
 * currentPage.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.Favourite;
import co.ralnotra.th.item.ProductList.ProductCategory;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ProductListResponse;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.mobile.app.mcdelivery.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.data.ShopUtils;
import app.listener.DismissListener;
import app.listener.ItemSelectListener;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.ui.BaseFragment;
import app.ui.action.CartRefreshTask;
import app.ui.adapter.CategoryPagerAdapter;
import app.util.JsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class McDeliveryOrderFragment extends BaseFragment {
    //region Property
    @BindView(R.id.tl_food_ordering)
    public SmartTabLayout tlFoodOrdering;
    @BindView(R.id.vp_food_ordering)
    public ViewPager vpFoodOrdering;
    @BindView(R.id.tv_cart_count)
    public TextView tvCartCount;
    @BindView(R.id.iv_delivery)
    public ImageView ivDelivery;
    @BindView(R.id.delivery_setting_header)
    public DeliverySettingHeader deliverySettingHeader;
    @BindView(R.id.tv_app_bar_cart_number)
    public TextView tvAppBarCartNumber;
    @BindView(R.id.ll_shopping_cart)
    public LinearLayout llShoppingCart;
    @BindView(R.id.tv_cart_amount)
    public TextView tvCartAmount;
    @BindView(R.id.tv_delivery_address)
    public CustomTextView tvDeliveryAddress;
    @BindView(R.id.tv_delivery_time)
    public CustomTextView tvDeliveryTime;
    @BindView(R.id.iv_wishlist)
    public ImageView ivWishlist;
    @BindView(R.id.rv_wishlist)
    public RecyclerView rvWishlist;

    /**
     * Product id from the arguments, handed to every new CategoryPagerAdapter; stays empty when no
     * product_id was passed.
     */
    public String productId = "";
    public ProductCategory selectedCategory;
    /**
     * Parsed from the wishlistProduct argument and given to the adapter only by the first
     * setupViewPager call that finds it non-null.
     */
    public ProductList.ProductCategoryItem wishlistItem;
    public List<ProductCategory> categories = new ArrayList<>();
    public CategoryPagerAdapter categoryAdapter;
    /**
     * After initViews this is the same object as ShopUtils.productList, so changes to its
     * categories or products map are seen there too.
     */
    public ProductList productList = new ProductList();

    public int cartCount;
    public Context context;
    /**
     * Index of the last selected page, written by onPageSelected and reapplied after each pager
     * rebuild.
     */
    public int currentPage = 0;
    /**
     * Stays true until a delayed jump to the selected category or the last page has run; while
     * true, setupViewPager schedules that jump instead of restoring currentPage.
     */
    public boolean scrollToSelected = true;
    /**
     * Pixels by which the tab content is wider than the strip; 0 until measured, and the wishlist
     * shortcut is only toggled when it is positive.
     */
    public int tabScrollOffset;
    /**
     * Cleared once a wishlist product has been handed to the adapter; every later rebuild clears
     * the adapter's wishlist product instead.
     */
    public boolean firstLoad = true;
    /**
     * Cart count seen at the last badge update; 0 marks an empty cart so the next non-empty update
     * can detect the step from empty.
     */
    public int lastCartCount = ShopUtils.getCartItemCount();

    /**
     * Static so they outlive this instance: a pending food id opens its details in the next
     * initViews, and pendingPromotionScroll makes the next initViews jump to the promotion tab.
     */
    public static String selectedFoodId;
    public static boolean pendingFoodOpen;
    public static boolean pendingPromotionScroll;
    /**
     * Set outside this fragment; onResume refetches products while it is true and
     * fetchDeliveryProducts clears it.
     */
    public static boolean needsReload = false;
    //endregion

    //region Override
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mcdelivery_order;
    }

    @Override
    public void initViews() {
        context = getContext();
        categories.clear();
        Bundle b = getArguments();
        if(b != null) {
            // The favourite_menu value parses no category, leaving selectedCategory null, so
            // setupViewPager later jumps to the last page, where the favourite category is
            // appended.
            if(!b.getString("selected_category").equals("favourite_menu")) {
                selectedCategory = JsonHelper.getInstance().fromJson(b.getString("selected_category"), ProductCategory.class);

            }
            if(b.containsKey("product_id")) {
                productId = b.getString("product_id");
                // Removed from the arguments so a later initViews on the same Bundle, such as
                // after the view is recreated, does not reuse the product id.
                b.remove("product_id");
            }
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // ProductCategory objects instead of plain maps.
            Type tabListType = new TypeToken<ArrayList<ProductCategory>>() {}.getType();
            categories = JsonHelper.gson.fromJson(b.getString("tabList"), tabListType);
            wishlistItem = JsonHelper.getInstance().fromJson(b.getString("wishlistProduct"), ProductList.ProductCategoryItem.class);
        }
        ivWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Targets the last page, which is the favourite category when
                // ensureFavouriteCategory appended it.
                vpFoodOrdering.setCurrentItem(productList.getCategories().size() - 1);
            }
        });

        productList = ShopUtils.productList;

        // The favourite category must be in the list before the adapter is built, or it gets no
        // page.
        ensureFavouriteCategory();
        setupViewPager();
        vpFoodOrdering.setCurrentItem(currentPage);

        updateCartBadge();

        deliverySettingHeader.setListener(data -> {
            Address address = (Address) data;
            Log.i(tag, address.getAddress_name());
            tvDeliveryAddress.setText(address.getAddress_name());
        });

        // Both flags are cleared first so this jump runs once. It is posted after the 100 ms jumps
        // setupViewPager may have posted, so with equal delays it runs after them and its page
        // wins.
        if(pendingPromotionScroll) {
            pendingFoodOpen = false;
            pendingPromotionScroll = false;
            ProductList.ProductCategory promotionCategory = new ProductList.ProductCategory();
            // No break, so when several keys match promotion, ignoring case, the last one is used.
            for(ProductList.ProductCategory c : productList.getCategories()) {
                if(c.getKey().equalsIgnoreCase("promotion")) {
                    promotionCategory = c;
                }
            }
            for(int i=0; i<categories.size(); i++) {
                int position = i;
                if(categories.get(i).getId().equals(promotionCategory.getId())) {
                    vpFoodOrdering.postDelayed(() -> {
                        vpFoodOrdering.setCurrentItem(position);
                        scrollToSelected = false;
                    }, 100);
                }
            }
        }

        // Setting pendingPromotionScroll means the next initViews, after the details screen, jumps
        // to the promotion tab and clears pendingFoodOpen before this check runs again.
        if(pendingFoodOpen && selectedFoodId != null) {
            pendingPromotionScroll = true;

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Food_Product");
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, selectedFoodId);
            ShopUtils.logAnalyticsEvent("FoodProduct_click", bundle);

            ProductList.ProductCategoryItem c = ShopUtils.productList.findFoodByFoodId(selectedFoodId);
            FoodDetailsFragment f = new FoodDetailsFragment();
            f.mode = 1;
            f.productItem = c;
            ((MainActivity) getActivity()).addFragment(f);
        }
    }

    /**
     * Reads the cart count from ShopUtils. An empty cart hides the bottom cart bar and resets
     * lastCartCount; a non-empty one posts a CartRefreshTask to run after the current UI work. The
     * task's flag is true only on the step from empty: last 0 and now 2 passes true, last 2 and
     * now 3 passes false.
     */
    public void updateCartBadge() {
        cartCount = ShopUtils.getCartItemCount();
        if (ShopUtils.getCartItemCount() <= 0) {
            llShoppingCart.setVisibility(View.INVISIBLE);
            tvAppBarCartNumber.setVisibility(cartCount > 0 ? View.VISIBLE : View.INVISIBLE);
            tvAppBarCartNumber.setText(String.valueOf(cartCount));
            lastCartCount = 0;
        } else {
            if (lastCartCount == 0 && ShopUtils.getCartItemCount() >= 1) {
                ivDelivery.post(new CartRefreshTask(this, true));
            } else {
                ivDelivery.post(new CartRefreshTask(this, false));
            }
            lastCartCount = ShopUtils.getCartItemCount();
        }
    }

    /**
     * Appends a favourite_menu category with a localized label and empty message only when none is
     * present, so repeated calls from initViews, onResume and a fetch add at most one. Member
     * favourites from ShopUtils.productList, when not null, are then stored in the products map
     * under the key of whatever category is last, which is the favourite one right after
     * appending.
     */
    public final void ensureFavouriteCategory() {
        boolean hasFavourite = false;
        for(ProductList.ProductCategory c : productList.getCategories()) {
            if(c.getKey().equals("favourite_menu")) {
                hasFavourite = true;
                break;
            }
        }

        List<Favourite> favourites = ShopUtils.productList.getMember_favourite_products();
        if(!hasFavourite) {
            List<ProductList.ProductCategory> productCategories = productList.getCategories();

            final ProductList.ProductCategory category = new ProductList.ProductCategory();
            // A new random id on each creation, so the id, and the analytics screen name built
            // from it, changes after every onStop and onResume cycle.
            category.setId(UUID.randomUUID().toString());
            category.setKey("favourite_menu");
            category.setLabel(getString(R.string.mcdelivery_order_favourite_menu));
            category.setEmptyRecordMessage(getString(R.string.mcdelivery_order_favourite_menu_empty_message));
            productCategories.add(category);
        }

        if(favourites != null) {
            List<ProductList.ProductCategoryItem> favouriteItems = Favourite.getFavouriteItems(favourites);
            productList.getProducts().put(productList.getCategories().get(productList.getCategories().size() - 1).getKey(), favouriteItems);
        }
    }

    /**
     * Builds a fresh CategoryPagerAdapter on every call, attaches it and the tab strip, then
     * either schedules a jump to the selected page or restores currentPage. It also measures the
     * tab strip and installs the scroll and page listeners anew.
     */
    public final void setupViewPager() {
        categoryAdapter = new CategoryPagerAdapter(getChildFragmentManager(), getContext(), productId);
        if(firstLoad) {
            if(wishlistItem != null) {
                categoryAdapter.wishlistProduct = wishlistItem;
                categoryAdapter.notifyDataSetChanged();

                firstLoad = false;
            }
        } else {
            categoryAdapter.wishlistProduct = null;
            categoryAdapter.notifyDataSetChanged();
        }
        // Keeps three pages on each side of the current one alive.
        vpFoodOrdering.setOffscreenPageLimit(3);
        vpFoodOrdering.setAdapter(categoryAdapter);

        // With a selected category, only a matching id posts a jump: tabs A, B, C with B selected
        // post setCurrentItem(1) after 100 ms. With none, every category posts the same jump to
        // the last page.
        if(scrollToSelected) {
            int i = 0;
            for (ProductCategory category : categories) {
                int position = i;
                if(selectedCategory != null) {
                    if(category.getId().equals(selectedCategory.getId())) {
                        vpFoodOrdering.postDelayed(() -> {
                            vpFoodOrdering.setCurrentItem(position);
                            scrollToSelected = false;
                        }, 100);
                    }
                } else {
                    vpFoodOrdering.postDelayed(() -> {
                        vpFoodOrdering.setCurrentItem(productList.getCategories().size() - 1);
                        scrollToSelected = false;
                    }, 100);
                }
                i++;
            }
        } else {
            vpFoodOrdering.setCurrentItem(currentPage);
        }
        // Attached after the adapter is set, so the strip builds its tabs from the current pages.
        tlFoodOrdering.setViewPager(vpFoodOrdering);

        tabScrollOffset = 0;
        // The listener stays registered and recomputes on every layout pass: content 1600 px wide
        // in a 1080 px strip gives an offset of 520.
        tlFoodOrdering.getChildAt(0).getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tabScrollOffset = tlFoodOrdering.getChildAt(0).getWidth() - tlFoodOrdering.getWidth();
                    }
                });
        tlFoodOrdering.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Hide the wishlist shortcut once the tab strip is scrolled close to its end
                if (tabScrollOffset > 0) {
                    // With an offset of 520 the threshold is 370, so the icon hides once the
                    // previous scroll position passes 370 px and shows again below it.
                    int scrollSize = tabScrollOffset - 150;
                    ivWishlist.setVisibility(oldScrollX > scrollSize ? View.GONE : View.VISIBLE);
                }
            }
        });
        tlFoodOrdering.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i(tag, "onPageScrolled: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (productList.getCategories() != null) {
                    // Substitutes the category id: id 42 gives McDelivery_Category_Detail_42; the
                    // favourite page then overrides it with a fixed name.
                    final String screenName = "McDelivery_Category_Detail_%s".replace("%s", productList.getCategories().get(position).getId());
                    ShopUtils.setCurrentScreen(getActivity(), screenName);

                    if(productList.getCategories().get(position).getKey().equals("favourite_menu")) {
                        ShopUtils.setCurrentScreen(getActivity(), "McDelivery_Favourite_Menu");
                    }
                }
                currentPage = position;
            }
        });
    }

    /**
     * Bound by the view binding; clicks on the header do nothing here.
     */
    @OnClick(R.id.delivery_setting_header)
    public void onClickDeliverySetting() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch answers later, while ensureFavouriteCategory below runs at once on the current
        // list.
        if(needsReload) {
            fetchDeliveryProducts();
        }

        ensureFavouriteCategory();
    }

    @Override
    public void onStop() {
        super.onStop();

        // break is required, because continuing a for-each after remove would throw
        // ConcurrentModificationException on the next step.
        for(ProductList.ProductCategory c : productList.getCategories()) {
            if(c.getKey().equals("favourite_menu")) {
                productList.getCategories().remove(c);
                break;
            }
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_cart, R.id.ll_shopping_cart, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Pending food state is cleared so a later instance does not reopen the details
                // screen.
                pendingFoodOpen = false;
                selectedFoodId = null;
                getActivity().onBackPressed();
                return;

            case R.id.btn_cart:
            case R.id.ll_shopping_cart:
                ((MainActivity) getActivity()).replaceFragment(new McDeliveryCartFragment());
                break;

            case R.id.btn_search:
                ((MainActivity) getActivity()).replaceFragment(new ProductSearchFragment());
                break;
        }
    }
    //endregion

    //region Util
    public void fetchDeliveryProducts() {
        // Requests the product list for the sub-zone of the saved address. Success replaces
        // productList and ShopUtils.productList and rebuilds the pager at currentPage; code 0168
        // empties the list, shows the message and then the delivery setting dialog; other errors
        // and transport messages show an error dialog.
        updateCartBadge();
        needsReload = false;
        showLoadingDialog();
        ApiManager.getInstance(context).getProductList(
                ShopUtils.loadSelectedAddress(context).getSub_zone(),
                new ApiListener() {
                    @Override
                    public void response(BaseResponse response, String code) {
                        hideLoading();
                        if (response.isValid()) {
                            Log.i(tag, JsonHelper.getInstance().toJson(response));
                            ProductListResponse result = (ProductListResponse) response;
                            productList = result.getResult().getData();

                            // The favourite category is added before publishing, so ShopUtils gets
                            // the list with it.
                            ensureFavouriteCategory();

                            ShopUtils.productList = productList;
                            setupViewPager();
                            vpFoodOrdering.setCurrentItem(currentPage);
                        } else {
                            if (code.equals("0168")) {
                                // Leaves an empty pager behind the dialog.
                                productList = new ProductList();
                                setupViewPager();
                                ShopUtils.showDialogWithCallback(getActivity(), response.getMessage(), new DismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        deliverySettingHeader.showSettingDialog();
                                        // Replaces the listener set in initViews, so from here a
                                        // picked address shows the loading dialog without updating
                                        // the address label.
                                        deliverySettingHeader.setListener(new ItemSelectListener() {
                                            @Override
                                            public void onItemSelected(Object data) {
                                                Address address = (Address) data;
                                                showLoadingDialog();
                                            }
                                        });
                                    }
                                });
                            } else {
                                ShopUtils.showErrorDialog(getActivity(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void showMsg(String msg) {
                        // Transport failure path: the message from the network layer is shown as
                        // is.
                        hideLoading();
                        ShopUtils.showErrorDialog(getActivity(), msg);
                    }
                });
    }
    //endregion
}
