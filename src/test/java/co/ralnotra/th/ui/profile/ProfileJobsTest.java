/*
 * Drives the Profile tab's screens inside MainActivity under Robolectric, against a backend
 * reached over HTTP at the api.base.url system property, as a member registered and logged in
 * afresh for every test. setUp gives each test its own email and mobile number, starts the
 * activity and closes the first-login rewards screen, so every test begins on the tabs. Helpers
 * read the fragment in the main container, open a screen by clicking its entry view and waiting
 * for its fragment type, and make authorised set-up calls that return the response's data. Tests
 * click through screens, then check view text, the profile stored on the device through ShopUtils,
 * or the backend's outbox.
 */
package co.ralnotra.th.ui.profile;

import static app.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.ui.member.ChangePasswordFragment;
import co.ralnotra.th.ui.member.OnePageFragment;
import co.ralnotra.th.ui.member.SignUpSuccessFragment;
import co.ralnotra.th.ui.member.VerifyChangeEmailFragment;
import co.ralnotra.th.ui.member.VerifyChangeMobileFragment;
import co.ralnotra.th.view.form.GeneralFormItem;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.app.mcdelivery.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import io.card.payment.CardIOActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppTestSupport;
import app.data.ShopUtils;
import app.ui.fragment.dialog.BirthdayDialog;
import app.ui.fragment.dialog.MessageDialog;
import app.util.AppSession;

