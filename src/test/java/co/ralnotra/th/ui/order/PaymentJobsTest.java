/*
 * Drives the member payment screen end to end under Robolectric against a test backend. Each test
 * registers and logs in a member with a delivery address, builds MainActivity, closes the
 * first-login reward screen, loads the menu, puts one product in the cart and adds a
 * PaymentFragment. It then picks a payment option and checks out. Whether an order was placed is
 * read from the fragment's checkoutResult and orderResult fields and from the thank-you page.
 * Gateway flows leave the activity and come back through a return activity whose next started
 * intent is fed back to the main controller, and backend.setPaid switches an order or card to paid
 * between attempts, so most tests check the unpaid path before the paid one.
 */
package co.ralnotra.th.ui.order;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Config;
import app.AppTestSupport;
import app.MapsStandIn;
import com.mobile.app.mcdelivery.R;
import co.ralnotra.th.ui.profile.CreditCardFragment;
import co.ralnotra.th.ui.profile.CreditCardNewFragment;
import co.ralnotra.th.ui.profile.TaxAddressEditFragment;
import co.ralnotra.th.ui.profile.TaxAddressMapFragment;
import co.ralnotra.th.view.form.GeneralFormItem;
import asia.bluepay.paysdk.result.PayResultActivity;
import app.data.ShopUtils;
import app.network.ApiManager;
import app.network.callback.ApiListener;
import app.util.AppSession;
import app.util.ProductOrder;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.SplashActivity;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.ProductListResponse;
import co.ralnotra.th.ui.member.SignUpSuccessFragment;
import stub.server.BackendServer;

