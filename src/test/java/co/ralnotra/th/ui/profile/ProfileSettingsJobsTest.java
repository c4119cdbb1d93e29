/*
 * Drives more Profile tab jobs, J47 to J54, in MainActivity under Robolectric against the backend
 * at api.base.url. The Config swaps in shadow classes for the Google Maps view, map, marker and
 * factory types and instruments that package, so the address map screens build in the JVM. Most
 * tests begin with logInOnProfileTab, which registers and logs in a unique member and shows the
 * Profile tab. Helpers then tap views and run the main looper, wait for list rows, and walk the
 * address forms' pickers. Results are checked on screen, in the shared preferences and on the
 * server through authorised API calls.
 */
package co.ralnotra.th.ui.profile;

import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.app.mcdelivery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.AppTestSupport;
import app.MapsStandIn;
import app.data.ShopUtils;
import app.ui.fragment.dialog.MessageDialog;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.ui.member.PasscodeFragment;
import co.ralnotra.th.ui.order.FoodDetailsFragment;
import co.ralnotra.th.view.form.GeneralFormItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MapsStandIn.ShadowMapView.class, MapsStandIn.ShadowGoogleMap.class, MapsStandIn.ShadowMarker.class,
        MapsStandIn.ShadowCameraUpdateFactory.class, MapsStandIn.ShadowCameraUpdate.class, MapsStandIn.ShadowBitmapDescriptorFactory.class},
        instrumentedPackages = "com.google.android.gms.maps")
public class ProfileSettingsJobsTest {

