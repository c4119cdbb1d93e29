/*
 * Shows one product and lets the user build an order line for it: the single or set variant, a
 * size option, add-ons, promotion picks, quantity and a remark, which are then written to the
 * cart. initViews chooses which parts to show from the static ShopUtils flags hasPromotionOptions,
 * hasSingleWithOptions, hasSingleOnly and hasOptionsOnly. It then creates orderItem in add mode
 * (1) or reuses the caller's in edit mode (2). Selection handlers change orderItem and then call
 * refreshCustomizationList, which rebuilds every customization row from orderItem and recomputes
 * the price and the add-to-cart button state. productItem, mode and, in edit mode, orderItem must
 * be set before initViews runs.
 */
package co.ralnotra.th.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.ui.dialog.SelectItemDialog;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.FoodSelectItem;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.adapter.CustomizationAdapter;
import app.ui.adapter.FoodSelectAdapter;
import app.ui.adapter.ProductOptionAdapter;
import app.listener.CloseListener;
import app.listener.Flag;
import app.listener.ItemSelectListener;
import app.listener.RetryListener;
import app.network.ApiManager;
import app.ui.BaseFragment;
import app.ui.action.FavouriteCheckResponse;
import app.ui.action.FoodLikeResponse;
import app.ui.action.FoodUnlikeResponse;
import app.util.CartItem;
import app.util.DensityUtils;
import app.util.GroupSelection;
import app.util.ProductOrder;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FoodDetailsFragment extends BaseFragment {

    /**
     * Click handler of the customization rows. The row listeners reach this fragment through it.
     */
    public abstract static class ProductActionListener implements Flag {
        public final FoodDetailsFragment fragment;

        public ProductActionListener(FoodDetailsFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The implementation in refreshCustomizationList reads only position, using it as an index
         * into both the product's promotion options and orderItem.promotionSelections.
         */
        public abstract void selectProduct(String id, int type, int position);
    }
    /**
     * Index of the option that supplies the set price, the default beverage group and the fallback
     * size selection, so the paths that use it need getProduct_options() to hold at least one
     * entry.
     */
    public static final int defaultOptionIndex = 0;

    @BindView(R.id.appToolbar)
    public AppToolbar appToolbar;

    @BindView(R.id.roRegular)
    public FoodSelectItem foodSingle;

    @BindView(R.id.roLarge)
    public FoodSelectItem foodSet;

    @BindView(R.id.ivFood)
    public ImageView ivFood;

    @BindView(R.id.rvSize)
    public RecyclerView rvSize;

    @BindView(R.id.rvAddOn)
    public RecyclerView rvAddOn;

    @BindView(R.id.rvCustomization)
    public RecyclerView rvCustomization;

    @BindView(R.id.llCustomization)
    public LinearLayout llCustomization;

    @BindView(R.id.tvFoodTitle)
    public CustomTextView tvFoodName;

    @BindView(R.id.tvFoodDescription)
    public CustomTextView tvFoodDescription;

    @BindView(R.id.btnAddToCart)
    public RelativeLayout btnAddToCart;

    @BindView(R.id.tvQuantity)
    public TextView tvQuantity;

    @BindView(R.id.tvAmount)
    public TextView tvAmount;

    @BindView(R.id.btnAdd)
    public ImageButton btnAdd;

    @BindView(R.id.btnRemove)
    public ImageButton btnRemove;
    
    @BindView(R.id.llAddOn)
    public LinearLayout llAddOn;

    @BindView(R.id.llSize)
    public LinearLayout llSize;

    @BindView(R.id.tvAddToCart)
    public CustomTextView tvAddToCart;

    @BindView(R.id.llFoodMain)
    public LinearLayout llFoodMain;

    @BindView(R.id.llCustomizationData)
    public LinearLayout llCustomizationData;

    @BindView(R.id.rlBottom)
    public LinearLayout rlBottom;

    @BindView(R.id.etRemark)
    public EditText etRemark;

    //Data
    public int quantity = 1;
    public int mode; //1: ADD. 2: EDIT
    /**
     * Each adapter is recreated by loadAddOnGroup, setupSizeList and refreshCustomizationList
     * respectively, and stays null until first built; clearAddOnSelection and the tile click
     * handler check for that null.
     */
    public FoodSelectAdapter addOnAdapter;
    public ProductOptionAdapter sizeAdapter;
    public CustomizationAdapter customizationAdapter;
    /**
     * Read by the toolbar's right icon to choose between the remove prompt and adding a favourite;
     * it starts false and nothing in this class assigns it.
     */
    public boolean isFavourite = false;
    public Context context;

    /**
     * Holds foodSet and foodSingle only after the single-with-options branch runs; otherwise it
     * stays empty, and the set-price loop in selectSizeOption then does nothing.
     */
    public List<FoodSelectItem> foodSelectItems = new ArrayList<>();
    /**
     * Rebuilt from scratch on every add-on tap and then assigned to orderItem.sideItems, so the
     * order refers to this same list.
     */
    public List<ProductList.GroupsItem> selectedAddOns = new ArrayList<>();
    /**
     * One GroupSelection per promotion product option, in the same order, so index i of this list
     * matches index i of getPromotion_product_options(); in edit mode it is the order's own list
     * object.
     */
    public List<GroupSelection> promotionItems = new ArrayList<>();
    /**
     * Product shown on this screen; initViews needs it set. The selection flags on its option
     * objects are set here and cleared in onDetach.
     */
    public ProductList.ProductCategoryItem productItem;
    /**
     * Order line being built: created in add mode, supplied by the caller in edit mode, and passed
     * to the cart by onClickAddToCart.
     */
    public ProductOrder orderItem;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_food_details;
    }

    @Override
    public void initViews() {
        // Captured once and reused for the adapters, the layout managers and Glide.
        context = getContext();
        // The screen name is the template with %s replaced by the product id, e.g. id 42 gives
        // FoodShop_Product_Detail_42.
        ShopUtils.setCurrentScreen(getActivity(), "FoodShop_Product_Detail_%s".replace("%s", productItem.get_id()));

        // Caps the remark at 300 characters.
        etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        // Loading is shown while the favourite list is requested; the response object is given
        // this fragment.
        showLoading();
        ApiManager.getInstance(context).getFavouriteList(
                new FavouriteCheckResponse(this));

        // The right toolbar icon toggles the favourite and shows loading first. In the removal
        // prompt, Cancel hides the loading again and OK shows it again before sending the delete
        // request.
        appToolbar.setRightIconListener(new CloseListener() {
            @Override
            public void onClose() {
                showLoading();
                if(isFavourite) {
                    ShopUtils.showDialogNoTitle(getActivity(),
                            getString(R.string.food_details_delete_favourite_prompt),
                            getString(R.string.btn_cancel), new RetryListener() {
                                @Override
                                public void onRetry() {
                                    hideLoading();
                                }
                            }, getString(R.string.ok), new RetryListener() {
                                @Override
                                public void onRetry() {
                                    showLoading();
                                    ApiManager.getInstance(context).deleteFavourite(productItem, new FoodUnlikeResponse(FoodDetailsFragment.this));
                                }
                            }
                    );
                } else {
                    // Before the add request, logs an add_to_wishlist event carrying the product
                    // id, the title and the category looked up by product id.
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", productItem.get_id());
                    bundle.putString("item_name", productItem.getTitle());
                    bundle.putString("item_category", ShopUtils.productList.findCategoryByFoodId(productItem.get_id()));
                    ShopUtils.logAnalyticsEvent("add_to_wishlist", bundle);

                    showLoading();
                    ApiManager.getInstance(context).addFavourite(productItem,
                            new FoodLikeResponse(FoodDetailsFragment.this));
                }
            }
        });
        appToolbar.setLeftTitleTypeFace(AppToolbar.TypefaceStyle.BOLD);

        // Called before the branches below, which read the static product flags on ShopUtils.
        ShopUtils.updateProductFlags(productItem);
        // Add mode starts a fresh order whose title is a random UUID string rather than the
        // product title, with quantity reset to 1.
        if(mode == 1) {
            orderItem = new ProductOrder();
            orderItem.title = UUID.randomUUID().toString();
            quantity = 1;
        } else { //EDIT
            // Edit mode restores the stored quantity and remark (a null remark becomes empty text)
            // and relabels the button as confirm.
            quantity = orderItem.quantity;
            tvAddToCart.setText(getString(R.string.confirm));

            etRemark.setText(!TextUtils.isEmpty(orderItem.remark) ? orderItem.remark : "");
        }

        tvFoodName.setText(productItem.getTitle());
        tvFoodDescription.setText(productItem.getDescription());
        Glide.with(context)
                .load(productItem.getFeatured_image())
                .into(ivFood);

        // The image fills the screen width, and its height is the width times ratioLarge,
        // truncated; e.g. 1080 px wide with a ratio of 0.75 gives 810 px.
        int imageWidth = ScreenUtils.screenWidth;
        int imageHeight = (int)(imageWidth * DensityUtils.ratioLarge);
        ivFood.getLayoutParams().width = imageWidth;
        ivFood.getLayoutParams().height = imageHeight;

        // The order always holds a one-element list with this product; refreshCustomizationList
        // reads productCategories and its get(0).
        ArrayList<ProductList.ProductCategoryItem> dummyListHack = new ArrayList<>();
        dummyListHack.add(productItem);
        orderItem.productCategories = dummyListHack;

        // Promotion products hide the single/set picker. In add mode each promotion option gets a
        // placeholder selection flagged empty, whose id this code never sets, so the validity
        // check in refreshCustomizationList keeps add-to-cart disabled until every slot has been
        // picked.
        if(ShopUtils.hasPromotionOptions) {
            llFoodMain.setVisibility(View.GONE);
            if(mode == 1) {
                orderItem.sideItems = new ArrayList<>();
                promotionItems = new ArrayList<>();
                for(ProductList.ProductCategoryItem.PromotionProductOption option : productItem.getPromotion_product_options()) {
                    ProductList.GroupsItem group = new ProductList.GroupsItem();
                    group.setEmpty(true);

                    GroupSelection selection = new GroupSelection();
                    selection.selectedItem = group;
                    promotionItems.add(selection);
                }
                orderItem.promotionSelections = promotionItems;
            } else {
                // Edit mode reuses the order's own selection list, so picks made in the dialog
                // change the stored order directly.
                promotionItems = orderItem.promotionSelections;
            }

            llAddOn.setVisibility(View.VISIBLE);
            loadAddOnGroup(productItem.getAdd_on_group_id());
        }

        // Both tiles show a price: the single's price and the set price of the option at
        // defaultOptionIndex.
        if(ShopUtils.hasSingleWithOptions) {
            llFoodMain.setVisibility(View.VISIBLE);
            foodSingle.setPrice(productItem.getProduct_single().getPrice());
            foodSingle.setFoodImage(productItem.getFeatured_image());

            foodSet.setPrice(productItem.getProduct_options().get(defaultOptionIndex).getSet_price());
            foodSet.setFoodImage(productItem.getSet_featured_image());

            // In edit mode a stored productOption means the set was chosen, so the set tile and
            // size list are restored; otherwise the single tile and its add-on group are restored,
            // as in add mode.
            if(mode == 2) {
                if(orderItem.productOption != null) {
                    foodSet.setSelected(true);
                    llSize.setVisibility(View.VISIBLE);
                    setupSizeList();
                } else {
                    foodSingle.setSelected(true);
                    loadAddOnGroup(productItem.getProduct_single().getAdd_on_group_id());
                }
            } else {
                foodSingle.setSelected(true);
                loadAddOnGroup(productItem.getProduct_single().getAdd_on_group_id());
            }

            // The set is listed before the single; the click handler clears both and then
            // reselects the tapped one.
            foodSelectItems = new ArrayList<>();
            foodSelectItems.add(foodSet);
            foodSelectItems.add(foodSingle);

            for(FoodSelectItem foodItem : foodSelectItems) {
                foodItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching tiles drops every choice tied to the previous variant (sides,
                        // beverage, fries, size, option groups and side options), so nothing
                        // carries over between single and set.
                        orderItem.sideItems = new ArrayList<>(); //Clear previous side dish
                        orderItem.beverage = null; //Clear previous beverage
                        orderItem.fries = null;
                        orderItem.productOption = null;
                        orderItem.optionGroups = null;
                        orderItem.sideOptionMap = null;

                        refreshCustomizationList();

                        for (FoodSelectItem item : foodSelectItems) {
                            item.setSelected(false);
                        }
                        llSize.setVisibility(foodItem == foodSet ?
                                View.VISIBLE : View.GONE);

                        // Size flags are cleared here, so the following setupSizeList call finds
                        // none selected and falls back to defaultOptionIndex; with productOption
                        // already null, the edit-mode restore there is skipped too.
                        if(sizeAdapter != null) {
                            for (ProductList.ProductCategoryItem.ProductOption item : (List<ProductList.ProductCategoryItem.ProductOption>) sizeAdapter.items) {
                                item.setSelected(false);
                            }
                            sizeAdapter.notifyDataSetChanged();
                            rvSize.scrollToPosition(0);
                        }

                        clearAddOnSelection();

                        // For the single, the add-on row appears only when the single has an
                        // add-on group id.
                        if(foodItem == foodSingle) {
                            llSize.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(productItem.getProduct_single().getAdd_on_group_id())) {
                                llAddOn.setVisibility(View.VISIBLE);
                                loadAddOnGroup(productItem.getProduct_single().getAdd_on_group_id());
                            } else {
                                llAddOn.setVisibility(View.GONE);
                            }
                        } else if(foodItem == foodSet) {
                            llSize.setVisibility(View.VISIBLE);
                            if(customizationAdapter != null) customizationAdapter.notifyDataSetChanged();
                            setupSizeList();
                        }
                        foodItem.setSelected(true);
                    }
                });
            }
        }

        // Single-only products hide both the picker and the size list and show only the single's
        // add-ons.
        if(ShopUtils.hasSingleOnly) {
            llFoodMain.setVisibility(View.GONE);
            llSize.setVisibility(View.GONE);

            loadAddOnGroup(productItem.getProduct_single().getAdd_on_group_id());
        }

        // Options-only products show the size list, and setupSizeList runs before the defaults
        // below are applied.
        if(ShopUtils.hasOptionsOnly) {
            llFoodMain.setVisibility(View.GONE);
            llSize.setVisibility(View.VISIBLE);
            setupSizeList();

            List<ProductList.ProductCategoryItem.ProductOption> options = productItem.getProduct_options();

            // When getIs_happy_meal() is true the size list is hidden and the first option becomes
            // the size. This branch sets the cheapest beverage, the fries item returned by
            // findItemWithoutProductId and the cheapest toy, overwriting any beverage and fries
            // that setupSizeList set. Each part is skipped when its group id is empty or the toy
            // list is empty.
            if(productItem.getIs_happy_meal()) {
                llSize.setVisibility(View.GONE);

                if(options.size() > 0) {
                    ProductList.ProductCategoryItem.ProductOption option = options.get(0);
                    orderItem.productOption = option;

                    //Beverage
                    if(!TextUtils.isEmpty(option.getBeverage_group_id())) {
                        List<ProductList.GroupsItem> beverages = ShopUtils.getBeverageGroups(option.getBeverage_group_id());
                        orderItem.beverage = ShopUtils.findCheapestItem(beverages);
                    }

                    //Fries
                    if (!TextUtils.isEmpty(option.getFries_option_group_id())) {
                        List<ProductList.GroupsItem> fries =
                                ShopUtils.getFriesOptionGroups(option.getFries_option_group_id());
                        ProductList.GroupsItem selectedFries = ShopUtils.findItemWithoutProductId(fries);
                        orderItem.fries = selectedFries;
                    }

                    //Happy Meal Toy
                    if(ShopUtils.productList.getHappy_meal_toys().size() > 0) {
                        orderItem.toy = ShopUtils.findCheapestItem(ShopUtils.productList.getHappy_meal_toys());
                    }
                }
            } else {
                // Otherwise the cheapest beverage from the beverage group of the option at
                // defaultOptionIndex is set, when that group id is not empty.
                if(options.size() > 0) {
                    String groupId = productItem.getProduct_options().get(defaultOptionIndex).getBeverage_group_id();

                    if(!TextUtils.isEmpty(groupId)) {
                        List<ProductList.GroupsItem> beverages = ShopUtils.getBeverageGroups(groupId);
                        orderItem.beverage = ShopUtils.findCheapestItem(beverages);
                    }
                }
            }
        }

        // Builds the rows, price and button state once after all branches have set up orderItem.
        refreshCustomizationList();


    }

    /**
     * Unflags every add-on in the current adapter's list, redraws it and scrolls back to the
     * start; it does nothing before loadAddOnGroup has built an adapter, and orderItem.sideItems
     * is left untouched.
     */
    public final void clearAddOnSelection() {
        if(addOnAdapter != null) {
            for(ProductList.GroupsItem item : (List<ProductList.GroupsItem>) addOnAdapter.items) {
                item.setSelected(false);
            }
            addOnAdapter.notifyDataSetChanged();
            rvAddOn.scrollToPosition(0);
        }
    }

    /**
     * Logs the add, copies the remark into the order, upserts it into the cart and then leaves
     * through back navigation. For promotion products the button is disabled while any slot is
     * unpicked.
     */
    @OnClick(R.id.btnAddToCart)
    public void onClickAddToCart() {
        ShopUtils.logAddToCart(productItem, orderItem);

        orderItem.remark = etRemark.getText().toString();
        ShopUtils.upsertCartItem(orderItem);
        getActivity().onBackPressed();

    }

    /**
     * Applies a size option: updates the set tile's price, stores the option, reloads the add-ons
     * for the option's group and rebuilds the rows.
     */
    public final void selectSizeOption(ProductList.ProductCategoryItem.ProductOption option) {
        for(FoodSelectItem item : foodSelectItems) {
            if(item == foodSet) {
                foodSet.setPrice(option.getSet_price());
                item.setPrice(option.getSet_price());
            }
        }

        orderItem.productOption = option;

        // Add mode discards sides and per-item options chosen for the previous size. Edit mode
        // keeps sideItems, so loadAddOnGroup can re-flag the stored sides.
        if(mode == 1) {
            orderItem.sideItems = new ArrayList<>(); //Clear previous side dish
            orderItem.optionGroups = null;
            orderItem.sideOptionMap = null;
        }

        // In add mode the size sets the drink and fries: a beverage group id whose group is empty
        // leaves the previous beverage in place, a missing id clears it, and fries follow the same
        // rule. Edit mode keeps the stored drink and fries, as it does the side dishes.
        if(mode == 1) {
            if(!TextUtils.isEmpty(option.getBeverage_group_id())) {
                if(ShopUtils.getBeverageGroups(option.getBeverage_group_id()).size() > 0) {
                    orderItem.beverage = ShopUtils.findCheapestItem(
                            ShopUtils.getBeverageGroups(option.getBeverage_group_id()));
                }
            } else {
                orderItem.beverage = null;
            }

            if(!TextUtils.isEmpty(option.getFries_option_group_id())) {
                if(ShopUtils.getFriesOptionGroups(option.getFries_option_group_id()).size() > 0) {
                    ProductList.GroupsItem friesItem = ShopUtils.findItemWithoutProductId(
                            ShopUtils.getFriesOptionGroups(option.getFries_option_group_id()));
                    orderItem.fries = friesItem;
                }
            } else {
                orderItem.fries = null;
            }
        }

        // Unflags the old group's items through the old adapter; the new group's flags are reset
        // inside loadAddOnGroup.
        clearAddOnSelection();
        loadAddOnGroup(option.getAdd_on_group_id());
        refreshCustomizationList();
    }

    /**
     * Looks up the add-on group by id in ShopUtils.productList. An empty id hides the add-on row.
     * An id with no matching group shows the row but leaves the previous adapter and listener in
     * place.
     */
    public final void loadAddOnGroup(String addOnGroupId) {
        if(!TextUtils.isEmpty(addOnGroupId)) {
            llAddOn.setVisibility(View.VISIBLE);
            ProductList.AddOnGroups addOnGroups =
                    ShopUtils.productList.getAdd_on_groups().get(addOnGroupId);
            if(addOnGroups != null) {
                // The adapter is given the group's add-on limit.
                addOnAdapter = new FoodSelectAdapter(context, addOnGroups.getAdd_on_limit());
                LinearLayoutManager addOnLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                rvAddOn.setLayoutManager(addOnLayout);
                rvAddOn.setNestedScrollingEnabled(false);

                // In edit mode all flags are cleared, then each add-on whose id equals a stored
                // side item's id is flagged; a side listed twice just flags the same add-on again.
                // Every add-on id must be non-null for equals to run.
                if(mode == 2) {
                    for(ProductList.GroupsItem item : addOnGroups.getAdd_ons()) {
                        item.setSelected(false);
                    }

                    if(orderItem.sideItems != null) {
                        for (ProductList.GroupsItem sideItem : orderItem.sideItems) {
                            for(ProductList.GroupsItem item : addOnGroups.getAdd_ons()) {
                                if(item.get_id().equals(sideItem.get_id())) {
                                    item.setSelected(true);
                                }
                            }
                        }
                    }
                } else {
                    for(ProductList.GroupsItem item : addOnGroups.getAdd_ons()) {
                        item.setSelected(false);
                    }
                }

                addOnAdapter.items = addOnGroups.getAdd_ons();
                rvAddOn.setAdapter(addOnAdapter);
                // The side list is rebuilt from the flags on the group's items, not from the
                // tapped item, so it mirrors whatever the adapter left selected; e.g. two flagged
                // add-ons out of five give a two-item sideItems.
                addOnAdapter.selectListener = new ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        ProductList.GroupsItem groupsItem =
                                (ProductList.GroupsItem)item;

                        selectedAddOns = new ArrayList<>();
                        for(ProductList.GroupsItem groupItem : addOnGroups.getAdd_ons()) {
                            if(groupItem.isSelected()) {
                                selectedAddOns.add(groupItem);
                            }
                        }
                        orderItem.sideItems = selectedAddOns;
                        refreshCustomizationList();
                    }
                };
            }
        } else {
            llAddOn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the size adapter and makes sure one size is applied. storedOption is captured first
     * because every selectSizeOption call overwrites orderItem.productOption.
     */
    public final void setupSizeList() {
        sizeAdapter = new ProductOptionAdapter(context);
        LinearLayoutManager sizeLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvSize.setLayoutManager(sizeLayout);
        rvSize.setNestedScrollingEnabled(false);

        ProductList.ProductCategoryItem.ProductOption storedOption = orderItem.productOption;
        boolean hasInitSelection = false;
        // Each option already flagged as selected is applied in list order, so the last flagged
        // one ends up in the order.
        for(int i = 0; i < productItem.getProduct_options().size(); i++) {
            if(productItem.getProduct_options().get(i).isSelected()) {
                selectSizeOption(productItem.getProduct_options().get(i));
                hasInitSelection = true;
            }
        }

        // With no flagged option, the option at defaultOptionIndex is flagged and applied; this
        // needs at least one option.
        if(!hasInitSelection) {
            productItem.getProduct_options().get(defaultOptionIndex).setSelected(true);
            selectSizeOption(productItem.getProduct_options().get(defaultOptionIndex));
        }

        // In edit mode the stored option is applied last, so it takes precedence over the flagged
        // or default option.
        if(mode == 2 && storedOption != null) {
            selectSizeOption(storedOption);
        }

        sizeAdapter.items = productItem.getProduct_options();
        rvSize.setAdapter(sizeAdapter);
        sizeAdapter.selectListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                selectSizeOption((ProductList.ProductCategoryItem.ProductOption)item);
            }
        };
    }

    public final void updateQuantityAndPrice() {
        // The quantity is stored on the order before calculateTotal runs on it.
        orderItem.quantity = quantity;

        double price = orderItem.calculateTotal();
        tvAmount.setText(new SpanUtils()
                .append("" + ShopUtils.formatNumber(price))
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.text_size_xxlarge), false)
                .create());
        tvQuantity.setText(String.valueOf(quantity));
    }

    @OnClick(R.id.btnAdd)
    public void onClickAddQuantity() {
        // The quantity is raised only while the order's total is not negative; there is no upper
        // limit here.
        if(orderItem.calculateTotal() >= 0) {
            quantity++;
            updateQuantityAndPrice();
        }
    }

    @OnClick(R.id.btnRemove)
    public void onClickRemoveQuantity() {
        // The quantity never drops below 1.
        if(quantity > 1) {
            quantity--;
            updateQuantityAndPrice();
        }
    }

    /**
     * Rebuilds the customization list from orderItem on every call. Rows come in this order: main
     * product, promotion slots, the options-only row, then fries, beverage, toy and add-ons. It
     * then attaches the promotion-row listener, updates quantity and price and, for promotion
     * products, enables add-to-cart only when every slot holds an item with an id.
     */
    public final void refreshCustomizationList() {

        customizationAdapter = new CustomizationAdapter(context);
        rvCustomization.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCustomization.setNestedScrollingEnabled(false);

        ArrayList<CartItem> cartItems = new ArrayList<>();

        //Main product with its chosen options
        if(ShopUtils.hasSingleWithOptions || ShopUtils.hasSingleOnly) {
            if(orderItem.productCategories != null) {
                for (ProductList.ProductCategoryItem product : orderItem.productCategories) {
                    CartItem cartItem = new CartItem();
                    cartItem.title = product.getTitle();
                    cartItem.image = product.getFeatured_image();

                    int optionPrice = 0;
                    String details = "";
                    List<ProductList.GroupsItem> options;
                    if (orderItem.optionGroups != null && (options = orderItem.optionGroups.get(product.get_id())) != null) {
                        for (int i = 0; i < options.size(); i++) {
                            ProductList.GroupsItem option = options.get(i);
                            if (option.getQuantity() > 0) {
                                optionPrice = (int) (option.getPrice() * option.getQuantity() + optionPrice);
                                if (i < options.size() - 1) {
                                    details = details + "- " + option.getLabel() + " x " + option.getQuantity() + "\n";
                                } else {
                                    details = details + "- " + option.getLabel() + " x " + option.getQuantity();
                                }
                            }
                        }
                    }
                    cartItem.details = details;
                    cartItem.id = product.get_id();
                    cartItem.type = 1;

                    ProductList.ProductCategoryItem.ProductSingle single = product.getProduct_single();
                    cartItem.selectable = false;
                    String customizationGroupId;
                    // A chosen size supplies the customization group; without one the single's
                    // group is used.
                    if (orderItem.productOption != null) {
                        orderItem.productOption.getProduct_id();
                        customizationGroupId = orderItem.productOption.getCustomization_group_id();
                    } else {
                        single.getProduct_id();
                        customizationGroupId = single.getCustomization_group_id();
                    }
                    cartItem.customizable = !TextUtils.isEmpty(customizationGroupId);
                    cartItem.price = optionPrice > 0 ? "+ " + ShopUtils.formatBahtWithSymbol(optionPrice)
                            : MyApplication.instance.getString(R.string.mcdelivery_order_included);
                    cartItems.add(cartItem);
                }
            }
        }

        //Promotion selections
        if(ShopUtils.hasPromotionOptions && orderItem.promotionSelections != null) {
            for (int i = 0; i < orderItem.promotionSelections.size(); i++) {
                GroupSelection selection = orderItem.promotionSelections.get(i);
                ProductList.GroupsItem selectedItem = selection.selectedItem;
                ProductList.ProductCategoryItem.PromotionProductOption promotionOption =
                        orderItem.productCategories.get(0).getPromotion_product_options().get(i);

                CartItem cartItem = new CartItem();
                cartItem.isEmpty = selectedItem.isEmpty();
                cartItem.title = selectedItem.isEmpty() ? promotionOption.getLabel() : selection.selectedItem.getLabel();
                cartItem.image = selectedItem.getFeatured_image();

                int optionPrice = 0;
                String details = "";
                List<ProductList.GroupsItem> options = selection.options;
                if (options != null) {
                    for (int j = 0; j < options.size(); j++) {
                        ProductList.GroupsItem option = options.get(j);
                        if (option.getQuantity() > 0) {
                            optionPrice = (int) (option.getPrice() * option.getQuantity() + optionPrice);
                            if (j < options.size() - 1) {
                                details = details + "- " + option.getLabel() + " x " + option.getQuantity() + "\n";
                            } else {
                                details = details + "- " + option.getLabel() + " x " + option.getQuantity();
                            }
                        }
                    }
                }

                double extraPrice = optionPrice;
                // The surcharge is item price plus options minus the slot's set price, shown only
                // when positive; e.g. 79 + 10 against 69 shows + 20, while 60 with no options
                // shows the included label.
                cartItem.price = selectedItem.getPrice() + extraPrice > promotionOption.getSet_option_price()
                        ? "+ " + ShopUtils.formatBahtWithSymbol(selectedItem.getPrice() + extraPrice - promotionOption.getSet_option_price())
                        : MyApplication.instance.getString(R.string.mcdelivery_order_included);
                cartItem.details = details;
                cartItem.id = selectedItem.get_id();
                cartItem.type = 6;
                // The row is selectable only when the slot's option group has more than one item
                // to choose from.
                cartItem.selectable = ShopUtils.getPromotionOptionGroups(promotionOption.getPromotion_option_group_id()).size() > 1;
                cartItem.customizable = !TextUtils.isEmpty(selectedItem.getCustomization_group_id());
                cartItems.add(cartItem);
            }
        }

        //Product with size options only
        if(ShopUtils.hasOptionsOnly && orderItem.productOption != null) {
            CartItem cartItem = new CartItem();
            cartItem.title = orderItem.productCategories.get(0).getTitle();
            cartItem.image = orderItem.productCategories.get(0).getFeatured_image();
            cartItem.details = "";
            cartItem.id = orderItem.productOption.get_id();
            cartItem.type = 1;
            if (!TextUtils.isEmpty(orderItem.productOption.getCustomization_group_id())
                    && ShopUtils.getCustomizationGroups(orderItem.productOption.getCustomization_group_id()).size() > 1) {
                cartItem.customizable = true;
            }
            cartItem.selectable = false;
            if (orderItem.toy != null) {
                cartItem.title = orderItem.productCategories.get(0).getTitle();
            }
            cartItem.price = MyApplication.instance.getString(R.string.mcdelivery_order_included);
            cartItems.add(cartItem);
        }

        // Fries, beverage and toy each add a row through addDisplayRow, with types 3, 2 and 5.
        if (orderItem.fries != null) {
            orderItem.addDisplayRow(cartItems, orderItem.fries, 3);
        }
        if (orderItem.beverage != null) {
            orderItem.addDisplayRow(cartItems, orderItem.beverage, 2);
        }
        if (orderItem.toy != null) {
            orderItem.addDisplayRow(cartItems, orderItem.toy, 5);
        }

        //Add-ons
        if (orderItem.sideItems != null && orderItem.sideItems.size() > 0) {
            for (ProductList.GroupsItem sideItem : orderItem.sideItems) {
                CartItem cartItem = new CartItem();
                cartItem.title = sideItem.getLabel();
                cartItem.image = sideItem.getFeatured_image();

                String details;
                int sidePrice;
                List<ProductList.GroupsItem> options;
                // With options stored for the side, its price is the side price plus the option
                // surcharges, truncated, e.g. 39 + 1 × 10 gives 49. Without them the computed
                // price is 0, and the shown price falls back to the side's own price.
                if (orderItem.sideOptionMap != null && (options = orderItem.sideOptionMap.get(sideItem.get_id())) != null) {
                    int optionPrice = 0;
                    details = "";
                    for (int i = 0; i < options.size(); i++) {
                        ProductList.GroupsItem option = options.get(i);
                        if (option.getQuantity() > 0) {
                            optionPrice = (int) (option.getPrice() * option.getQuantity() + optionPrice);
                            if (i < options.size() - 1) {
                                details = details + "- " + option.getLabel() + " x " + option.getQuantity() + "\n";
                            } else {
                                details = details + "- " + option.getLabel() + " x " + option.getQuantity();
                            }
                        }
                    }
                    sidePrice = (int) (sideItem.getPrice() + optionPrice);
                } else {
                    sidePrice = 0;
                    details = "";
                }
                cartItem.details = details;
                cartItem.price = "+ " + ShopUtils.formatBahtWithSymbol(sidePrice > 0 ? sidePrice : sideItem.getPrice());
                cartItem.id = sideItem.get_id();
                cartItem.type = 4;
                if (!TextUtils.isEmpty(sideItem.getCustomization_group_id())) {
                    cartItem.customizable = true;
                }
                cartItem.selectable = false;
                cartItems.add(cartItem);
            }
        }

        customizationAdapter.items = cartItems;
        customizationAdapter.listener = new ProductActionListener(this) {
            @Override
            public void selectProduct(String s, int json, int position) {
                // position is used as the promotion slot index; an empty option group id, or a
                // group with no items, opens no dialog.
                String promotionOptionGroupId = productItem.getPromotion_product_options().get(position).getPromotion_option_group_id();

                if(!TextUtils.isEmpty(promotionOptionGroupId)) {
                    List<ProductList.GroupsItem> groupItems = ShopUtils.getPromotionOptionGroups(promotionOptionGroupId);

                    if(groupItems.size() > 0) {
                        SelectItemDialog dialog = new SelectItemDialog();
                        ProductList.GroupsItem selectedItem = orderItem.promotionSelections.get(position).selectedItem;

                        // The dialog gets the slot's set price, its label and the current pick.
                        dialog.totalPrice = orderItem.productCategories.get(0).getPromotion_product_options().get(position).getSet_option_price();
                        dialog.title = orderItem.productCategories.get(0).getPromotion_product_options().get(position).getLabel();

                        dialog.selectedItem = selectedItem;
                        dialog.selectionListener = new ItemSelectListener() {
                            @Override
                            public void onItemSelected(Object item) {
                                ProductList.GroupsItem selectedItem = (ProductList.GroupsItem) item;
                                // A null pick or one without an id is ignored. Picking a different
                                // item drops the options chosen for the old one. The pick is
                                // marked non-empty and written back to the order before the rows
                                // are rebuilt.
                                if(selectedItem != null) {
                                    if (selectedItem.get_id() != null) {
                                        //Changed Option
                                        if (!selectedItem.get_id().equals(promotionItems.get(position).selectedItem.get_id())) {
                                            promotionItems.get(position).options = null;
                                            orderItem.promotionSelections = promotionItems;
                                        }
                                        promotionItems.get(position).selectedItem = selectedItem;
                                        promotionItems.get(position).selectedItem.setEmpty(false);
                                        orderItem.promotionSelections = promotionItems;
                                        refreshCustomizationList();
                                    }
                                }
                            }
                        };

                        //Restore selection
                        if(orderItem.promotionSelections.size() > 0) {
                            for (ProductList.GroupsItem groupItem : groupItems) {
                                groupItem.setSelected(false);
                                groupItem.setDisabled(false);
                                if (groupItem.get_id().equals(selectedItem.get_id())) {
                                    groupItem.setSelected(selectedItem.isSelected());
                                }
                            }
                        }
                        dialog.groupItems = groupItems;

                        //Check disabled
                        if(productItem.getIs_mutually_exclusive()) {
                            ArrayList<ProductList.GroupsItem> excludeItems = new ArrayList<>();
                            for (ProductList.GroupsItem item : groupItems) {
                                for (GroupSelection groupSelection : orderItem.promotionSelections) {
                                    if (item.get_id().equals(groupSelection.selectedItem.get_id())) {
                                        excludeItems.add(item);
                                    }
                                }
                            }
                            dialog.preselectedItems = excludeItems;
                        }

                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        dialog.show(fm.beginTransaction(), "dialog");
                    }
                }
            }
        };

        rvCustomization.setAdapter(customizationAdapter);

        // Refreshes the total and the quantity text after every rebuild.
        updateQuantityAndPrice();

        if(ShopUtils.hasPromotionOptions) {
            //Check valid
            boolean isValid = true;
            for (GroupSelection groupSelection : orderItem.promotionSelections) {
                if (TextUtils.isEmpty(groupSelection.selectedItem.get_id())) {
                    isValid = false;
                    break;
                }
            }
            if(isValid) {
                btnAddToCart.setEnabled(true);
                btnAddToCart.setBackgroundResource(R.drawable.btn_red_bg);
                // Padding is set again after each background change because a new background
                // drawable can replace the view's padding.
                btnAddToCart.setPadding(ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(5));
                tvAddToCart.setTextColor(getContext().getColor(R.color.white100));
            } else {
                btnAddToCart.setEnabled(false);
                btnAddToCart.setBackgroundResource(R.drawable.btn_red_disabled_bg);
                btnAddToCart.setPadding(ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(5), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(5));
                tvAddToCart.setTextColor(getContext().getColor(R.color.white_disabled));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the selected flags on the product's options, so a later setupSizeList on the same
        // option objects does not treat them as earlier selections.
        if(productItem.getProduct_options() != null) {
            for(ProductList.ProductCategoryItem.ProductOption option : productItem.getProduct_options()) {
                option.setSelected(false);
            }
        }
    }

}