/**
 * Shadows the map classes and instruments the maps package so that TaxAddressMapFragment can build
 * its map inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MapsStandIn.ShadowMapView.class, MapsStandIn.ShadowGoogleMap.class, MapsStandIn.ShadowMarker.class,
        MapsStandIn.ShadowCameraUpdateFactory.class, MapsStandIn.ShadowCameraUpdate.class, MapsStandIn.ShadowBitmapDescriptorFactory.class},
        instrumentedPackages = "com.google.android.gms.maps")
public class PaymentJobsTest {

    // The tests use it in two ways: setPaid marks an order number or card id as paid, and outbox
    // is read by mobile number for the OTP it holds.
    private BackendServer backend;
    private Context context;
    // openPayment sets these two fields and j29 replaces them after destroying the activity; every
    // helper that reads them must run after openPayment.
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // The session and activity flags are static, so they are reset here; otherwise values left
        // by an earlier test would carry over.
        backend = AppTestSupport.backend();
        AppSession.loggedIn = false;
        AppSession.rememberDefault = true;
        MainActivity.isUpdateChecking = false;
        context = RuntimeEnvironment.getApplication();
        // call() reads the login token from this same preferences file. commit() writes
        // synchronously, so the flag is stored before any activity is built.
        context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).edit().putBoolean("IS_READ_TUTORIAL", false).commit();
    }

    /** A new member logged in through the app, with one delivery address chosen. */
    private void member(String email, String mobile) {
        // The order matters: logIn stores the token that call() sends, so the address below is
        // created as this member.
        AppTestSupport.registerMember(email, "passw0rd1", mobile);
        AppTestSupport.logIn(email, "passw0rd1");
        JsonObject address = call("member/profile/addaddress", "{\"address_name\":\"Home\",\"sub_district_id\":100101,\"house_no\":\"9\"}");
        // Only the data object of the response is stored, as JSON text, to be the selected
        // delivery address used at checkout.
        ShopUtils.saveSelectedAddress(context, address.getAsJsonObject("result").get("data").toString());
    }

    /** The member's payment screen with one burger in the cart. */
    private PaymentFragment openPayment() {
        // setup() runs create, start and resume. After a login the first content is the reward
        // fragment that the next line waits for.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        AppTestSupport.waitUntil("the first-login reward", () -> main.getContentFragment() instanceof SignUpSuccessFragment);
        // its close icon's action (the icon is wired only when the toolbar's layout attributes are read)
        ((SignUpSuccessFragment) main.getContentFragment()).appToolbar.rightIconListener.onClose();
        // productList is static and is cleared here so that the wait below only ends on this
        // response, not on a list left by an earlier test.
        ShopUtils.productList = null;
        // The listener only stores the list. Its showMsg ignores errors, so a failed load shows up
        // as a timeout on "the menu".
        ApiManager.getInstance(main).getProductList("BKK1", new ApiListener() {
            @Override
            public void response(BaseResponse response, String code) {
                ShopUtils.productList = (ProductList) ((ProductListResponse) response).getResult().getData();
            }

            @Override
            public void showMsg(String msg) {
            }
        });
        AppTestSupport.waitUntil("the menu", () -> ShopUtils.productList != null);
        ProductOrder burger = new ProductOrder();
        // The product with food id "p1" must be in the backend menu; otherwise the single category
        // in the cart is null.
        burger.productCategories = Collections.singletonList(ShopUtils.productList.findFoodByFoodId("p1"));
        burger.title = "burger";
        burger.quantity = 1;
        // The cart is saved before the fragment is added so that the payment screen reads it. j26
        // checks that it is empty after the order.
        ShopUtils.saveCart(context, new ArrayList<>(Collections.singletonList(burger)));
        main.addFragment(new PaymentFragment());
        // A non-empty tvFieldTitleDisplay is taken as the sign that the screen has loaded;
        // payWithTrueMoney waits on the same signal.
        AppTestSupport.waitUntil("the payment screen", () -> main.getContentFragment() instanceof PaymentFragment
                && ((PaymentFragment) main.getContentFragment()).tvFieldTitleDisplay.length() > 0);
        return (PaymentFragment) main.getContentFragment();
    }

    /** Idles the app a moment: for an answer that changes nothing visible. */
    private static void settle() {
        // The end time is fixed once. waitUntil keeps polling until one wall-clock second has
        // passed, giving replies that change nothing on screen time to arrive.
        long end = System.currentTimeMillis() + 1000;
        AppTestSupport.waitUntil("a moment", () -> System.currentTimeMillis() > end);
    }

    private void thankYouPage() {
        AppTestSupport.waitUntil("the thank-you page", () -> main.getContentFragment() instanceof PaymentThankFragment);
        // An order number that starts with "ORD" shows that a placed order reached the page, not
        // just the fragment.
        assertTrue(((PaymentThankFragment) main.getContentFragment()).tvOrderNumber.getText().toString().startsWith("ORD"));
    }

    // The touch goes through real touch handling: down at (10,10), then up 50 ms later. View posts
    // its click on ACTION_UP, so the main looper is idled to run it.
    private static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static View firstRow(RecyclerView list) {
        // A RecyclerView creates no child views until it is laid out. Measuring with spec 0
        // (unspecified) and then laying out at 1080x2000 makes getChildAt(0) return the first row
        // instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(0);
    }

    /** A call to the backend as the logged-in member (set-up only). */
    private JsonObject call(String path, String json) {
        try {
            // The base URL comes from the system property "api.base.url". setDoOutput makes the
            // connection send the body as a POST.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setDoOutput(true);
            // If no token is stored the header becomes "Bearer " with nothing after it, so the
            // call is only valid after logIn.
            c.setRequestProperty("Authorization", "Bearer " + context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("LOGIN_TOKEN_KEY", ""));
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // For an error status HttpURLConnection throws here; the error is rethrown below as
            // IllegalStateException and fails the test during set-up.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member leaves for a gateway, whose return screen (a link to SplashActivity, or a result screen) sends them back. */
    private void returnThrough(Class<? extends Activity> screen, Intent intent) {
        // Pausing and stopping stands for the member leaving the app for the gateway.
        controller.pause().stop();
        Activity back = Robolectric.buildActivity(screen, intent).setup().get();
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        AppTestSupport.waitUntil("the way back", () -> Shadows.shadowOf(back).peekNextStartedActivity() != null);
        // The intent is delivered to the same MainActivity instance, so the payment fragment
        // captured by the test is still the one whose fields change.
        controller.newIntent(Shadows.shadowOf(back).getNextStartedActivity()).restart().start().resume();
    }

    private void lineReturn() {
        // The transactionId in this link is what j28 later reads back from the order history.
        returnThrough(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fastfood.example/line_pay/confirm?transactionId=2019&orderId=W2019")));
    }

    private void bluePayResult(String code) {
        // In j31, "BC200" with an unpaid order and "BC500" with a paid order both place nothing;
        // only "BC200" after setPaid leads to the thank-you page.
        returnThrough(PayResultActivity.class, new Intent().putExtra("code", code).putExtra("msg", "done"));
    }

    /** A saved default card (Visa ending 4242) for the member; returns its id. */
    private String saveCard() {
        // A card token is made first, then registered as the default card. The id of the first
        // saved card is returned; j27 passes it to setPaid.
        String token = call("tokens", "{\"card[number]\":\"4242424242424242\",\"card[name]\":\"T M\"}").get("id").getAsString();
        return call("member/profile/registeromisecreditcard", "{\"card_token\":\"" + token + "\",\"set_default_card\":true}")
                .getAsJsonObject("result").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Checks out with TrueMoney and links the wallet by OTP; the gateway reports paid or not. */
    private void payWithTrueMoney(PaymentFragment payment, String mobile, boolean paid) {
        // The saved cards must be loaded before the option is chosen, or the checkout may run on a
        // half-loaded screen.
        AppTestSupport.waitUntil("the saved cards", () -> payment.tvFieldTitleDisplay.length() > 0);
        payment.cbTrueMoney.performClick();
        payment.btnCheckOut.performClick();
        AppTestSupport.waitUntil("the TrueMoney screen", () -> main.getContentFragment() instanceof TrueMoneyFragment);
        TrueMoneyFragment wallet = (TrueMoneyFragment) main.getContentFragment();
        wallet.fromMobileNo.editText.setText(mobile);
        wallet.btnMobileNo.performClick();
        AppTestSupport.waitUntil("the OTP screen", () -> main.getContentFragment() instanceof TrueMoneyOTPFragment);
        TrueMoneyOTPFragment otp = (TrueMoneyOTPFragment) main.getContentFragment();
        // The mobile number is shown formatted, so 0812345631 appears as "(081) 234-5631". Only
        // that number passes this helper, and only j30 uses it.
        assertEquals("(081) 234-5631", otp.tmnMobileNo.getText().toString());
        assertEquals("OTP Ref: " + otp.result.getOtpRef(), otp.txtOTPRef.getText().toString());
        // The order is marked paid before the OTP is verified, so the verify step finds it already
        // paid.
        if (paid) backend.setPaid(payment.paymentRequest.getOrderNumberWeb());
        // The code typed in is the one the backend recorded for this mobile number.
        otp.txtOtpCode.setText(backend.outbox.get(mobile));
        otp.btnVerifyOTP.performClick();
    }

    @Test
    public void j26_cashOnDeliveryOrderReachesThankYouPage() {
        member("j26@example.com", "0812345626");
        PaymentFragment payment = openPayment();
        // Paying cash involves no gateway, so the checkout should go straight to the thank-you
        // page and empty the cart.
        payment.cbCash.performClick();
        payment.btnCheckOut.performClick();
        thankYouPage();
        assertTrue(ShopUtils.loadCart(context).isEmpty());
    }

    @Test
    public void j25_taxInvoiceAddressChosenAtPaymentShowsAndIsKeptOnTheOrder() {
        member("j25@example.com", "0812345625");
        PaymentFragment payment = openPayment();
        // The tax address is added after the payment screen opens, so it only appears in the list
        // fetched when the field is clicked.
        call("member/profile/addtaxaddress", "{\"address_name\":\"Office\",\"company_name\":\"Acme Co\",\"tax_id\":\"1105551234567\",\"sub_district_id\":100101}");
        payment.formTaxAddress.editText.performClick();
        AppTestSupport.waitUntil("the tax invoice list", () -> main.getContentFragment() instanceof TaxInvoiceFragment
                && ((TaxInvoiceFragment) main.getContentFragment()).addressAdapter != null);
        TaxInvoiceFragment taxInvoice = (TaxInvoiceFragment) main.getContentFragment();
        // While the switch is off, picking a row keeps the list on screen.
        firstRow(taxInvoice.rvTaxAddress).performClick();
        assertSame(taxInvoice, main.getContentFragment());
        // The switch is toggled with tap rather than performClick, and its checked state is then
        // asserted.
        tap(taxInvoice.switchTaxAddress);
        assertTrue(taxInvoice.switchTaxAddress.isChecked());
        // With the switch on, picking the row returns to the payment screen with that address
        // chosen.
        firstRow(taxInvoice.rvTaxAddress).performClick();
        AppTestSupport.waitUntil("back on the payment screen", () -> main.getContentFragment() == payment);
        // The field shows the company name and the tax id joined by ", ".
        assertEquals("Acme Co, 1105551234567", payment.formTaxAddress.getValue());
        payment.cbCash.performClick();
        payment.btnCheckOut.performClick();
        thankYouPage();
        JsonObject order = call("member/order/getorderhistorylist", "{}").getAsJsonObject("result").getAsJsonObject("data")
                .getAsJsonArray("new").get(0).getAsJsonObject();
        assertEquals(1105551234567L, order.getAsJsonObject("tax_address").get("id").getAsLong()); // the invoice request is kept
    }

    /** A picker field of an address form: the list it opens, then its row. */
    private void pick(GeneralFormItem field) {
        // The picker is ready once rv_select has an adapter with at least one item. The first row
        // is tapped, and the pick is done once the field has a value. The province, district and
        // sub-district pickers are used in that order.
        field.getEditText().performClick();
        AppTestSupport.waitUntil("the picker", () -> {
            RecyclerView rv = main.getContentFragment().getView().findViewById(R.id.rv_select);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        tap(firstRow(main.getContentFragment().getView().findViewById(R.id.rv_select)));
        AppTestSupport.waitUntil("the pick", () -> !field.getValue().isEmpty());
    }

    @Test
    public void j25_taxAddressAddedAtPaymentFillsTheField() {
        member("j25b@example.com", "0812345633");
        PaymentFragment payment = openPayment();
        payment.formTaxAddress.editText.performClick();
        AppTestSupport.waitUntil("the tax invoice list", () -> main.getContentFragment() instanceof TaxInvoiceFragment);
        ((TaxInvoiceFragment) main.getContentFragment()).btnAddAddress.performClick();
        AppTestSupport.waitUntil("the tax address form", () -> main.getContentFragment() instanceof TaxAddressEditFragment);
        TaxAddressEditFragment form = (TaxAddressEditFragment) main.getContentFragment();
        form.formCompanyName.getEditText().setText("Beta Co");
        form.formTaxId.getEditText().setText("1105550000001");
        pick(form.formProvince);
        pick(form.formDistrict);
        pick(form.formSubDistrict);
        form.formAddressNumber.getEditText().setText("7");
        form.formZipCode.getEditText().setText("10330");
        form.formRoad.getEditText().setText("Rama IV Road");
        // The tax address form leads to a map screen, which must have its googleMap set before its
        // confirm button is tapped.
        tap(form.btnConfirm);
        AppTestSupport.waitUntil("the map", () -> main.getContentFragment() instanceof TaxAddressMapFragment
                && ((TaxAddressMapFragment) main.getContentFragment()).googleMap != null);
        tap(((TaxAddressMapFragment) main.getContentFragment()).btnConfirm);
        AppTestSupport.waitUntil("back on the payment screen", () -> main.getContentFragment() instanceof PaymentFragment);
        // The field is filled after the payment screen is back, so its value is polled rather than
        // read once.
        AppTestSupport.waitUntil("the field filled", () -> "Beta Co, 1105550000001".equals(
                ((PaymentFragment) main.getContentFragment()).formTaxAddress.getValue()));
    }

    @Test
    public void j26_checkoutWithoutPaymentMethodShowsErrorAndPlacesNothing() {
        member("j26b@example.com", "0812345627");
        PaymentFragment payment = openPayment();
        // No payment option is chosen. The error dialog has the tag "dialog", and a null
        // checkoutResult shows that no checkout answer arrived.
        payment.btnCheckOut.performClick();
        AppTestSupport.waitUntil("the error dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertSame(payment, main.getContentFragment());
        assertNull(payment.checkoutResult);
    }

    @Test
    public void j27_savedCardUnpaidStaysThenPaidReachesThankYouPage() {
        member("j27@example.com", "0812345628");
        String card = saveCard();
        PaymentFragment payment = openPayment();
        // The default card saved in set-up is shown as "Visa****4242": the brand, four stars, then
        // the last four digits.
        assertEquals("Visa****4242", payment.tvCreditCardNo.getText().toString());
        payment.cbCreditCard.performClick();
        payment.btnCheckOut.performClick();
        // The checkout is answered, but while the card is unpaid no order result is set and the
        // screen stays on payment.
        AppTestSupport.waitUntil("the checkout answer", () -> payment.checkoutResult != null);
        settle();
        assertSame(payment, main.getContentFragment());
        assertNull(payment.orderResult);
        // The paid flag is keyed by the card id returned from saveCard, and the second checkout
        // then places the order.
        backend.setPaid(card);
        payment.btnCheckOut.performClick();
        thankYouPage();
    }

    @Test
    public void j27_cardAddedAtPaymentWithoutDefaultIsKeptForThisOrder() {
        member("j27b@example.com", "0812345634");
        saveCard();
        PaymentFragment payment = openPayment();
        payment.rlContainerTitleImage.performClick();
        AppTestSupport.waitUntil("the saved cards", () -> main.getContentFragment() instanceof CreditCardFragment);
        ((CreditCardFragment) main.getContentFragment()).btnAddNewCard.performClick();
        AppTestSupport.waitUntil("the card form", () -> main.getContentFragment() instanceof CreditCardNewFragment);
        CreditCardNewFragment card = (CreditCardNewFragment) main.getContentFragment();
        // With the default box unchecked, the new card is used for this order only.
        card.cbDefaultCreditCard.setChecked(false);
        card.etName.setText("Test Member");
        card.etCardNumber.setText("5555555555554444");
        card.etExpiryMonth.setText("1230");
        card.etCvv.setText("123");
        card.btnConfirm.performClick();
        AppTestSupport.waitUntil("back on the payment screen", () -> main.getContentFragment() instanceof PaymentFragment);
        // The view model holds the new card, ending 4444, while the backend list still has one
        // card, so the new card was not saved to the profile.
        assertEquals("4444", ((PaymentFragment) main.getContentFragment()).checkoutViewModel.creditCards.getValue().getLast_digits());
        assertEquals(1, call("member/profile/getomisecreditcardlist", "{}").getAsJsonObject("result").getAsJsonArray("data").size());
    }

    @Test
    public void j28_linePayReturnPlacesOrderOnlyOncePaid() {
        member("j28@example.com", "0812345629");
        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        line.versionCode = 230;
        // A package is installed through the shadow package manager so the checkout opens the app
        // link and not another path.
        Shadows.shadowOf(context.getPackageManager()).installPackage(line);
        PaymentFragment payment = openPayment();
        payment.cbLinePay.performClick();
        payment.btnCheckOut.performClick();
        AppTestSupport.waitUntil("the LINE app opened", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        // The started activity's data must be the app link from the checkout result.
        assertEquals(payment.checkoutResult.getLine_pay_payment_url().getApp(), Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        lineReturn();
        // A return while the order is unpaid places nothing.
        settle();
        assertNull(payment.orderResult);
        // a return link without its query still opens the app
        returnThrough(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fastfood.example/line_pay/confirm")));
        settle();
        assertNull(payment.orderResult);
        // Once paid, the same return link leads to the thank-you page, and the order keeps the
        // link's transaction id.
        backend.setPaid(payment.paymentRequest.getOrderNumberWeb());
        lineReturn();
        thankYouPage();
        assertEquals("2019", call("member/order/getorderhistorylist", "{}").getAsJsonObject("result").getAsJsonObject("data")
                .getAsJsonArray("new").get(0).getAsJsonObject().get("transaction_id").getAsString());
    }

    @Test
    public void j29_shopeePayBackWithoutResultStaysUnpaidThenPaidReturnLinkPlacesOrder() {
        member("j29@example.com", "0812345630");
        PaymentFragment payment = openPayment();
        payment.cbShopeePay.performClick();
        payment.btnCheckOut.performClick();
        AppTestSupport.waitUntil("ShopeePay opened", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        // The started activity's data must be the web link from the checkout result; the order
        // number is kept for the return link later.
        assertEquals(payment.checkoutResult.getShopee_pay_payment_url().getWeb(), Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        String order = payment.paymentRequest.getOrderNumberWeb();
        // Pausing and resuming twice stands for coming back from the gateway with no result;
        // nothing is placed.
        controller.pause().resume().pause().resume();
        settle();
        assertSame(payment, main.getContentFragment());
        assertNull(payment.orderResult);
        backend.setPaid(order);
        // This time the activity is destroyed, and a new MainActivity is built from the intent
        // that SplashActivity starts for the return link carrying the order number.
        controller.pause().stop().destroy();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fastfood.example/launch?amount=7900&authorization=accept"
                + "&paymentType=shopee_pay&client_id=c1&result_code=100&signature=s1&reference_id=" + order));
        Intent next = Shadows.shadowOf(Robolectric.buildActivity(SplashActivity.class, link).setup().get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        thankYouPage();
        // The delivery address on the thank-you page shows the text the test backend gives for the
        // member's saved address.
        assertTrue(((PaymentThankFragment) main.getContentFragment()).tvOrderDeliveryAddress.getText().toString().contains("Lumphini"));
    }

    @Test
    public void j30_trueMoneyOtpUnpaidBackOnPaymentThenPaidReachesThankYouPage() {
        member("j30@example.com", "0812345631");
        PaymentFragment payment = openPayment();
        // The first round is unpaid, so it ends back on the same payment fragment with no order
        // result.
        payWithTrueMoney(payment, "0812345631", false);
        AppTestSupport.waitUntil("back on the payment screen", () -> main.getContentFragment() == payment);
        settle();
        assertNull(payment.orderResult);
        // The second round marks the order paid before the OTP is verified, so it reaches the
        // thank-you page.
        payWithTrueMoney(payment, "0812345631", true);
        thankYouPage();
    }

    @Test
    public void j31_bluePayResultResubmitsPendingOrderOnlyOnSuccessCode() {
        member("j31@example.com", "0812345632");
        saveCard();
        // The default card from saveCard is used, but here the order number, not the card id, is
        // marked paid later.
        PaymentFragment payment = openPayment();
        payment.cbCreditCard.performClick();
        payment.btnCheckOut.performClick();
        AppTestSupport.waitUntil("the checkout answer", () -> payment.checkoutResult != null);
        settle();
        // A success code before payment places nothing.
        bluePayResult("BC200");
        settle();
        assertNull(payment.orderResult);
        backend.setPaid(payment.paymentRequest.getOrderNumberWeb());
        // A failure code after payment also places nothing; only the success code after payment
        // places the order.
        bluePayResult("BC500");
        settle();
        assertNull(payment.orderResult);
        bluePayResult("BC200");
        thankYouPage();
    }
}