    // Together with System.nanoTime below, it keeps each member's email distinct within a run.
    private static int seq;
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.backend();
        app.util.AppSession.rememberDefault = true; // statics that other screens leave set
        AddressFragment.editing = false;
    }

    /** A new verified member, logged in through the app, then MainActivity on the Profile tab. */
    private void logInOnProfileTab() {
        // For the first call, seq is 1 and the email reads ps1_ followed by the current nanoTime.
        // The mobile is nanoTime in microseconds, kept to its last eight digits and zero-padded,
        // after "09", so it is always ten digits.
        String email = "ps" + ++seq + "_" + System.nanoTime() + "@example.com";
        String mobile = "09" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        AppTestSupport.registerMember(email, "secret123", mobile);
        AppTestSupport.logIn(email, "secret123");
        api("home/getappsetting", "{}"); // takes the first-login rewards, so no rewards screen covers the tabs
        prefs().edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        // Built after login and after the tutorial flag is cleared, so the activity starts with
        // both in place.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selects the fourth item directly instead of clicking its view.
        main.bottomNavigation.setCurrentItem(3);
        waitUntil("profile tab", () -> shown() instanceof ProfileFragment);
    }

    /** A member call made as the logged-in member (set-up and checks of the server's state). */
    private JsonElement api(String path, String json) {
        // Each failure, including the IOException that getInputStream throws on an error status,
        // is rethrown unchecked. Callers, among them the waitUntil conditions below, therefore
        // need no throws clause. try-with-resources closes both streams.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + prefs().getString("LOGIN_TOKEN_KEY", ""));
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("result").get("data");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Hands the data's string value to the backend server class to decrypt.
    // j51_addTaxAddressThroughPickersAndMap uses it because the tax address list comes back as
    // such a string.
    private static String decrypt(JsonElement data) {
        try {
            return stub.server.BackendServer.decrypt(data.getAsString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Read from the application, not the activity, so api() works before main exists, as
    // logInOnProfileTab needs.
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    private void click(int id) {
        tap(shown().getView().findViewById(id));
    }

    /** A tap; then the main looper runs, as between two real taps (ButterKnife drops a tap in the same frame). */
    private static void tap(View view) {
        // performClick returns true only when a click listener is attached, so a view that would
        // ignore the tap fails the test at once.
        assertTrue(view.performClick());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a list's rows to be laid out, then returns row i. */
    private View row(RecyclerView rv, int i) {
        // Measuring and laying out inside the wait makes each poll bind rows from the adapter's
        // latest data. findViewHolderForAdapterPosition picks the row by adapter position, not by
        // on-screen order.
        waitUntil("row " + i, () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 5000);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** My addresses -> tab (0 delivery, 1 tax) -> "+ add": the form shown. */
    private Fragment openAddForm(int tab) {
        logInOnProfileTab();
        click(R.id.tv_my_address);
        waitUntil("address screen", () -> shown() instanceof AddressFragment);
        // The address screen's child fragments are taken in tab order, so index 0 is the delivery
        // list and 1 the tax list. The add button is tapped only once the list's adapter is set.
        AddressListFragment list = (AddressListFragment) ((AddressFragment) shown()).getChildFragmentManager().getFragments().get(tab);
        waitUntil("list", () -> list.addressAdapter != null);
        tap(list.btnAddAddress);
        // Whatever replaces the address screen is returned, and callers cast it to the form they
        // expect.
        waitUntil("form", () -> !(shown() instanceof AddressFragment));
        return shown();
    }

    // Taps the field to open a picker list, waits until it holds more than index rows (at least
    // one for index 0), taps that row, and waits until the field shows a value.
    private void pick(GeneralFormItem field, int index) {
        tap(field.getEditText());
        waitUntil("picker", () -> {
            RecyclerView rv = shown().getView().findViewById(R.id.rv_select);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > index;
        });
        tap(row(shown().getView().findViewById(R.id.rv_select), index));
        waitUntil("picked", () -> !field.getValue().isEmpty());
    }

    // The balance stays 0 after the free privilege. The first history row reads "Welcome gift",
    // and the empty message is hidden.
    @Test
    public void j47_pointsHistoryShowsBalanceAndList() {
        logInOnProfileTab();
        api("privilege/member/redeem", "{\"privilege_id\":\"pv2\"}"); // a free privilege: one history row
        click(R.id.tv_mcpoints_history);
        waitUntil("history", () -> shown() instanceof McpointHistoryFragment
                && ((McpointHistoryFragment) shown()).rvMcpointHistory.getAdapter() != null);
        McpointHistoryFragment f = (McpointHistoryFragment) shown();
        assertEquals("0", f.tvMacpoints.getText().toString());
        assertEquals("Welcome gift", ((TextView) row(f.rvMcpointHistory, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, f.tvEmptyMsg.getVisibility());
    }

    // A favourite product and a saved address are made through the API. Ordering from the wishlist
    // shows the address dialog, and continuing opens that product's details.
    @Test
    public void j48_wishlistItemOpensProductInOrderFlow() {
        logInOnProfileTab();
        api("member/profile/addmemberfavouriteproduct", "{\"mc_delivery_product_id\":\"p1\"}");
        api("member/profile/addaddress", "{\"address_name\":\"Home\",\"sub_district_id\":100101,\"road\":\"Rama IV\"}");
        click(R.id.tv_wishlist);
        waitUntil("wishlist", () -> shown() instanceof WishlistFragment
                && ((WishlistFragment) shown()).rvWishlist.getAdapter() != null);
        tap(row(((WishlistFragment) shown()).rvWishlist, 0).findViewById(R.id.btn_order));
        waitUntil("address dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("dialog");
        tap(dialog.getView().findViewById(R.id.btn_continue));
        waitUntil("product", () -> shown() instanceof FoodDetailsFragment);
        assertEquals("p1", ((FoodDetailsFragment) shown()).productItem.get_id());
    }

    // Two delivery addresses and one tax address are made through the API. The server still has
    // both delivery addresses while the confirmation shows, and only confirming removes one.
    @Test
    public void j49_addressListsShowBothTabsAndDeleteAsksFirst() {
        logInOnProfileTab();
        api("member/profile/addaddress", "{\"address_name\":\"Home\",\"sub_district_id\":100101,\"road\":\"Rama IV\"}");
        api("member/profile/addaddress", "{\"address_name\":\"Office\",\"sub_district_id\":100102,\"road\":\"Silom\"}");
        api("member/profile/addtaxaddress", "{\"company_name\":\"ACME\",\"tax_id\":1234567890123,\"sub_district_id\":100101}");
        click(R.id.tv_my_address);
        waitUntil("address screen", () -> shown() instanceof AddressFragment);
        AddressFragment screen = (AddressFragment) shown();
        waitUntil("both lists", () -> screen.mcdeliveryAddresses.size() == 2 && screen.taxAddresses.size() == 1);
        AddressListFragment delivery = (AddressListFragment) screen.getChildFragmentManager().getFragments().get(0);
        assertEquals("Home", ((TextView) row(delivery.rvAddress, 0).findViewById(R.id.tv_address_name)).getText().toString());
        // The toolbar's right text puts a new list fragment in place of the delivery list, so the
        // test waits for the instance to change and reads rows from the new one.
        tap(screen.appToolbar.findViewById(R.id.tv_right));
        waitUntil("edit mode", () -> screen.getChildFragmentManager().getFragments().get(0) != delivery);
        AddressListFragment editing = (AddressListFragment) screen.getChildFragmentManager().getFragments().get(0);
        waitUntil("list again", () -> editing.addresses.size() == 2);
        View delete = row(editing.rvAddress, 1).findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tap(delete);
        waitUntil("confirmation", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertEquals(2, api("member/profile/getaddresslist", "{}").getAsJsonObject().getAsJsonArray("address_list").size());
        tap(main.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.btn_right));
        waitUntil("deleted", () -> editing.addresses.size() == 1);
        assertEquals(1, api("member/profile/getaddresslist", "{}").getAsJsonObject().getAsJsonArray("address_list").size());
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("dialog");
        // The earlier result dialog may still be under the tag, so the waits compare against it
        // and against the confirmation to tell each new dialog apart.
        AppTestSupport.whileOffline(() -> { // a delete that fails keeps its address
            tap(row(editing.rvAddress, 0).findViewById(R.id.btn_delete));
            waitUntil("confirmation", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null
                    && main.getSupportFragmentManager().findFragmentByTag("dialog") != first);
            Fragment confirm = main.getSupportFragmentManager().findFragmentByTag("dialog");
            tap(confirm.getView().findViewById(R.id.btn_right));
            waitUntil("the error", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null
                    && main.getSupportFragmentManager().findFragmentByTag("dialog") != confirm);
        });
        assertEquals(1, editing.addresses.size());
        assertFalse(main.progressDialog.isShowing());
    }

    // Each picker takes its first entry. The tax part is filled on its own screen and returns to
    // the same form instance, then the map's confirm saves. The save is polled on the server,
    // which reports the picked sub-district as Lumphini and the tax id as a number.
    @Test
    public void j50_addDeliveryAddressThroughPickersAndMap() {
        DeliveryAddressEditFragment form = (DeliveryAddressEditFragment) openAddForm(0);
        form.formAddressName.getEditText().setText("Condo");
        pick(form.formProvince, 0);
        pick(form.formDistrict, 0);
        pick(form.formSubDistrict, 0);
        tap(form.formTaxAddress.getEditText());
        waitUntil("tax part", () -> shown() instanceof DeliveryAddressAsTaxFragment);
        DeliveryAddressAsTaxFragment tax = (DeliveryAddressAsTaxFragment) shown();
        tax.switchTaxAddress.getBtnSwitch().toggle(false);
        tax.formCompanyName.getEditText().setText("ACME");
        tax.formTaxId.getEditText().setText("1234567890123");
        tap(tax.btnConfirm);
        waitUntil("form again", () -> shown() == form);
        form.formAddressNumber.getEditText().setText("99");
        form.formZipCode.getEditText().setText("10330");
        form.formRoad.getEditText().setText("Rama IV Road");
        tap(form.btnConfirm);
        waitUntil("map", () -> shown() instanceof DeliveryAddressMapFragment
                && ((DeliveryAddressMapFragment) shown()).googleMap != null);
        tap(((DeliveryAddressMapFragment) shown()).btnConfirm);
        waitUntil("saved", () -> api("member/profile/getaddresslist", "{}").getAsJsonObject()
                .getAsJsonArray("address_list").size() == 1);
        JsonObject saved = api("member/profile/getaddresslist", "{}").getAsJsonObject().getAsJsonArray("address_list").get(0).getAsJsonObject();
        assertEquals("Lumphini", saved.get("sub_distric_name").getAsString());
        assertEquals(1234567890123L, saved.getAsJsonObject("tax_address").get("tax_id").getAsLong());
        waitUntil("back on my addresses", () -> shown() instanceof AddressFragment);
    }

    // With only a name filled, confirming lists the missing fields, the road among them, in one
    // dialog and stays on the form without reaching the map.
    @Test
    public void j50_missingFieldsAreListedBeforeAnySearch() {
        DeliveryAddressEditFragment form = (DeliveryAddressEditFragment) openAddForm(0);
        form.formAddressName.getEditText().setText("Condo");
        tap(form.btnConfirm);
        waitUntil("dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        MessageDialog dialog = (MessageDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("You have got something missing", dialog.title);
        assertTrue(dialog.message.contains(main.getString(R.string.empty_road_msg)));
        assertTrue(shown() instanceof DeliveryAddressEditFragment);
    }

    // Same flow as the delivery form, on the tax tab. The saved list is checked by looking for the
    // company name in the decrypted response text.
    @Test
    public void j51_addTaxAddressThroughPickersAndMap() {
        TaxAddressEditFragment form = (TaxAddressEditFragment) openAddForm(1);
        form.formCompanyName.getEditText().setText("ACME");
        form.formTaxId.getEditText().setText("1234567890123");
        pick(form.formProvince, 0);
        pick(form.formDistrict, 0);
        pick(form.formSubDistrict, 0);
        form.formAddressNumber.getEditText().setText("1");
        form.formZipCode.getEditText().setText("10330");
        form.formRoad.getEditText().setText("Rama IV Road");
        tap(form.btnConfirm);
        waitUntil("map", () -> shown() instanceof TaxAddressMapFragment
                && ((TaxAddressMapFragment) shown()).googleMap != null);
        tap(((TaxAddressMapFragment) shown()).btnConfirm);
        waitUntil("back on my addresses", () -> shown() instanceof AddressFragment);
        assertTrue(decrypt(api("member/profile/gettaxaddresslist", "{}")).contains("\"company_name\":\"ACME\""));
    }

    @Test
    public void j51_editedTaxAddressIsSavedAndListed() {
        logInOnProfileTab();
        // All fields are set through the API, so the edit form needs only the new company name to
        // pass.
        api("member/profile/addtaxaddress", "{\"company_name\":\"ACME\",\"tax_id\":1234567890123,\"sub_district_id\":100101,"
                + "\"address_no\":\"1\",\"road\":\"Rama IV Road\",\"zip_code\":\"10330\"}");
        click(R.id.tv_my_address);
        waitUntil("address screen", () -> shown() instanceof AddressFragment);
        AddressListFragment list = (AddressListFragment) ((AddressFragment) shown()).getChildFragmentManager().getFragments().get(1);
        waitUntil("tax list", () -> list.addresses.size() == 1);
        tap(row(list.rvAddress, 0));
        waitUntil("edit form", () -> shown() instanceof TaxAddressEditFragment);
        TaxAddressEditFragment form = (TaxAddressEditFragment) shown();
        form.formCompanyName.getEditText().setText("ACME Two");
        tap(form.btnConfirm);
        waitUntil("map", () -> shown() instanceof TaxAddressMapFragment && ((TaxAddressMapFragment) shown()).googleMap != null);
        tap(((TaxAddressMapFragment) shown()).btnConfirm);
        waitUntil("back on my addresses", () -> shown() instanceof AddressFragment);
        AddressListFragment tax = (AddressListFragment) ((AddressFragment) shown()).getChildFragmentManager().getFragments().get(1);
        // The row shows the company name and tax id joined by ", ". row() has its own wait, so
        // each poll also lays the list out again.
        waitUntil("the change listed", () -> tax.addresses.size() == 1
                && "ACME Two, 1234567890123".equals(((TextView) row(tax.rvAddress, 0).findViewById(R.id.tv_address_name)).getText().toString()));
    }

    // The first inbox entry opens as "Welcome" with no more button. Opening it marks it read,
    // which is polled on the server.
    @Test
    public void j52_notificationOpensDetailAndIsMarkedRead() {
        logInOnProfileTab();
        click(R.id.iv_profile_inbox);
        waitUntil("inbox", () -> shown() instanceof NotificationFragment
                && ((NotificationFragment) shown()).rvNotification.getAdapter() != null);
        tap(row(((NotificationFragment) shown()).rvNotification, 0));
        waitUntil("detail", () -> shown() instanceof NotificationDetailsFragment);
        NotificationDetailsFragment detail = (NotificationDetailsFragment) shown();
        assertEquals("Welcome", detail.tvTitle.getText().toString());
        assertEquals(View.GONE, detail.btnMore.getVisibility());
        waitUntil("read", () -> api("member/profile/getnotificationlist", "{}").getAsJsonArray()
                .get(0).getAsJsonObject().get("is_read").getAsBoolean());
    }

    @Test
    public void j53_settingsPushLanguageAndLogout() {
        logInOnProfileTab();
        click(R.id.tv_setting);
        waitUntil("settings", () -> shown() instanceof SettingFragment);
        SettingFragment settings = (SettingFragment) shown();
        // After the toggle the PUSH_NOTIFICATION preference reads true.
        settings.switchNotification.toggle(false);
        assertTrue(prefs().getBoolean("PUSH_NOTIFICATION", false));
        click(R.id.tv_language);
        waitUntil("language", () -> shown() instanceof LanguageFragment);
        click(R.id.tv_th);
        waitUntil("back to settings", () -> shown() instanceof SettingFragment);
        // Each language choice is stored under CURRENT_APP_LANGUAGE and relabels the settings
        // screen, checked through the logout text in Thai, in Chinese and in English.
        assertEquals("th", prefs().getString("CURRENT_APP_LANGUAGE", ""));
        assertEquals("ออกจากระบบ", ((TextView) shown().getView().findViewById(R.id.tv_logout)).getText().toString());
        click(R.id.tv_language);
        waitUntil("language", () -> shown() instanceof LanguageFragment);
        click(R.id.tv_sc);
        waitUntil("back to settings", () -> shown() instanceof SettingFragment);
        assertEquals("退出登录", ((TextView) shown().getView().findViewById(R.id.tv_logout)).getText().toString());
        click(R.id.tv_language);
        waitUntil("language", () -> shown() instanceof LanguageFragment);
        click(R.id.tv_en);
        waitUntil("back to settings", () -> shown() instanceof SettingFragment);
        assertEquals("Log out", ((TextView) shown().getView().findViewById(R.id.tv_logout)).getText().toString());
        // Logging out shows the home screen, empties the stored token and clears the static
        // session flag.
        click(R.id.tv_logout);
        waitUntil("home", () -> shown() instanceof HomeFragment);
        assertEquals("", prefs().getString("LOGIN_TOKEN_KEY", ""));
        assertFalse(app.util.AppSession.loggedIn);
    }

    // No member is logged in here, so the activity is built by hand, and settings shows neither
    // logout nor the passcode lock.
    @Test
    public void j53_guestSettingsHideLogoutAndPasscode() {
        app.util.AppSession.loggedIn = false;
        prefs().edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setCurrentItem(3);
        waitUntil("profile tab", () -> shown() instanceof ProfileFragment);
        click(R.id.tv_setting);
        waitUntil("settings", () -> shown() instanceof SettingFragment);
        assertEquals(View.GONE, ((SettingFragment) shown()).tvLogout.getVisibility());
        assertEquals(View.GONE, ((SettingFragment) shown()).tvPasscodeLock.getVisibility());
    }

    /** Settings -> Passcode lock -> switch on, then the keypad takes the given digits. */
    private void setUpPasscode(String digits) {
        logInOnProfileTab();
        click(R.id.tv_setting);
        waitUntil("settings", () -> shown() instanceof SettingFragment);
        click(R.id.tv_passcode_lock);
        waitUntil("passcode lock", () -> shown() instanceof PasscodeLockFragment);
        ((PasscodeLockFragment) shown()).switchTouchId.toggle(false);
        waitUntil("keypad", () -> shown() instanceof PasscodeFragment);
        // keys[d] is the key for digit d, since c - '0' turns '5' into 5. The string carries the
        // code and then its confirmation, so "123456123456" enters 123456 twice.
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
        for (char c : digits.toCharArray()) {
            click(keys[c - '0']);
        }
    }

    // Asks the server to log in by member id from this device, and returns only the return code.
    private String externalLogin(String memberId) {
        return AppTestSupport.post("membership/externallogin", "{\"member_id\":\"" + memberId + "\",\"device_id\":\""
                + app.util.DeviceId.getDeviceId() + "\"}").get("return_code").getAsString();
    }

    // After a set-up whose two entries match, the code and a member id are stored, and an external
    // login with that id gives "0". Switching the lock off again empties the stored member id.
    @Test
    public void j54_passcodeSetUpThenDisable() {
        setUpPasscode("123456123456");
        waitUntil("saved", () -> shown() instanceof PasscodeLockFragment);
        assertEquals("123456", prefs().getString("PASSCODE", ""));
        assertEquals("0", externalLogin(prefs().getString("MEMBER_ID", "")));
        ((PasscodeLockFragment) shown()).switchTouchId.toggle(false);
        assertTrue(prefs().getString("MEMBER_ID", "").isEmpty());
    }

    // The keypad stays, no code is stored, and an external login with the profile's member id
    // gives "0108", not the "0" of a completed set-up.
    @Test
    public void j54_confirmationThatDiffersSendsNothing() {
        setUpPasscode("123456654321");
        assertTrue(shown() instanceof PasscodeFragment);
        assertEquals("", prefs().getString("PASSCODE", ""));
        assertEquals("0108", externalLogin(ShopUtils.loadProfile(main).getMemberId()));
    }
}
