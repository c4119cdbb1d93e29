/*
 * Robolectric tests that launch MainActivity on the Home tab against the test backend and drive
 * each Home job through its views. Each test checks the fragment that lands in the main container,
 * or the dialog that gets added. setUp resets the preferences flag and the app's static flags. A
 * test may then seed a remembered member with rememberedMember, and an order with placeOrder, by
 * calling the backend directly over HTTP before calling launchHome, which blocks until Home's data
 * has loaded. The order matters: that data must exist before launch, because the assertions expect
 * Home to show it straight away.
 */
package co.ralnotra.th.ui.home;

import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.ui.WebFragment;
import co.ralnotra.th.ui.dialog.DeliverySettingDialog;
import co.ralnotra.th.ui.dialog.RecommendationDialog;
import co.ralnotra.th.ui.order.FoodDetailsFragment;
import co.ralnotra.th.ui.order.FoodMenuFragment;
import co.ralnotra.th.ui.order.PaymentFragment;
import co.ralnotra.th.ui.order.RecentOrderFragment;
import co.ralnotra.th.ui.privilege.PrivilegeDetailFragment;
import co.ralnotra.th.ui.profile.MyWalletFragment;
import co.ralnotra.th.ui.profile.OrderDetailsFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.app.mcdelivery.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.AppTestSupport;
import app.data.ShopUtils;
import app.ui.fragment.dialog.MessageDialog;
import app.util.AppSession;
import stub.server.BackendServer;

