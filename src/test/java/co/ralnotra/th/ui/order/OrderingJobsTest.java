/*
 * Drives the ordering screens as a user would, in Robolectric against the shared test backend.
 * Each test first registers and logs in a fresh member, adds two addresses through raw HTTP calls,
 * and opens the food menu from Home. Taps go through click, which runs the main looper after each
 * one. Because screens and dialogs appear asynchronously, every step waits with waitUntil on the
 * fragment in the container or the dialog tagged "dialog". Lists are laid out by hand at a fixed
 * size so their rows exist as views before they are tapped. Assertions check both the screens and
 * the stored cart, the favourites and the server's own lists.
 */
package co.ralnotra.th.ui.order;

import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.app.mcdelivery.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppTestSupport;
import app.data.ShopUtils;
import app.ui.fragment.dialog.MessageDialog;
import app.util.ProductOrder;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.ui.dialog.ChangeAddressDialog;
import co.ralnotra.th.ui.dialog.ChangeProductDialog;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.dialog.DeliverySettingDialog;
import co.ralnotra.th.ui.dialog.IngredientDialog;
import co.ralnotra.th.ui.dialog.SelectItemDialog;
import co.ralnotra.th.ui.home.HomeFragment;

/** The ordering jobs (J17-J24), from the food menu a logged-in member with a saved address reaches. */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobsTest {

    private static int seq = (int) (System.nanoTime() % 1000000);
    private MainActivity activity;
    private String token;
    private Context app;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        // Clears the tutorial-read flag before each test, since the preferences persist within the
        // process.
        app.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit().putBoolean("IS_READ_TUTORIAL", false).commit();
    }

    /** A raw call with the member's token (set-up only). */
    private static JsonObject call(String path, String json, String token) throws Exception {
        // Goes to the backend directly rather than through ApiManager, so redirect and the
        // interceptor play no part; the base url already names the local server.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        // No token means no Authorization header; every call in this file passes the logged-in
        // member's token.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Error statuses are read from the error stream, so a JSON error body still parses instead
        // of throwing.
        return JsonParser.parseString(new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream())
                .readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A logged-in member with two addresses (BKK1 default, BKK2) opens the food menu from Home. */
    private FoodMenuFragment openMenu() throws Exception {
        // Each call gets a new e-mail and mobile number, so no test reuses a member that an
        // earlier test has already registered.
        seq++;
        String email = "order" + seq + "@example.com", mobile = String.format("08%08d", seq);
        AppTestSupport.registerMember(email, "secret123", mobile);
        AppTestSupport.logIn(email, "secret123");
        // Read after logIn returns, which is when the login screen has stored the token.
        token = app.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("LOGIN_TOKEN_KEY", null);
        // The first address added is the one the class comment calls the default, BKK1; the
        // second, BKK2, is named "Office" and is the one j22 switches to.
        call("member/profile/addaddress", "{\"address_name\":\"Home\",\"sub_district_id\":100101,\"address_no\":\"1\"}", token);
        call("member/profile/addaddress", "{\"address_name\":\"Office\",\"sub_district_id\":100201,\"address_no\":\"2\"}", token);
        call("home/getappsetting", "{}", token); // the first-login reward is shown once: taken here
        HomeFragment.recommendationShown = true; // the poster popups are shown once per process
        // A static flag that would otherwise survive from an earlier test and hold back the
        // checkout poster.
        CheckOutRecommendationDialog.isShowing = false;
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        waitUntil("home", () -> content() instanceof HomeFragment);
        click(activity.findViewById(R.id.btn_mcdelivery_order));
        waitUntil("menu", () -> content() instanceof FoodMenuFragment);
        return (FoodMenuFragment) content();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    /** Lays a list out and returns the view of one row. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the layout create the target row. The exact measure of 1080 by
        // 5000 then lays out rows without a real window. If the row is still not laid out, the
        // result is null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a row of a list the way a user would (its first clickable view). */
    private static void tapRow(RecyclerView list, int position) {
        click(clickable(row(list, position)));
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per looper turn). */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickable(View v) {
        // Searches depth-first: the view itself, then each child in order, returning the first
        // view that has a click listener, or null if none does.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Opens a category from the menu and returns the list page shown for it. */
    private FoodListFragment openCategory(int position) throws Exception {
        FoodMenuFragment menu = openMenu();
        tapRow(menu.rvCategory, position);
        waitUntil("category", () -> content() instanceof McDeliveryOrderFragment);
        McDeliveryOrderFragment order = (McDeliveryOrderFragment) content();
        // idleFor advances the looper clock, which a plain idle would not do, so the delayed tab
        // selection actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the tab is selected 100 ms later
        // Waits until the pager shows the requested page and a matching list fragment has resumed.
        waitUntil("page", () -> order.vpFoodOrdering.getCurrentItem() == position && page(order) != null);
        return page(order);
    }

    private static FoodListFragment page(McDeliveryOrderFragment order) {
        // The pager can keep neighbouring list pages alive, so a page is chosen by comparing its
        // category key with the key of the current item, not just by its type.
        for (Fragment f : order.getChildFragmentManager().getFragments()) {
            if (f instanceof FoodListFragment && f.isResumed() && ((FoodListFragment) f).category != null
                    && ((FoodListFragment) f).category.getKey().equals(order.productList.getCategories().get(order.vpFoodOrdering.getCurrentItem()).getKey())) {
                return (FoodListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void j17_categoryShowsItsProducts() throws Exception {
        FoodListFragment drinks = openCategory(1);
        assertEquals("drinks", drinks.category.getKey());
        // The drinks category, the second in the menu, holds a single product.
        assertEquals(1, drinks.rvDeliveryOrder.getAdapter().getItemCount());
    }

    @Test
    public void j17_leavingTheMenuWithACartAsksToClearIt() throws Exception {
        burgerInCart();
        // The first back press returns from the list to the menu; only the second, leaving the
        // menu with a non-empty cart, asks before clearing it.
        activity.onBackPressed();
        waitUntil("menu", () -> content() instanceof FoodMenuFragment);
        activity.onBackPressed();
        waitUntil("question", () -> dialog() != null);
        click(dialog().rightButton);
        waitUntil("home", () -> content() instanceof HomeFragment);
        assertEquals(0, ShopUtils.loadCart(app).size());
    }

    @Test
    public void j18_searchFindsByTitleOrDescription() throws Exception {
        click(openMenu().getView().findViewById(R.id.btn_search));
        waitUntil("search", () -> content() instanceof ProductSearchFragment);
        ProductSearchFragment search = (ProductSearchFragment) content();
        // "BURGER" in capitals still finds three products, and "pickles" finds one whose title
        // does not contain it.
        search.etSearch.setText("BURGER");
        assertEquals("3 results", search.tvResultNumber.getText().toString());
        search.etSearch.setText("pickles");
        assertEquals("1 result", search.tvResultNumber.getText().toString());
        tapRow(search.rvResult, 0);
        waitUntil("details", () -> content() instanceof FoodDetailsFragment);
        assertEquals("Cheese Burger", ((FoodDetailsFragment) content()).tvFoodName.getText().toString());
        // Clearing the text hides the result area rather than showing zero results.
        search.etSearch.setText("");
        assertEquals(View.GONE, search.rlResult.getVisibility());
    }

    /** Opens a product's details from its category list. */
    private FoodDetailsFragment openProduct(int category, int row) throws Exception {
        tapRow(openCategory(category).rvDeliveryOrder, row);
        waitUntil("details", () -> content() instanceof FoodDetailsFragment);
        FoodDetailsFragment details = (FoodDetailsFragment) content();
        // The favourite heart only becomes visible once the details screen has loaded, so tests
        // wait for it before tapping.
        waitUntil("favourites", () -> details.appToolbar.btnRight.getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void j19_customizedBurgerGoesToTheCart() throws Exception {
        FoodDetailsFragment details = openProduct(0, 0);
        tapRow(details.rvAddOn, 1); // Bacon, + 20
        click(row(details.rvCustomization, 0).findViewById(R.id.btn_customization));
        waitUntil("ingredients", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof IngredientDialog);
        IngredientDialog ingredients = (IngredientDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        click(row(ingredients.rvIngredient, 1).findViewById(R.id.btn_add)); // Extra sauce, + 5
        click(ingredients.btnDone);
        click(details.btnAdd);
        // (59 burger + 20 bacon + 5 extra sauce) × 2 from the plus button = 168.
        assertEquals("168", details.tvAmount.getText().toString());
        click(details.btnAddToCart);
        waitUntil("back to the list", () -> content() instanceof McDeliveryOrderFragment);
        List<ProductOrder> cart = ShopUtils.loadCart(app);
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).quantity);
        // The bacon add-on, picked as row 1 of the add-ons, is stored on the cart line as a side
        // item.
        assertEquals("a2", cart.get(0).sideItems.get(0).get_id());
        assertEquals("2", ((McDeliveryOrderFragment) content()).tvCartCount.getText().toString());
    }

    @Test
    public void j19_setComesWithItsDefaultFries() throws Exception {
        FoodDetailsFragment details = openProduct(0, 0);
        click(details.foodSet);
        // Switching to the set adds a fries row under the burger's own row, priced as included
        // rather than with an amount.
        View fries = row(details.rvCustomization, 1); // below the burger's own row
        assertEquals("Fries M", ((TextView) fries.findViewById(R.id.tv_item)).getText().toString());
        assertEquals(app.getString(R.string.mcdelivery_order_included), ((TextView) fries.findViewById(R.id.tv_price)).getText().toString());
        click(fries.findViewById(R.id.ll_select_product)); // Edit: the fries choice opens, the set's fries ticked
        waitUntil("fries choice", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ChangeProductDialog);
        ChangeProductDialog choice = (ChangeProductDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // The fries choice opens with the set's own fries already selected.
        assertEquals("Fries M", choice.selectedGroup.getLabel());
        click(choice.btnDone);
        click(details.btnAddToCart);
        waitUntil("back to the list", () -> content() instanceof McDeliveryOrderFragment);
        assertTrue(ShopUtils.loadCart(app).get(0).buildSummary().contains("- Fries M"));
    }

    @Test
    public void j19_promotionAddsOnlyWithEverySlotFilledByDistinctItems() throws Exception {
        // The add button stays disabled until both slots hold an item.
        FoodDetailsFragment details = openProduct(2, 0); // Burger Duo: two slots, mutually exclusive
        assertTrue(!details.btnAddToCart.isEnabled());
        SelectItemDialog slot = chooseInSlot(details, 0, 0);
        assertTrue(!details.btnAddToCart.isEnabled());
        slot = chooseInSlot(details, 1, 1);
        // Item 0, already chosen in the first slot, shows as disabled in the second slot's list.
        assertTrue(slot.groupItems.get(0).isDisabled());
        assertTrue(details.btnAddToCart.isEnabled());
    }

    /** Opens a promotion slot's item list, ticks one item and confirms. */
    private SelectItemDialog chooseInSlot(FoodDetailsFragment details, int slot, int item) {
        click(row(details.rvCustomization, slot).findViewById(R.id.ll_select_product));
        waitUntil("items", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof SelectItemDialog);
        SelectItemDialog dialog = (SelectItemDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        click(row(dialog.rvBurger, item).findViewById(R.id.btn_checkbox));
        click(dialog.btnDone);
        return dialog;
    }

    @Test
    public void j20_heartMarksAndUnmarksFavourite() throws Exception {
        FoodDetailsFragment details = openProduct(1, 0);
        click(details.appToolbar.btnRight);
        waitUntil("liked", () -> details.isFavourite);
        assertEquals(R.drawable.like, shadowOf(details.appToolbar.ivRight.getDrawable()).getCreatedFromResId());
        // The server's favourite list, read through a raw call, must contain the product's id, and
        // the app's local product list must count one favourite as well.
        assertTrue(call("member/profile/getmemberfavouriteproductlist", "{}", token).toString().contains("\"p3\""));
        assertEquals(1, ShopUtils.productList.getMember_favourite_products().size());
        click(details.appToolbar.btnRight);
        waitUntil("confirmation", () -> dialog() != null);
        // Cancel on the confirmation must leave the heart on and close any loading indicator the
        // tap may have opened.
        click(dialog().leftButton); // Cancel keeps the favourite and leaves no loading shown
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(details.isFavourite);
        click(details.appToolbar.btnRight);
        waitUntil("confirmation", () -> dialog() != null);
        click(dialog().rightButton);
        waitUntil("unliked", () -> !details.isFavourite);
        // After confirming, both the server's list and the local product list are empty.
        assertEquals("[]", call("member/profile/getmemberfavouriteproductlist", "{}", token).getAsJsonObject("result").get("data").toString());
        assertEquals(0, ShopUtils.productList.getMember_favourite_products().size());
    }

    /** A plain Cheese Burger (59) added from the burgers list; returns the menu it goes back to. */
    private McDeliveryOrderFragment burgerInCart() throws Exception {
        click(openProduct(0, 0).btnAddToCart);
        waitUntil("back to the list", () -> content() instanceof McDeliveryOrderFragment);
        return (McDeliveryOrderFragment) content();
    }

    @Test
    public void j21_cartEditsQuantityAndDeletes() throws Exception {
        click(burgerInCart().getView().findViewById(R.id.btn_cart));
        waitUntil("cart", () -> content() instanceof McDeliveryCartFragment);
        McDeliveryCartFragment cart = (McDeliveryCartFragment) content();
        View row = row(cart.rvCart, 0);
        click(row.findViewById(R.id.btn_add));
        assertEquals("2", cart.tvItem.getText().toString());
        // Two plain burgers: 59 × 2 = 118.
        assertEquals("118", cart.tvAmount.getText().toString());
        click(row.findViewById(R.id.btn_remove));
        // Two removes starting from a quantity of 2 leave 1, because the quantity does not drop
        // below one.
        click(row.findViewById(R.id.btn_remove));
        assertEquals("1", cart.tvItem.getText().toString());
        click(row.findViewById(R.id.btn_edit));
        waitUntil("details", () -> content() instanceof FoodDetailsFragment);
        // Editing returns the same cart line to the details screen, and adding one there brings it
        // back to 2.
        click(((FoodDetailsFragment) content()).btnAdd);
        click(((FoodDetailsFragment) content()).btnAddToCart);
        waitUntil("cart again", () -> content() == cart);
        assertEquals("2", cart.tvItem.getText().toString());
        click(row(cart.rvCart, 0).findViewById(R.id.btn_del));
        waitUntil("confirmation", () -> dialog() != null);
        click(dialog().rightButton);
        assertEquals(0, ShopUtils.loadCart(app).size());
        assertEquals(View.VISIBLE, cart.tvEmptyCart.getVisibility());
        // An empty cart shows its message, and the check-out button loses its click listener.
        assertTrue(!cart.btnCheckOut.hasOnClickListeners());
    }

    /** Picks another item in a set's fries (row 1) or drink (row 2) choice. */
    private void change(FoodDetailsFragment details, int row, int item) {
        click(row(details.rvCustomization, row).findViewById(R.id.ll_select_product));
        waitUntil("choice", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ChangeProductDialog);
        ChangeProductDialog choice = (ChangeProductDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Picks the choice by tapping its row, then confirms with Done.
        tapRow(choice.rvFood, item);
        click(choice.btnDone);
    }

    @Test
    public void j21_editingASetKeepsItsChosenDrinkAndFries() throws Exception {
        FoodDetailsFragment details = openProduct(0, 0);
        click(details.foodSet);
        change(details, 1, 1); // Fries L, + 10
        change(details, 2, 1); // Orange juice, + 15
        click(details.btnAddToCart);
        waitUntil("back to the list", () -> content() instanceof McDeliveryOrderFragment);
        click(content().getView().findViewById(R.id.btn_cart));
        waitUntil("cart", () -> content() instanceof McDeliveryCartFragment);
        McDeliveryCartFragment cart = (McDeliveryCartFragment) content();
        // The total includes the Fries L (+10) and Orange juice (+15) upgrades on top of the set.
        assertEquals("154", cart.tvAmount.getText().toString());
        click(row(cart.rvCart, 0).findViewById(R.id.btn_edit));
        waitUntil("details", () -> content() instanceof FoodDetailsFragment);
        FoodDetailsFragment edit = (FoodDetailsFragment) content();
        // Reopening the set from the cart must restore both chosen items, not the set's defaults.
        assertEquals("Fries L", ((TextView) row(edit.rvCustomization, 1).findViewById(R.id.tv_item)).getText().toString());
        assertEquals("Orange juice", ((TextView) row(edit.rvCustomization, 2).findViewById(R.id.tv_item)).getText().toString());
        click(edit.btnAddToCart);
        waitUntil("cart again", () -> content() == cart);
        // Saving the edit without changes keeps a single line at the same price.
        assertEquals("154", cart.tvAmount.getText().toString());
    }

    @Test
    public void j22_newAddressClearsCartAndReloadsMenu() throws Exception {
        McDeliveryOrderFragment order = burgerInCart();
        click(order.deliverySettingHeader.findViewById(R.id.ll_delivery_header));
        waitUntil("confirmation", () -> dialog() != null);
        // The right button agrees to the question that the header tap raises, given that the cart
        // is not empty.
        click(dialog().rightButton);
        waitUntil("setting dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof DeliverySettingDialog);
        DeliverySettingDialog setting = (DeliverySettingDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        click(setting.formAddress.editText);
        waitUntil("address list", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ChangeAddressDialog);
        ChangeAddressDialog change = (ChangeAddressDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Row 1 of the address list is the second address added in openMenu, "Office" in BKK2.
        tapRow(change.rvAddress, 1);
        click(change.getView().findViewById(R.id.btn_done));
        click(setting.btnContinue);
        // Waits for the menu of the new address to load; its branch id then changes to B02.
        waitUntil("menu of the new address", () -> "B02".equals(ShopUtils.productList.getBranch_id()));
        assertEquals("BKK2", ShopUtils.loadSelectedAddress(app).getSub_zone());
        // Changing the address must empty the cart.
        assertEquals(0, ShopUtils.loadCart(app).size());
        assertEquals("Office", order.tvDeliveryAddress.getText().toString());
    }

    /** From the cart, Check out, then Add to cart on the upsell poster: the payment screen. */
    private PaymentFragment checkoutWithPoster() throws Exception {
        click(burgerInCart().getView().findViewById(R.id.btn_cart));
        waitUntil("cart", () -> content() instanceof McDeliveryCartFragment);
        click(((McDeliveryCartFragment) content()).btnCheckOut);
        // Checking out first shows the upsell poster, tagged "second_recommendation"; its detail
        // button adds the poster's item to the cart.
        waitUntil("poster", () -> activity.getSupportFragmentManager().findFragmentByTag("second_recommendation") != null);
        click(((CheckOutRecommendationDialog) activity.getSupportFragmentManager().findFragmentByTag("second_recommendation")).btnDetail);
        waitUntil("payment", () -> content() instanceof PaymentFragment);
        return (PaymentFragment) content();
    }

    @Test
    public void j23_checkoutPosterAddsItemThenPayment() throws Exception {
        PaymentFragment payment = checkoutWithPoster();
        // The cart now holds two lines. The subtotal of 118 less the burger's 59 leaves 59 for the
        // poster's item.
        assertEquals(2, ShopUtils.loadCart(app).size());
        assertEquals("฿118", payment.formSubtotal.getValue());
    }

    @Test
    public void j24_promoCodeCouponGivesDiscount() throws Exception {
        PaymentFragment payment = checkoutWithPoster(); // subtotal 118: SAVE30 needs 100
        click(payment.formPromoEcoupon);
        waitUntil("coupons", () -> content() instanceof PaymentCouponFragment && ((PaymentCouponFragment) content()).rvCoupon.getAdapter() != null);
        PaymentCouponFragment coupons = (PaymentCouponFragment) content();
        // The code is typed in lower case, and the test still expects the SAVE30 coupon to be
        // redeemed.
        coupons.etPromoCode.setText("save30");
        click(coupons.tvRedeem);
        waitUntil("redeemed", () -> dialog() != null);
        click(dialog().rightButton);
        // The redeemed coupon appears as a second row, and tapping it returns to the payment
        // screen with the coupon applied.
        waitUntil("two coupons", () -> coupons.rvCoupon.getAdapter().getItemCount() == 2);
        tapRow(coupons.rvCoupon, 1);
        waitUntil("discount", () -> content() == payment && payment.rlSelectedCoupon.getVisibility() == View.VISIBLE);
        assertEquals("30 baht off", payment.tvSelectedCoupon.getText().toString());
        // The 30 baht discount shows as a negative amount beside the 118 subtotal.
        assertEquals("-฿30", payment.formDiscount.getValue());
    }

    private MessageDialog dialog() {
        // Returns null until a MessageDialog is shown under the shared tag, so waitUntil can poll
        // on it.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return f instanceof MessageDialog ? (MessageDialog) f : null;
    }
}
