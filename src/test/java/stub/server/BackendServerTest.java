/*
 * Runs the stub backend in-process for each test and drives it over HTTP the way the app would,
 * checking return codes and result data. call sends an optional JSON body and bearer token and
 * parses the JSON envelope that comes back; code and data pull out return_code and result.data,
 * decrypting data when it arrives as an encrypted string. register walks the whole sign-up chain,
 * reading the SMS and email codes straight from server.outbox, and leaves one saved address;
 * checkout then sends that address back with a generated cart. setUp builds a new server for every
 * test, so accounts and orders never carry from one test to the next.
 */
package stub.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {
    BackendServer server;
    int port;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer(Paths.get("stubs/stub/server/data"));
        // Asks for port 0 and keeps the port that start returns, which call uses for every URL.
        port = server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    JsonObject call(String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // With a body the request goes out as a POST, since HttpURLConnection switches to POST
        // when its output stream is opened; calls with a null body stay GET.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // HttpURLConnection throws from getInputStream on 4xx and 5xx replies, so error replies
        // are read from the error stream; both kinds must hold a JSON object.
        boolean ok = c.getResponseCode() < 400;
        return JsonParser.parseString(new String((ok ? c.getInputStream() : c.getErrorStream()).readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String code(JsonObject envelope) {
        return envelope.get("return_code").getAsString();
    }

    static JsonElement data(JsonObject envelope) throws Exception {
        JsonElement d = envelope.getAsJsonObject("result").get("data");
        // Any string value holding a colon is taken as encrypted and run through
        // BackendServer.decrypt before parsing; objects, arrays and other values come back as they
        // are.
        return d.isJsonPrimitive() && d.getAsString().contains(":")
                ? JsonParser.parseString(BackendServer.decrypt(d.getAsString())) : d;
    }

    String register(String email, String mobile) throws Exception {
        // The steps must run in this order: the SMS code and the email code exist only after their
        // send steps, and are read from server.outbox under the mobile number and the email.
        call("membership/sendregistersms", "{\"email\":\"" + email + "\",\"mobile_number\":\"" + mobile + "\"}", null);
        call("membership/verifyregistersms", "{\"verification_code\":\"" + server.outbox.get(mobile) + "\",\"password\":\"secret123\","
                + "\"email\":\"" + email + "\",\"mobile_number\":\"" + mobile + "\",\"title\":\"Mr.\",\"first_name\":\"A\","
                + "\"last_name\":\"B\",\"birthday\":\"1990-01-01\",\"type\":\"normal_register\"}", null);
        call("membership/verifyemail?code=" + server.outbox.get(email), null, null);
        JsonObject login = call("membership/login", "{\"email\":\"" + email + "\",\"password\":\"secret123\"}", null);
        String token = data(login).getAsJsonObject().get("token").getAsString();
        // Adds the address that checkout later sends back, in sub district 100101.
        call("member/profile/addaddress", "{\"address_name\":\"Home\",\"address_no\":\"1\",\"road\":\"Rama IV\",\"sub_district_id\":100101}", token);
        return token;
    }

    String cart(int burgers) {
        // Every product is priced 1 and checkout sends total_price 1, yet the tests expect totals
        // such as 79, so the asserted totals come from the server, not from these fields.
        return "[{\"quantity\":" + burgers + ",\"is_promotion\":false,\"is_product_single\":true,\"basic_products_id\":\"p1\","
                + "\"products\":[{\"_id\":\"p1s\",\"price\":1}],\"add_ons\":[]}]";
    }

    JsonObject checkout(String token, int burgers, String payment, String coupons) throws Exception {
        // Sends back the first saved address as the full JSON object the server listed.
        String address = data(call("member/profile/getaddresslist", null, token)).getAsJsonObject()
                .getAsJsonArray("address_list").get(0).toString();
        return call("member/order/checkout", "{\"address\":" + address + ",\"payment_type\":\"" + payment + "\",\"items\":"
                + cart(burgers) + ",\"coupons\":" + coupons + ",\"total_price\":1}", token);
    }

    @Test
    public void registrationChecksTheSmsCodeAndLoginNeedsTheVerifiedEmail() throws Exception {
        call("membership/sendregistersms", "{\"email\":\"a@b.co\",\"mobile_number\":\"0812345678\"}", null);
        String form = "{\"verification_code\":\"%s\",\"password\":\"secret123\",\"email\":\"a@b.co\",\"mobile_number\":\"0812345678\","
                + "\"first_name\":\"A\",\"last_name\":\"B\",\"title\":\"Mr.\",\"birthday\":\"1990-01-01\",\"type\":\"normal_register\"}";
        String sent = server.outbox.get("0812345678");
        // Sends a code sure to be wrong: 111111 if the real one is 000000, otherwise 000000, and
        // expects 0105.
        assertEquals("0105", code(call("membership/verifyregistersms", String.format(form, sent.equals("000000") ? "111111" : "000000"), null)));
        assertEquals("0", code(call("membership/verifyregistersms", String.format(form, sent), null)));
        // Login here uses the encrypted form, with the body's data field holding
        // BackendServer.encrypt output, while register logs in with plain JSON.
        String login = "{\"data\":\"" + BackendServer.encrypt("{\"email\":\"a@b.co\",\"password\":\"secret123\"}") + "\"}";
        // The password is right but the email is not verified yet, so login gives 0115.
        assertEquals("0115", code(call("membership/login", login, null)));
        call("membership/verifyemail?code=" + server.outbox.get("a@b.co"), null, null);
        JsonObject ok = call("membership/login", login, null);
        assertEquals("0", code(ok));
        String token = data(ok).getAsJsonObject().get("token").getAsString();
        assertEquals("a@b.co", data(call("member/profile/getpersonalinformation", null, token)).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void deliveryFeeIsChargedOnlyBelowTheFreeDeliveryThreshold() throws Exception {
        String token = register("c@d.co", "0891234567");
        assertEquals(79.0, data(checkout(token, 1, "cash_on_delivery", "[]")).getAsJsonObject().get("total_price").getAsDouble(), 0);
        assertEquals(177.0, data(checkout(token, 3, "cash_on_delivery", "[]")).getAsJsonObject().get("total_price").getAsDouble(), 0);
    }

    @Test
    public void aRedeemedCouponDiscountsTheOrderWhenItsMinimumIsMet() throws Exception {
        String token = register("e@f.co", "0861234567");
        JsonObject coupon = data(call("member/coupon/redeembypromocode", "{\"promo_code\":\"SAVE30\"}", token)).getAsJsonObject();
        String ids = "[\"" + coupon.get("coupon_id").getAsString() + "\"]";
        assertEquals(108.0, data(checkout(token, 2, "cash_on_delivery", ids)).getAsJsonObject().get("total_price").getAsDouble(), 0);
        assertEquals("0210", code(checkout(token, 1, "cash_on_delivery", ids)));
    }

    @Test
    public void ordersEarnPointsThatPrivilegesSpend() throws Exception {
        String token = register("g@h.co", "0821234567");
        String web = data(checkout(token, 3, "cash_on_delivery", "[]")).getAsJsonObject().get("order_number_web").getAsString();
        JsonObject order = data(call("member/order/checkoutpayment", "{\"payment_type\":\"cash_on_delivery\",\"order_number_web\":\"" + web + "\"}", token)).getAsJsonObject();
        assertEquals(17, order.get("mc_points").getAsInt());
        JsonObject redeemed = data(call("privilege/member/redeem", "{\"privilege_id\":\"pv1\"}", token)).getAsJsonObject();
        // 17 - 10 = 7, so the redeem cost matches the -10 history entry checked below.
        assertEquals(7, redeemed.getAsJsonObject("member_info").get("mc_point").getAsInt());
        assertEquals("0230", code(call("privilege/member/redeem", "{\"privilege_id\":\"pv1\"}", token)));
        JsonArray history = data(call("member/profile/getmcpointshistorylist", null, token)).getAsJsonObject().getAsJsonArray("mc_points_histories");
        assertEquals(-10, history.get(0).getAsJsonObject().get("mc_point_affected").getAsInt());
    }

    @Test
    public void aCardPaymentStaysUnpaidUntilTheTestSetsItPaid() throws Exception {
        String token = register("i@j.co", "0831234567");
        String web = data(checkout(token, 1, "omise", "[]")).getAsJsonObject().get("order_number_web").getAsString();
        String pay = "{\"payment_type\":\"omise\",\"order_number_web\":\"" + web + "\"}";
        // An omise order stays unpaid, giving 0220, until setPaid marks it paid on the server
        // side.
        assertEquals("0220", code(call("member/order/checkoutpayment", pay, token)));
        server.setPaid(web);
        assertEquals("0", code(call("member/order/checkoutpayment", pay, token)));
    }

    @Test
    public void anAddressOutsideTheDeliveryZonesHasNoService() throws Exception {
        String token = register("k@l.co", "0841234567");
        JsonObject far = data(call("member/profile/addaddress", "{\"address_name\":\"Far\",\"sub_district_id\":500101}", token)).getAsJsonObject();
        assertEquals("0168", code(call("member/order/getproductlist", "{\"sub_zone\":" + far.get("sub_zone") + "}", token)));
    }
}