/** The Home tab's jobs (J08-J16), driven from MainActivity with the tutorial already read. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Set by launchHome; content and dialog read its fragment manager, so they only work after
     * launchHome has run.
     */
    private MainActivity activity;
    /**
     * The HomeFragment found in the container after launch; tap looks up its views under this
     * fragment's layoutContent.
     */
    private HomeFragment home;
    /**
     * Taken from the decrypted login data in rememberedMember; j12 builds the expected lucky draw
     * URL from it.
     */
    private String memberId;
    /**
     * The address object the backend returned for the member's first address, kept so j13 can pass
     * it to placeOrder.
     */
    private JsonObject address;

    @Before
    public void setUp() {
        // Runs before any backend call or activity launch that a test makes.
        AppTestSupport.backend();
        // commit() writes synchronously, so the value is stored before the activity is built and
        // reads these preferences.
        prefs().edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        // the app's statics outlive one test in this JVM: start each test as a fresh process would
        AppSession.loggedIn = false;
        HomeFragment.recommendationShown = false;
        MainActivity.isUpdateChecking = false;
        co.ralnotra.th.ui.order.McDeliveryOrderFragment.pendingFoodOpen = false;
    }

    /**
     * The preferences file the app uses; rememberedMember writes the login keys here and j12 reads
     * the renewed token back.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
    }

    /** Opens the app on the Home tab and waits for its settings, banners and privileges. */
    private void launchHome() {
        // setup() runs the activity through create, start and resume; the explicit Intent carries
        // no extras.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The Home fragment is attached asynchronously, so the test polls for it before casting.
        waitUntil("home", () -> content() instanceof HomeFragment);
        home = (HomeFragment) content();
        // Waits for the update check to end and for both the banner and privilege loads; tests
        // that assert on banners or privilege cards right after launch rely on this.
        waitUntil("home data", () -> !MainActivity.isUpdateChecking && home.isBannerLoaded && home.isPrivilegeLoaded);
    }

    /**
     * The fragment currently in the main container; tests poll it to see where a click navigated.
     */
    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    /**
     * Returns the first fragment of the given type that is added, or null when none is; fragments
     * that are listed but not added are skipped.
     */
    private <T> T dialog(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /**
     * Clicks a view inside Home's content layout; home must already be set by launchHome.
     */
    private void tap(int id) {
        home.layoutContent.findViewById(id).performClick();
    }

    /** A backend call as the given member (set-up only). */
    private static JsonObject call(String path, String json, String token) {
        // setDoOutput(true) makes HttpURLConnection send a POST with the JSON body and the
        // member's bearer token; the reply's result.data object is returned. Any failure is
        // rethrown unchecked so a broken set-up fails the test, including an error status, which
        // makes getInputStream throw.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new member with one delivery address, kept on this device as after a "remember me" login. */
    private String rememberedMember(String email, String mobile, int subDistrict) throws Exception {
        // Registers through AppTestSupport and then logs in; the login reply's data is an
        // encrypted string that BackendServer.decrypt turns into JSON holding token and member_id.
        AppTestSupport.registerMember(email, "Passw0rd1", mobile);
        String data = AppTestSupport.post("membership/login", "{\"email\":\"" + email + "\",\"password\":\"Passw0rd1\"}")
                .getAsJsonObject("result").get("data").getAsString();
        JsonObject tokens = JsonParser.parseString(BackendServer.decrypt(data)).getAsJsonObject();
        String token = tokens.get("token").getAsString();
        memberId = tokens.get("member_id").getAsString();
        call("home/getappsetting", "{}", token); // the first-login reward already seen
        // The address is added through the backend so it belongs to the member; subDistrict
        // decides whether it lies in a delivery zone, which j10b and j15 depend on.
        address = call("member/profile/addaddress", "{\"address_name\":\"Home\",\"sub_district_id\":" + subDistrict + ",\"address_no\":\"1\"}", token);
        // With these keys the next launch starts with the member remembered; LOGIN_USER holds only
        // the member_id.
        prefs().edit().putBoolean("IS_REMEMBER_ME", true).putString("LOGIN_TOKEN_KEY", token)
                .putString("LOGIN_USER", "{\"member_id\":\"" + memberId + "\"}").commit();
        return token;
    }

    /** A cash order of one cola, placed and on its way; returns its order number. */
    private static String placeOrder(String token, JsonObject address) {
        // Two steps: checkout returns a web order number, and checkoutpayment exchanges it for the
        // order number the app shows. Both steps use cash on delivery and one item, p3, with
        // quantity 1.
        String web = call("member/order/checkout", "{\"address\":" + address + ",\"payment_type\":\"cash_on_delivery\",\"items\":"
                + "[{\"basic_products_id\":\"p3\",\"is_product_single\":true,\"add_ons\":[],\"products\":[{\"_id\":\"p3s\",\"customizations\":[]}],\"quantity\":1}]}", token)
                .get("order_number_web").getAsString();
        return call("member/order/checkoutpayment", "{\"order_number_web\":\"" + web + "\",\"payment_type\":\"cash_on_delivery\"}", token)
                .get("order_number").getAsString();
    }

    /** The text of a view in a list's first row, as the list lays it out. */
    private static String firstRowText(RecyclerView list, int id) {
        // A RecyclerView creates no child rows until it is measured and laid out; the 1080x1920
        // box leaves room for them, so child 0 is the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void j08_homeBannersShowAndALinkBannerOpensTheOrderLink() {
        launchHome();
        ViewPager pager = home.layoutPromo.viewpager;
        // Two banners come from the backend's Home data.
        assertEquals(2, home.layoutPromo.bannerAdapter.getItems().size());
        // Clicks the first page whose video button is hidden, so the banner tapped is an image
        // banner rather than a video.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.btn_play_video).getVisibility() != View.VISIBLE) {
                page.findViewById(R.id.iv_banner).performClick();
                break;
            }
        }
        // logged out: the banner's link waits for a login
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDeepLink", false));
        // The banner's campaign and promotion ids are kept on the fragment for use after the
        // login.
        assertEquals("burgers", home.campaignId);
        assertEquals("p1", home.promotionId);
    }

    @Test
    public void j08_bannersPageEndlessly() {
        launchHome();
        ViewPager pager = home.layoutPromo.viewpager;
        // pages: a copy of the last banner, the 2 banners, a copy of the first
        assertEquals(4, pager.getAdapter().getCount());
        // Scrolling to the trailing copy (page 3) must land on the real first banner at 1;
        // scrolling to the leading copy (page 0) must land on the real last banner at 2.
        scrollTo(pager, 3);
        assertEquals(1, pager.getCurrentItem());
        scrollTo(pager, 0);
        assertEquals(2, pager.getCurrentItem());
    }

    /** A swipe's smooth scroll, run to its end as the frames that draw the pager would. */
    private static void scrollTo(ViewPager pager, int page) {
        // Idling the main looper for a second lets the smooth scroll's time run out.
        // computeScroll, which a draw pass would normally call, then advances the scroller, and
        // the final idle runs whatever the pager posts once the page has settled.
        pager.setCurrentItem(page, true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j09_latestPrivilegeCardOpensItsDetail() throws Exception {
        // Sub-district 100101 gives an address in sub zone BKK1, as j10 checks.
        rememberedMember("j09@example.com", "0811111109", 100101);
        launchHome();
        RecyclerView cards = home.layoutPrivilege.rvPrivilege;
        assertEquals(View.VISIBLE, home.layoutPrivilege.getVisibility());
        // Two privilege cards are expected; the first one's detail is checked by its title.
        assertEquals(2, cards.getAdapter().getItemCount());
        // The list is laid out so that its first card exists as a child view that can be clicked.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 400);
        cards.getChildAt(0).performClick();
        waitUntil("privilege detail", () -> content() instanceof PrivilegeDetailFragment);
        assertEquals("Free cola", ((PrivilegeDetailFragment) content()).privilege.getTitle());
    }

    @Test
    public void j10_deliveryOrderButtonLoadsTheMenuForTheMembersAddress() throws Exception {
        rememberedMember("j10@example.com", "0811111110", 100101);
        launchHome();
        tap(R.id.btn_mcdelivery_order);
        waitUntil("menu", () -> content() instanceof FoodMenuFragment);
        // Three menu categories are expected for this address.
        assertEquals(3, ((FoodMenuFragment) content()).rvCategory.getAdapter().getItemCount());
        // The selected address saved by the app has sub zone BKK1, which shows the menu was loaded
        // for the member's address.
        assertEquals("BKK1", app.data.ShopUtils.loadSelectedAddress(activity).getSub_zone());
    }

    @Test
    public void j10_addressWithoutDeliveryServiceShowsTheServersMessageThenTheAddressChoice() throws Exception {
        rememberedMember("j10b@example.com", "0811111120", 500101); // Si Phum: no delivery zone
        launchHome();
        tap(R.id.btn_mcdelivery_order);
        // The server's message for the out-of-zone address appears in a MessageDialog.
        waitUntil("0168 message", () -> dialog(MessageDialog.class) != null);
        assertEquals("Sorry, there is no delivery service at this address yet", dialog(MessageDialog.class).messageView.getText().toString());
        // The right button leads on to DeliverySettingDialog, whose continue button is expected to
        // be disabled.
        dialog(MessageDialog.class).rightButton.performClick();
        waitUntil("address choice", () -> dialog(DeliverySettingDialog.class) != null);
        assertFalse(dialog(DeliverySettingDialog.class).btnContinue.isEnabled());
    }

    @Test
    public void j11_posterPopupDetailOpensThePosterItem() throws Exception {
        rememberedMember("j11@example.com", "0811111111", 100101);
        launchHome();
        // The poster dialog opens by itself after Home loads; setUp clears
        // HomeFragment.recommendationShown so that an earlier test cannot suppress it.
        waitUntil("poster", () -> dialog(RecommendationDialog.class) != null);
        dialog(RecommendationDialog.class).btnDetail.performClick();
        waitUntil("poster item", () -> content() instanceof FoodDetailsFragment);
        assertEquals("p1", ((FoodDetailsFragment) content()).productItem.get_id());
    }

    @Test
    public void j12_luckyDrawRenewsTheTokenAndOpensTheMembersDrawPage() throws Exception {
        String token = rememberedMember("j12@example.com", "0811111112", 100101);
        launchHome();
        // The lucky draw entry is expected to be visible for a remembered member.
        assertEquals(View.VISIBLE, home.llLuckyDraw.getVisibility());
        home.llLuckyDraw.performClick();
        waitUntil("lucky draw page", () -> content() instanceof WebFragment);
        assertEquals("https://www.fastfood.example/luckyDraw/" + memberId, content().getArguments().getString("urlLink"));
        // The stored token differs from the login token, so opening the page renewed it. Using
        // token as the default means a missing key also fails this check.
        assertFalse(token.equals(prefs().getString("LOGIN_TOKEN_KEY", token)));
    }

    @Test
    public void j13_onTheWayOrderBarOpensTheOrderDetails() throws Exception {
        // The order is placed before launch so Home's on-the-way bar can show it.
        String number = placeOrder(rememberedMember("j13@example.com", "0811111113", 100101), address);
        launchHome();
        assertEquals(View.VISIBLE, home.orderStatusBottomBar.getVisibility());
        assertEquals(number, home.tvBottomOrderId.getText().toString());
        home.orderStatusBottomBar.performClick();
        waitUntil("order details", () -> content() instanceof OrderDetailsFragment);
        assertEquals(number, ((OrderDetailsFragment) content()).order.getOrder_number());
        // firstRowText lays the food list out so the first row's name can be read.
        assertEquals("Cola", firstRowText(((OrderDetailsFragment) content()).rvOrderFood, R.id.tv_food_name));
    }

    @Test
    public void j14_cateringButtonOpensTheCateringPage() {
        launchHome();
        tap(R.id.btn_catering_service);
        waitUntil("catering page", () -> content() instanceof WebFragment);
        assertEquals("https://www.burger-shop.example/cateringService", content().getArguments().getString("urlLink"));
    }

    @Test
    public void j15_orderAgainFromRecentOrdersOpensPaymentWithTheOrdersItems() throws Exception {
        String token = rememberedMember("j15@example.com", "0811111115", 500101); // the default address: outside every zone
        // A second address, in the delivery zone, receives the order.
        JsonObject office = call("member/profile/addaddress", "{\"address_name\":\"Office\",\"sub_district_id\":100101,\"address_no\":\"2\"}", token);
        String number = placeOrder(token, office);
        ShopUtils.saveSelectedAddress(RuntimeEnvironment.getApplication(), office.toString()); // where the member last had food delivered
        launchHome();
        tap(R.id.btn_recent_order);
        // Waits for the adapter as well, because the recent orders arrive after the fragment is
        // shown.
        waitUntil("recent orders", () -> content() instanceof RecentOrderFragment
                && ((RecentOrderFragment) content()).rvRecentOrder.getAdapter() != null);
        RecyclerView list = ((RecentOrderFragment) content()).rvRecentOrder;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row's order button starts the reorder.
        list.getChildAt(0).findViewById(R.id.btn_order).performClick();
        waitUntil("address dialog", () -> dialog(DeliverySettingDialog.class) != null);
        // The dialog comes up with the saved Office address, not the member's out-of-zone default.
        assertEquals("Office", dialog(DeliverySettingDialog.class).selectedAddress.getAddress_name());
        dialog(DeliverySettingDialog.class).btnContinue.performClick();
        waitUntil("payment", () -> content() instanceof PaymentFragment);
        // PaymentFragment holds the reorder result, and its order number and first product match
        // the order placed above.
        assertEquals(number, ((PaymentFragment) content()).reorderResult.getOrder_number());
        assertEquals("p3", ((PaymentFragment) content()).reorderResult.getItems().get(0).getBasic_products_id());
        assertEquals("Cola", firstRowText(((PaymentFragment) content()).rvFood, R.id.tv_item));
    }

    @Test
    public void j16_walletButtonOpensMyWallet() throws Exception {
        rememberedMember("j16@example.com", "0811111116", 100101);
        launchHome();
        // The button with id btn_food_menu is the one that opens MyWalletFragment here.
        tap(R.id.btn_food_menu);
        // Waits for the coupon adapter too, because the coupons load after the fragment is shown.
        waitUntil("wallet", () -> content() instanceof MyWalletFragment && ((MyWalletFragment) content()).rvCoupon.getAdapter() != null);
        assertEquals(1, ((MyWalletFragment) content()).rvCoupon.getAdapter().getItemCount()); // the welcome coupon
    }
}