/** The Profile tab's jobs J37-J46, driven from MainActivity as a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Static, so it keeps counting across all tests of this class in one run and no two setUp
     * calls reuse a number. The first test gets 100.
     */
    private static int next = 100;
    private MainActivity activity;
    private String email, mobile;

    @Before
    public void setUp() {
        AppSession.rememberDefault = true; // statics as a fresh process starts them
        MainActivity.isUpdateChecking = false;
        int n = next++;
        email = "p1_" + n + "@example.com";
        mobile = "08619" + String.format("%05d", n);
        // Registration and login happen before the activity is built, so the activity is created
        // with the member's session already in place.
        AppTestSupport.registerMember(email, "secret123", mobile);
        AppTestSupport.logIn(email, "secret123");
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the activity below reads its
        // preferences.
        app.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit().putBoolean("IS_READ_TUTORIAL", false).commit();
        // setup() takes the activity through create, start and resume, so its views and first
        // fragment exist when it returns.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // A member on their first login gets the rewards screen over the tabs. Every test waits
        // for it and closes it, so openProfileTab finds the bottom navigation free.
        waitUntil("first-login rewards", () -> shown() instanceof SignUpSuccessFragment);
        ((SignUpSuccessFragment) shown()).appToolbar.rightIconListener.onClose(); // its close icon
    }

    /**
     * Null while the container holds no fragment, so the waits below treat an empty container as
     * "not there yet".
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rl_fragment_container);
    }

    /**
     * The bottom navigation's first child holds the item views; the fourth of them, index 3, is
     * the tab that leads to ProfileFragment.
     */
    private ProfileFragment openProfileTab() {
        ((ViewGroup) activity.bottomNavigation.getChildAt(0)).getChildAt(3).performClick();
        waitUntil("profile tab", () -> shown() instanceof ProfileFragment);
        return (ProfileFragment) shown();
    }

    /**
     * Casts whatever sits under the "dialog" tag, so it suits only MessageDialogs.
     * j38_editPersonalInformationSavesNames reads its BirthdayDialog, which uses the same tag, by
     * its own lookup.
     */
    private MessageDialog dialog() {
        return (MessageDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** A set-up call to the backend as the logged-in member; returns result.data. */
    private JsonElement call(String path, String json) throws Exception {
        // setDoOutput(true) plus writing the body makes the request a POST. The bearer token is
        // whatever login stored under LOGIN_TOKEN_KEY. An error status makes getInputStream throw,
        // which fails the test, and a body without a result object fails at getAsJsonObject.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + activity.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("LOGIN_TOKEN_KEY", ""));
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                .getAsJsonObject("result").get("data");
    }

    /**
     * screen.isInstance(null) is false, so an empty container keeps the wait going. The cast is
     * then checked, and it returns the very fragment the wait saw.
     */
    private <T extends Fragment> T open(View entry, Class<T> screen) {
        entry.performClick();
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown()));
        return screen.cast(shown());
    }

    /**
     * Sets the text directly, with no focus change or key events, which is all the forms read when
     * saving.
     */
    private static void type(GeneralFormItem field, String text) {
        field.getEditText().setText(text);
    }

    /**
     * Reloads the stored profile on every call, so an assert sees what the screen saved, not a
     * copy taken earlier.
     */
    private Profile savedProfile() {
        return ShopUtils.loadProfile(activity);
    }

    /**
     * Waits for the adapter to exist and to hold exactly this many rows. With rows = 0 the wait
     * still needs the adapter to be set, which shows the list has loaded.
     */
    private CreditCardFragment openCards(int rows) {
        CreditCardFragment cards = open(openProfileTab().tvCreditCard, CreditCardFragment.class);
        waitUntil(rows + " card rows", () -> cards.rvCreditCard.getAdapter() != null && cards.rvCreditCard.getAdapter().getItemCount() == rows);
        return cards;
    }

    /** A list row as the list lays it out now. */
    private static View row(RecyclerView list, int row) {
        // measure(0, 0) is an unspecified measure spec. Laying the list out at 1000 by 2000 pixels
        // makes the RecyclerView bind the rows that fit, so getChildAt returns a bound row. Index
        // here is the on-screen child, which equals the adapter position only while the list is at
        // its top. It returns null when fewer rows are laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(row);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The tab's number is the count of coupons the wallet loaded, so the wait holds until the
     * server's list has arrived.
     */
    private MyWalletFragment openWallet(int coupons) {
        MyWalletFragment wallet = open(openProfileTab().tvMyWallet, MyWalletFragment.class);
        waitUntil(coupons + " coupons", () -> wallet.tabAll.getNumber() == coupons);
        return wallet;
    }

    /**
     * A new member has one promo code, the welcome coupon, and zero points. The code count loads
     * later than the name, so only it is waited for.
     */
    @Test
    public void j37_profileSummaryShowsNamePointsAndPromoCount() {
        ProfileFragment profile = openProfileTab();
        assertEquals("Test Member", profile.tvName.getText().toString());
        waitUntil("promo code count", () -> profile.tvPromoCodes.getText().toString().equals("1")); // the welcome coupon
        assertEquals("0", profile.tvMacpoints.getText().toString());
        assertEquals(View.VISIBLE, profile.btnInformation.getVisibility());
    }

    @Test
    public void j37_loggedOutShowsLoginSignUp() {
        // setUp logged in, so this turns the static session flag off before the tab opens. The tab
        // then shows the login prompt, and tapping the name starts MemberActivity, read from the
        // shadow's queue of started activities.
        AppSession.loggedIn = false;
        ProfileFragment profile = openProfileTab();
        assertEquals(activity.getString(R.string.login_sign_up), profile.tvName.getText().toString());
        assertEquals(View.GONE, profile.btnInformation.getVisibility());
        profile.tvName.performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Names are typed, then the year wheel is set to 1990. NumberPicker.setValue does not call the
     * change listener, so the test calls it by hand with the old value 2018. The expected
     * 1990-01-01 shows that only the year came from the wheel.
     */
    @Test
    public void j38_editPersonalInformationSavesNames() {
        PersonalInformationFragment info = open(openProfileTab().tvPersonalInformation, PersonalInformationFragment.class);
        PersonalInformationEditFragment edit = open(info.tvEditPersonalInformation, PersonalInformationEditFragment.class);
        type(edit.formFamilyName, "Newlast");
        type(edit.formFirstName, "Newfirst");
        edit.formBirthday.getEditText().performClick();
        waitUntil("birthday dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        BirthdayDialog dialog = (BirthdayDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        NumberPicker year = dialog.datePicker.getWheelYearPicker();
        year.setValue(1990);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 2018, 1990);
        dialog.dismiss();
        edit.btnSave.performClick();
        waitUntil("changed page", () -> shown() instanceof OnePageFragment);
        assertEquals(6, ((OnePageFragment) shown()).pageType);
        assertEquals("Newfirst", savedProfile().getFirstName());
        assertEquals("Newlast", savedProfile().getLastName());
        assertEquals("1990-01-01", savedProfile().getBirthday());
    }

    @Test
    public void j38_savedTitleStaysWhenSavedInThai() throws Exception {
        // The title is set through the API in its English form; a new activity is then needed so
        // the device's profile picks it up.
        call("member/profile/updatepersonalinformation", "{\"title\":\"Mr.\",\"first_name\":\"Test\",\"last_name\":\"Member\",\"birthday\":\"1990-01-01\"}");
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(activity, MainActivity.class)).setup().get(); // the next start refreshes the profile
        waitUntil("the refreshed profile", () -> "Mr.".equals(savedProfile().getTitle()));
        // Settings, then Language, then Thai; choosing a language returns to SettingFragment.
        LanguageFragment language = open(open(openProfileTab().tvSetting, SettingFragment.class).tvLanguage, LanguageFragment.class);
        open(language.tvTh, SettingFragment.class);
        PersonalInformationFragment info = open(openProfileTab().tvPersonalInformation, PersonalInformationFragment.class);
        PersonalInformationEditFragment edit = open(info.tvEditPersonalInformation, PersonalInformationEditFragment.class);
        // The edit form shows the Thai form of the stored "Mr.". Saving without touching it must
        // still store "Mr.", not the shown label.
        assertEquals("นาย", edit.formTitle.getValue());
        edit.btnSave.performClick();
        waitUntil("changed page", () -> shown() instanceof OnePageFragment);
        assertEquals("Mr.", savedProfile().getTitle());
    }

    /**
     * The new member has no birthday yet, so clearing the first name yields two errors. The family
     * name still holds "Member" and shows no warning.
     */
    @Test
    public void j38_emptyRequiredFieldsShowErrorsAndSendNothing() throws Exception {
        PersonalInformationFragment info = open(openProfileTab().tvPersonalInformation, PersonalInformationFragment.class);
        PersonalInformationEditFragment edit = open(info.tvEditPersonalInformation, PersonalInformationEditFragment.class);
        type(edit.formFirstName, "");
        edit.btnSave.performClick();
        assertEquals(activity.getString(R.string.error_message_first_name_empty), edit.formFirstName.tvError.getText().toString());
        assertEquals(activity.getString(R.string.error_message_birth_day_empty), edit.formBirthday.tvError.getText().toString());
        assertEquals(View.GONE, edit.formFamilyName.llWarning.getVisibility());
        Thread.sleep(500); // time for an answer, had a request gone out
        // Runs any tasks posted to the main looper, so the callback of a request would have run
        // before the asserts below.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(edit, shown());
        assertEquals("Test", savedProfile().getFirstName());
    }

    /**
     * The new number swaps the leading 08 for 09, for example 0861900100 to 0961900100. The SMS
     * text masks the middle: "09******" plus substring(8), the last two digits "00".
     */
    @Test
    public void j39_changeMobileNumberWithSmsCode() {
        PersonalInformationFragment info = open(openProfileTab().tvPersonalInformation, PersonalInformationFragment.class);
        ChangeMobileNumberFragment change = open(info.tvChangeMobile, ChangeMobileNumberFragment.class);
        String newMobile = "09" + mobile.substring(2);
        type(change.formNewMobileNumber, newMobile);
        type(change.formConfirmMobileNumber, newMobile);
        VerifyChangeMobileFragment verify = open(change.btnRequest, VerifyChangeMobileFragment.class);
        assertTrue(verify.tvSmsDescription.getText().toString().contains("09******" + newMobile.substring(8)));
        // A wrong code comes first, to see the server's refusal dialog, then the code the backend
        // put in its outbox under the new number. btn_submit is found through the activity's whole
        // view tree.
        verify.etVerificationCode.setText("000000");
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil("the server's refusal", () -> dialog() != null && "Invalid verification code".equals(dialog().title));
        dialog().dismiss();
        verify.etVerificationCode.setText(AppTestSupport.backend().outbox.get(newMobile));
        activity.findViewById(R.id.btn_submit).performClick();
        waitUntil("changed page", () -> shown() instanceof OnePageFragment);
        assertEquals(7, ((OnePageFragment) shown()).pageType);
        waitUntil("profile refreshed", () -> newMobile.equals(savedProfile().getMobileNumber()));
        ((OnePageFragment) shown()).appToolbar.btnRight.performClick();
        waitUntil("back on personal information", () -> shown() instanceof PersonalInformationFragment);
    }

    /**
     * The verification mail lands in the backend's outbox under the new address. Resend stays
     * disabled until 30 seconds of main-looper time pass, and idleFor moves the looper clock by
     * that much.
     */
    @Test
    public void j40_changeEmailSendsVerificationMail() {
        PersonalInformationFragment info = open(openProfileTab().tvPersonalInformation, PersonalInformationFragment.class);
        ChangeEmailFragment change = open(info.tvChangeEmail, ChangeEmailFragment.class);
        String newEmail = "new_" + email;
        type(change.formNewEmail, newEmail);
        type(change.formConfirmEmail, newEmail);
        VerifyChangeEmailFragment verify = open(change.btnSave, VerifyChangeEmailFragment.class);
        assertEquals(newEmail, verify.tvEmail.getText().toString());
        String mail = AppTestSupport.backend().outbox.get(newEmail);
        assertNotNull(mail);
        assertFalse(verify.btnResend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        verify.btnResend.performClick();
        // The outbox holds the latest mail for an address, so a changed entry shows a second mail
        // went out.
        waitUntil("mail sent again", () -> !mail.equals(AppTestSupport.backend().outbox.get(newEmail)));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again only once the looper turns: before the test ends
    }

    /**
     * A wrong current password first brings the server's refusal; the right one then changes it. A
     * direct login with the new password must give return code "0".
     */
    @Test
    public void j41_changePassword() {
        PersonalInformationFragment info = open(openProfileTab().tvPersonalInformation, PersonalInformationFragment.class);
        ChangePasswordFragment change = open(info.tvChangePassword, ChangePasswordFragment.class);
        type(change.formPassword, "wrong1234");
        type(change.formNewPassword, "better456");
        type(change.formConfirmPassword, "better456");
        activity.findViewById(R.id.btn_reset_password).performClick();
        waitUntil("the server's refusal", () -> dialog() != null && "Your current password is not correct".equals(dialog().title));
        dialog().dismiss();
        type(change.formPassword, "secret123");
        activity.findViewById(R.id.btn_reset_password).performClick();
        waitUntil("changed page", () -> shown() instanceof OnePageFragment);
        assertEquals(3, ((OnePageFragment) shown()).pageType);
        ((OnePageFragment) shown()).appToolbar.btnRight.performClick();
        waitUntil("back on personal information", () -> shown() instanceof PersonalInformationFragment);
        JsonObject login = AppTestSupport.post("membership/login", "{\"email\":\"" + email + "\",\"password\":\"better456\"}");
        assertEquals("0", login.get("return_code").getAsString());
    }

    /**
     * Each card is first tokenised through the tokens endpoint; its token and card id then
     * register it for the member. Both ask to be the default.
     */
    @Test
    public void j42_savedCardsSelectAndDelete() throws Exception {
        for (String number : new String[] {"4111111111111111", "5555555555554444"}) {
            JsonObject token = AppTestSupport.post("tokens", "{\"card[name]\":\"T\",\"card[number]\":\"" + number + "\"}");
            call("member/profile/registeromisecreditcard", "{\"card_token\":\"" + token.get("id").getAsString() + "\",\"card_id\":\""
                    + token.getAsJsonObject("card").get("id").getAsString() + "\",\"set_default_card\":true}");
        }
        CreditCardFragment cards = openCards(2);
        // The card registered first is listed first, shown masked down to its last four digits.
        assertEquals("****1111", text(row(cards.rvCreditCard, 0), R.id.tv_card_number));
        row(cards.rvCreditCard, 0).findViewById(R.id.ll_credit_card).performClick();
        // Tapping a row selects that card, which the view model now holds.
        assertEquals("1111", cards.viewModel.creditCards.getValue().getLast_digits());
        // The toolbar's right text turns on edit mode, which shows a delete button on each row.
        cards.appToolbar.tvRight.performClick();
        assertEquals(View.VISIBLE, row(cards.rvCreditCard, 0).findViewById(R.id.btn_delete).getVisibility());
        row(cards.rvCreditCard, 0).findViewById(R.id.btn_delete).performClick();
        waitUntil("delete dialog", () -> dialog() != null);
        dialog().rightButton.performClick();
        waitUntil("one row left", () -> cards.rvCreditCard.getAdapter().getItemCount() == 1);
        assertEquals("****4444", text(row(cards.rvCreditCard, 0), R.id.tv_card_number));
        // The dialog still found under the tag after the first delete. The waits below compare
        // against it, so they react only to a newly shown one.
        MessageDialog first = dialog();
        // While offline, the confirmed delete fails and an error dialog follows. Afterwards the
        // card is still listed and the progress dialog is closed.
        AppTestSupport.whileOffline(() -> { // a delete that fails keeps its card
            row(cards.rvCreditCard, 0).findViewById(R.id.btn_delete).performClick();
            waitUntil("delete dialog", () -> dialog() != null && dialog() != first);
            MessageDialog confirm = dialog();
            confirm.rightButton.performClick();
            waitUntil("the error", () -> dialog() != null && dialog() != confirm);
        });
        assertEquals(1, cards.rvCreditCard.getAdapter().getItemCount());
        assertFalse(activity.progressDialog.isShowing());
    }

    /**
     * The scan result fills the expiry as "12/31", from month 12 and the last two digits of 2031.
     * The fields are then typed again, the expiry as four digits without a slash, and confirming
     * adds the card to the list.
     */
    @Test
    public void j43_scannedCardFillsTheFormThenTypedCardIsAdded() {
        CreditCardNewFragment card = open(openCards(0).btnAddNewCard, CreditCardNewFragment.class);
        card.scanArea.performClick(); // the scan runs on a device only: it opens card.io's screen, which answers with its result
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardIOActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT,
                new io.card.payment.CreditCard("4242424242424242", 12, 2031, "123", null, null)));
        assertEquals("12/31", card.etExpiryMonth.getText().toString());
        card.etName.setText("Test Member");
        card.etCardNumber.setText("4242424242424242");
        card.etExpiryMonth.setText("1230");
        card.etCvv.setText("123");
        card.btnConfirm.performClick();
        waitUntil("card list", () -> shown() instanceof CreditCardFragment);
        CreditCardFragment cards = (CreditCardFragment) shown();
        waitUntil("new card row", () -> cards.rvCreditCard.getAdapter() != null && cards.rvCreditCard.getAdapter().getItemCount() == 1);
        assertEquals("****4242", text(row(cards.rvCreditCard, 0), R.id.tv_card_number));
    }

    /**
     * Confirming an empty form shows the missing-fields dialog. The test waits for it to close so
     * the next dialog check sees the new one. A card number of "1234" passes the form but is
     * refused, and the refusal is in the dialog's message, not its title.
     */
    @Test
    public void j43_missingFieldsOrRefusedCardShowDialogs() {
        CreditCardNewFragment card = open(openCards(0).btnAddNewCard, CreditCardNewFragment.class);
        card.btnConfirm.performClick();
        waitUntil("missing-fields dialog", () -> dialog() != null);
        assertEquals("You have got something missing", dialog().title);
        dialog().dismiss();
        waitUntil("dialog closed", () -> dialog() == null);
        card.etName.setText("Test Member");
        card.etCardNumber.setText("1234");
        card.etExpiryMonth.setText("12/30");
        card.etCvv.setText("123");
        card.btnConfirm.performClick();
        waitUntil("gateway refusal", () -> dialog() != null && "Invalid Information".equals(dialog().message));
    }

    /**
     * The wallet starts with the welcome coupon. SAVE30 adds a second valid coupon and clears the
     * field. An unknown code brings the server's reason and leaves the count at two.
     */
    @Test
    public void j44_walletListsCouponsAndRedeemsPromoCode() {
        MyWalletFragment wallet = openWallet(1);
        wallet.etPromoCode.setText("SAVE30");
        wallet.tvRedeem.performClick();
        waitUntil("redeemed coupon listed", () -> wallet.tabAll.getNumber() == 2);
        assertEquals(2, wallet.tabValid.getNumber());
        assertEquals(0, wallet.tabUsedExpired.getNumber());
        assertEquals(2, wallet.rvCoupon.getAdapter().getItemCount());
        assertEquals("", wallet.etPromoCode.getText().toString());

        wallet.etPromoCode.setText("NOSUCHCODE");
        wallet.tvRedeem.performClick();
        // instanceof is false both when no fragment has the tag and when it is not a
        // MessageDialog, so the wait needs no null check.
        waitUntil("the server's reason", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof MessageDialog
                && "Invalid promo code".equals(((MessageDialog) activity.getSupportFragmentManager().findFragmentByTag("dialog")).title));
        assertEquals(2, wallet.tabAll.getNumber());
    }

    /**
     * Marking the coupon used changes its confirm label. After Back, the wallet reloads and counts
     * it under used and expired.
     */
    @Test
    public void j45_useCouponInStore() {
        MyWalletFragment wallet = openWallet(1);
        row(wallet.rvCoupon, 0).performClick();
        waitUntil("coupon detail", () -> shown() instanceof CouponDetailFragment);
        CouponDetailFragment detail = (CouponDetailFragment) shown();
        detail.btnConfirmUsed.performClick();
        waitUntil("marked used", () -> detail.tvConfirmUsed.getText().toString().equals(activity.getString(R.string.coupon_detail_use_confirm)));
        activity.onBackPressed();
        waitUntil("used tab count", () -> shown() instanceof MyWalletFragment && ((MyWalletFragment) shown()).tabUsedExpired.getNumber() == 1);
    }

    /**
     * Sets up one order through the API: an address, the first payment coupon, two of product p1
     * paid cash on delivery, then the payment step, which returns the order number. The address
     * and coupon are put back into the checkout body as the JSON text the server sent.
     */
    @Test
    public void j46_orderHistoryAndDetails() throws Exception {
        call("member/profile/addaddress", "{\"address_name\":\"Home\",\"address_no\":\"1\",\"road\":\"Rama IV\",\"sub_district_id\":100101}");
        JsonElement address = call("member/profile/getaddresslist", "{}").getAsJsonObject().getAsJsonArray("address_list").get(0);
        JsonElement coupon = call("member/order/getpaymentcouponlist", "{}").getAsJsonObject().getAsJsonArray("coupon_list").get(0); // 20% off
        String web = call("member/order/checkout", "{\"address\":" + address + ",\"payment_type\":\"cash_on_delivery\",\"coupons\":[" + coupon + "],\"items\":[{\"quantity\":2,"
                + "\"is_product_single\":true,\"basic_products_id\":\"p1\",\"products\":[{\"_id\":\"p1s\",\"customizations\":[]}],\"add_ons\":[]}],\"total_price\":1}")
                .getAsJsonObject().get("order_number_web").getAsString();
        String number = call("member/order/checkoutpayment", "{\"payment_type\":\"cash_on_delivery\",\"order_number_web\":\"" + web + "\"}")
                .getAsJsonObject().get("order_number").getAsString();
        OrderHistoryFragment history = open(openProfileTab().tvOrderHistory, OrderHistoryFragment.class);
        // The history is expected to hold three orders for this member; row 1 opens the order
        // placed above.
        waitUntil("orders listed", () -> history.rvOrderHistory.getAdapter() != null && history.rvOrderHistory.getAdapter().getItemCount() == 3);
        assertEquals("1", text(row(history.rvOrderHistory, 0), R.id.tv_order_size));
        row(history.rvOrderHistory, 1).findViewById(R.id.root).performClick();
        waitUntil("order details", () -> shown() instanceof OrderDetailsFragment);
        OrderDetailsFragment details = (OrderDetailsFragment) shown();
        assertEquals(number, details.tvOrderNumber.getText().toString());
        assertEquals(activity.getString(R.string.payment_payment_option_cash), details.tvPaymentOption.getText().toString());
        assertEquals("2 X", text(row(details.rvOrderFood, 0), R.id.tv_order_number));
        assertEquals("Cheese Burger", text(row(details.rvOrderFood, 0), R.id.tv_food_name));
        assertEquals("฿118", details.tvSubtotal.getText().toString()); // 2 x 59, before the discount
        assertEquals(activity.getString(R.string.subtotal), ((TextView) ((ViewGroup) details.tvSubtotal.getParent()).getChildAt(0)).getText().toString());
        // The 20% coupon on 118 is 23.6, shown rounded as 24.
        assertEquals("-฿24", details.tvDiscount.getText().toString());
    }
}
