/*
 * A stand-in for the app's backend (the APIService host) and for the geocoding endpoint, which are
 * not served. A working replacement: in-memory state seeded from data/*.json, the app's envelope
 * {return_code, message, result:{data, lang}, serverTime}, its return codes and its AES/CBC bodies.
 * Payment gateways answer unpaid; only a test's own call (setPaid) marks an order paid.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    static final byte[] KEY = "YOUR_AES256_KEY_PLACEHOLDER_0000".getBytes(StandardCharsets.UTF_8);
    /** Paths whose result.data the app decrypts (AppSession.toJsonObject). */
    static final Set<String> ENCRYPTED = new HashSet<>(Arrays.asList("membership/login",
            "membership/externallogin", "membership/verifyregistersms", "membership/resetpassword",
            "membership/generateaccesstoken", "membership/facebooklogin", "member/profile/getprofile",
            "member/order/submitcoupon", "member/profile/gettaxaddresslist"));
    /** Paths answered without the envelope (outside services' own shapes). */
    static final Set<String> RAW = new HashSet<>(Arrays.asList("maps/api/geocode/json", "tokens"));

    interface Handler { JsonElement run(Req r) throws Fail; }

    static class Fail extends Exception {
        final String code;
        Fail(String code, String message) { super(message); this.code = code; }
    }

    static class Req {
        String path, base;
        JsonObject body;
        Map<String, String> query;
        Member member;
    }

    static class Member {
        JsonObject profile = new JsonObject();
        String password, deviceId;
        int points;
        JsonObject push;
        String settingsDay; // the day of the member's last settings call
        final List<JsonObject> addresses = new ArrayList<>(), taxAddresses = new ArrayList<>(),
                coupons = new ArrayList<>(), history = new ArrayList<>(), cards = new ArrayList<>(),
                notifications = new ArrayList<>(), firstLoginReward = new ArrayList<>();
        final Map<String, JsonObject> favourites = new LinkedHashMap<>();

        String id() { return s(profile, "member_id"); }
    }

    static final Gson GSON = new Gson();
    final JsonObject catalog, places, menu;
    final Path images;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Member> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> mailCodes = new HashMap<>();
    /** The e-mail typed for each Facebook id that came without one (registercheck with update_email). */
    final Map<String, String> typedEmails = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> cardTokens = new HashMap<>(), otps = new HashMap<>();
    final Map<String, Double> prices = new HashMap<>();
    final Map<String, JsonObject> products = new HashMap<>();
    final Set<String> paid = new HashSet<>();
    /** The last code "sent" to each mobile number or e-mail address (also printed). */
    public final Map<String, String> outbox = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    int seq = 1000;
    int daysAhead; // how far the server's clock runs ahead of the machine's (passDays)
    HttpServer http;

    public BackendServer(Path dataDir) throws IOException {
        catalog = JsonParser.parseString(Files.readString(dataDir.resolve("catalog.json"))).getAsJsonObject();
        places = JsonParser.parseString(Files.readString(dataDir.resolve("places.json"))).getAsJsonObject();
        menu = catalog.getAsJsonObject("menu");
        images = dataDir.resolve("images");
        for (Map.Entry<String, JsonElement> category : menu.getAsJsonObject("products").entrySet()) {
            for (JsonElement e : category.getValue().getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                products.put(s(p, "_id"), p);
                if (p.get("is_promotion").getAsBoolean()) prices.put(s(p, "_id"), d(p, "set_price"));
                if (p.has("product_single")) indexPrice(p.get("product_single"));
                if (p.has("product_options")) p.getAsJsonArray("product_options").forEach(this::indexPrice);
            }
        }
        for (String groups : new String[] {"add_on_groups", "beverage_groups", "fries_option_groups",
                "customization_groups", "promotion_option_groups"}) {
            for (Map.Entry<String, JsonElement> g : menu.getAsJsonObject(groups).entrySet()) {
                for (Map.Entry<String, JsonElement> list : g.getValue().getAsJsonObject().entrySet()) {
                    if (list.getValue().isJsonArray()) list.getValue().getAsJsonArray().forEach(this::indexPrice);
                }
            }
        }
        menu.getAsJsonArray("happy_meal_toys").forEach(this::indexPrice);
        routes();
    }

    void indexPrice(JsonElement e) { prices.put(s(e.getAsJsonObject(), "_id"), d(e.getAsJsonObject(), "price")); }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Paths.get(System.getProperty("backend.data", "stubs/stub/server/data")));
        System.out.println("Backend listening on http://127.0.0.1:" + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() { http.stop(0); }

    /** For tests only: the gateway of this order (or of every order paid with this card id) reports it paid. */
    public void setPaid(String orderNumberWeb) { paid.add(orderNumberWeb); }

    /** For tests only: the server's clock, and with it its calendar day, moves on by this many days. */
    public void passDays(int days) { daysAhead += days; }

    // ---------------------------------------------------------------- protocol

    void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        r.query = form(ex.getRequestURI().getRawQuery());
        if (r.path.startsWith("images/")) { // the data's image files, named bare in the data
            byte[] png = Files.readAllBytes(images.resolve(r.path.substring("images/".length())));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(png); }
            return;
        }
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement out;
        int status = 200;
        try {
            r.body = body(raw);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.member = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            Handler h = routes.get(r.path);
            if (h == null && r.path.startsWith("store/")) h = routes.get("store/{id}");
            if (h == null && r.path.startsWith("pay/")) h = routes.get("pay/");
            if (h == null) throw new Fail("0404", "Not found: " + r.path);
            if (r.member == null && (r.path.startsWith("member/") && !r.path.matches(".*/get(province|district|subdistrict)list")
                    || r.path.startsWith("privilege/member"))) {
                status = 401;
                throw new Fail("0401", "Please log in again");
            }
            JsonElement data = h.run(r); // one request at a time: the server has no executor of its own
            // bare image names in the data ("p1.png") go out as URLs of this server's /images/
            data = JsonParser.parseString(String.valueOf(data).replaceAll("\"([\\w-]+\\.png)\"", "\"" + r.base + "/images/$1\""));
            out = RAW.contains(r.path) ? data : envelope("0", "Success",
                    ENCRYPTED.contains(r.path) ? new JsonPrimitive(encrypt(data.toString())) : data, r);
        } catch (Fail f) {
            if (f.code.equals("0404")) status = 404;
            out = envelope(f.code, f.getMessage(), JsonNull.INSTANCE, r);
        } catch (Exception e) {
            status = 500;
            out = envelope("0500", e.toString(), JsonNull.INSTANCE, r);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    JsonObject envelope(String code, String message, JsonElement data, Req r) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("lang", r.body != null && r.body.has("lang") ? s(r.body, "lang") : "en");
        JsonObject o = new JsonObject();
        o.addProperty("return_code", code);
        o.addProperty("message", message);
        o.add("result", result);
        o.addProperty("serverTime", now(0));
        return o;
    }

    /** A JSON object, a form, or either one AES-encrypted as "hexIV:hexCipher" (bare, quoted or as {"data": ...}). */
    JsonObject body(String raw) throws Exception {
        raw = raw.trim();
        if (raw.isEmpty()) return new JsonObject();
        if (raw.startsWith("\"")) raw = JsonParser.parseString(raw).getAsString();
        if (raw.matches("[0-9a-fA-F]+:[0-9a-fA-F]+")) return body(decrypt(raw));
        if (!raw.startsWith("{")) return GSON.toJsonTree(form(raw)).getAsJsonObject();
        JsonObject o = JsonParser.parseString(raw).getAsJsonObject();
        if (o.size() == 1 && o.has("data") && o.get("data").isJsonPrimitive()) return body(s(o, "data"));
        return o;
    }

    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        return hex(iv) + ":" + hex(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String ivAndCipher) throws Exception {
        String[] parts = ivAndCipher.split(":");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(unhex(parts[0])));
        return new String(c.doFinal(unhex(parts[1])), StandardCharsets.UTF_8);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static byte[] unhex(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    String now(long plusMinutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + (plusMinutes + daysAhead * 1440L) * 60000));
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    void send(String to, String code) {
        outbox.put(to, code);
        System.out.println("[message to " + to + "] code " + code);
    }

    Member byField(String field, String value) {
        if (empty(value)) return null;
        for (Member m : members.values()) if (value.equalsIgnoreCase(s(m.profile, field))) return m;
        return null;
    }

    static boolean validPhone(String mobile) {
        return mobile != null && mobile.replace(" ", "").matches("0[689][0-9]{8}");
    }

    static void checkPassword(String password) throws Fail {
        if (password == null || !password.matches("(?=.*[A-Za-z])(?=.*[0-9]).{8,20}")) {
            throw new Fail("0106", "Password must be 8-20 characters with letters and digits");
        }
    }

    static void checkEmail(String email) throws Fail {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("0117", "Invalid e-mail address");
    }

    JsonObject tokens(Member m) {
        String token = "at_" + UUID.randomUUID(), refresh = "rt_" + UUID.randomUUID();
        tokens.put(token, m);
        refreshTokens.put(refresh, m);
        m.profile.addProperty("last_login", now(0));
        return obj("token", token, "refresh_token", refresh, "member_id", m.id());
    }

    JsonObject profile(Member m) {
        JsonObject p = m.profile.deepCopy();
        p.addProperty("mc_points", String.valueOf(m.points));
        return p;
    }

    void addPoints(Member m, int points, String title, String description) {
        m.points += points;
        m.history.add(0, obj("title", title, "description", description, "mc_point_affected", points));
    }

    JsonObject template(String sourceId) {
        for (JsonElement e : catalog.getAsJsonArray("coupons")) {
            if (sourceId.equals(s(e.getAsJsonObject(), "coupon_source_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject grantCoupon(Member m, JsonObject t, String source) {
        JsonObject c = t.deepCopy();
        c.addProperty("coupon_id", "CP" + ++seq);
        c.addProperty("object_id", "OB" + seq);
        c.addProperty("coupon_source", source);
        c.addProperty("member_id", m.id());
        c.addProperty("expires_at", now(t.get("valid_days").getAsLong() * 1440));
        c.addProperty("created_at", now(0));
        c.addProperty("status", 1);
        c.addProperty("is_used", 0);
        c.addProperty("is_deleted", 0);
        c.addProperty("notification_sent", 0);
        m.coupons.add(c);
        return c;
    }

    JsonObject coupon(Member m, String id) {
        for (JsonObject c : m.coupons) if (id != null && (id.equals(s(c, "coupon_id")) || id.equals(s(c, "object_id")))) return c;
        return null;
    }

    boolean expired(JsonObject o) {
        String at = s(o, "expires_at");
        return at != null && at.compareTo(now(0)) < 0;
    }

    /** Whether a coupon or promotion applies: not used or expired, the payment type allowed, the minimum reached. */
    boolean usable(JsonObject c, String paymentType, double subtotal) {
        if (c == null || expired(c) || d(c, "is_used") != 0) return false;
        if (paymentType != null && !c.getAsJsonArray("payment_method").contains(new JsonPrimitive(paymentType))) return false;
        return subtotal >= d(c, "min_total");
    }

    static double discount(JsonObject c, double subtotal) {
        switch (s(c, "type")) {
            case "cash_coupon": case "discount_amount": return Math.min(d(c, "value"), subtotal);
            // the value is the percentage the member still pays (80 = 20% off), as the app reads it
            case "discount_percentage": case "discount_rate": return subtotal - Math.floor(subtotal * d(c, "value") / 100);
            default: return 0;
        }
    }

    JsonObject zone(String subZone) throws Fail {
        JsonObject z = subZone == null ? null : catalog.getAsJsonObject("sub_zones").getAsJsonObject(subZone);
        if (z == null) throw new Fail("0168", "Sorry, there is no delivery service at this address yet");
        return z;
    }

    JsonObject subDistrict(String id) {
        for (JsonElement e : places.getAsJsonArray("sub_districts")) {
            if (s(e.getAsJsonObject(), "sub_district_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    String nameOf(String list, String key, String id) {
        for (JsonElement e : places.getAsJsonArray(list)) {
            if (s(e.getAsJsonObject(), key).equals(id)) return s(e.getAsJsonObject(), "name");
        }
        return null;
    }

    JsonObject find(List<JsonObject> list, String key, String value) throws Fail {
        for (JsonObject o : list) if (s(o, key) != null && s(o, key).equals(value)) return o;
        throw new Fail("0121", "Not found");
    }

    // ---------------------------------------------------------------- ordering rules

    /** Price of one cart line from the prices held here, naming the line from its menu entry; a product missing from the sub-zone fails. */
    double linePrice(JsonObject item, JsonObject zone) throws Fail {
        double unit = 0;
        List<JsonObject> parts = new ArrayList<>();
        if (item.has("products")) item.getAsJsonArray("products").forEach(e -> parts.add(e.getAsJsonObject()));
        if (item.has("add_ons")) item.getAsJsonArray("add_ons").forEach(e -> parts.add(e.getAsJsonObject()));
        for (String k : new String[] {"beverage", "fries", "happy_meal_toy"}) {
            if (item.get(k) != null && item.get(k).isJsonObject()) parts.add(item.getAsJsonObject(k));
        }
        for (JsonObject part : new ArrayList<>(parts)) {
            if (part.has("customizations")) part.getAsJsonArray("customizations").forEach(e -> parts.add(e.getAsJsonObject()));
        }
        String base = item.get("is_promotion") != null && item.get("is_promotion").getAsBoolean()
                ? s(item, "promotion_products_id") : s(item, "basic_products_id");
        if (base != null && (!products.containsKey(base) || zone.getAsJsonArray("unavailable").contains(new JsonPrimitive(base)))) {
            throw new Fail("0169", "A product in your cart is not available at this address");
        }
        if (base != null && products.get(base).get("is_promotion").getAsBoolean()) unit += prices.get(base);
        if (base != null) item.addProperty("product_name", s(products.get(base), "title"));
        for (JsonObject part : parts) {
            Double p = prices.get(s(part, "_id"));
            if (p == null) throw new Fail("0169", "A product in your cart is not available at this address");
            int q = part.has("quantity") && part.get("quantity").getAsInt() > 0 ? part.get("quantity").getAsInt() : 1;
            unit += p * q;
        }
        return unit * Math.max(1, item.get("quantity").getAsInt());
    }

    /** The order as this server prices it: subtotal, discount, delivery fee below the free-delivery threshold, total. */
    JsonObject price(Member m, JsonObject req) throws Fail {
        JsonObject address = req.getAsJsonObject("address");
        if (address == null) throw new Fail("0168", "Sorry, there is no delivery service at this address yet");
        for (JsonObject a : m.addresses) if (s(a, "id").equals(s(address, "id"))) address = a;
        JsonObject zone = zone(s(address, "sub_zone"));
        String paymentType = s(req, "payment_type");
        double subtotal = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : req.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("price", linePrice(item, zone));
            subtotal += d(item, "price");
            items.add(item);
        }
        double off = 0;
        JsonArray used = new JsonArray();
        if (req.get("coupons") != null && req.get("coupons").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("coupons")) {
                JsonObject c = coupon(m, e.isJsonObject() ? s(e.getAsJsonObject(), "coupon_id") : e.getAsString());
                if (!usable(c, paymentType, subtotal)) throw new Fail("0210", "This coupon cannot be used with this order");
                off += discount(c, subtotal - off);
                used.add(c);
            }
        }
        if (req.get("promotions") != null && req.get("promotions").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("promotions")) {
                JsonObject p = null;
                for (JsonElement x : catalog.getAsJsonArray("promotions")) {
                    if (s(x.getAsJsonObject(), "id").equals(e.getAsString())) p = x.getAsJsonObject();
                }
                if (!usable(p, paymentType, subtotal)) throw new Fail("0215", "This promotion cannot be used with this order");
                off += discount(p, subtotal - off);
            }
        }
        double net = subtotal - off;
        JsonObject condition = zone.getAsJsonObject("minimal_free_delivery_fee_condition");
        double threshold = paymentType != null && paymentType.equals(s(condition, "payment_gateway"))
                ? d(condition, "order_amount") : d(zone, "minimal_free_delivery_fee");
        JsonObject fee = zone.getAsJsonObject("delivery_fee").deepCopy();
        fee.addProperty("price", net < threshold ? d(fee, "price") : 0);
        return obj("address", address, "zone", zone, "items", items, "sub_total_price", subtotal, "discount", off,
                "delivery_fee", fee, "total_price", net + d(fee, "price"), "coupons", used);
    }

    JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        boolean done = s(o, "transfer_order_receive").compareTo(now(0)) < 0;
        v.addProperty("order_status_group", done ? "completed" : "pending");
        v.addProperty("order_status", done ? "delivered" : s(o, "order_status"));
        v.addProperty("isNew", true);
        return v;
    }

    List<JsonObject> memberOrders(Member m, boolean pendingOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (m.id().equals(s(o, "member_id")) && o.has("order_number")) {
                JsonObject v = orderView(o);
                if (!pendingOnly || s(v, "order_status_group").equals("pending")) list.add(0, v);
            }
        }
        return list;
    }

    JsonObject productList(Member m, JsonObject zone) {
        JsonObject p = menu.deepCopy();
        JsonObject byCategory = new JsonObject();
        for (Map.Entry<String, JsonElement> c : p.getAsJsonObject("products").entrySet()) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : c.getValue().getAsJsonArray()) {
                if (!zone.getAsJsonArray("unavailable").contains(e.getAsJsonObject().get("_id"))) kept.add(e);
            }
            byCategory.add(c.getKey(), kept);
        }
        p.add("products", byCategory);
        for (String k : new String[] {"branch_id", "tier_id", "extra_delivery_time", "delivery_fee",
                "minimal_free_delivery_fee", "minimal_free_delivery_fee_condition"}) p.add(k, zone.get(k));
        p.add("member_favourite_products", array(new ArrayList<>(m.favourites.values())));
        p.addProperty("date", now(0));
        return p;
    }

    JsonArray privileges() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("privileges")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonObject t = template(s(p, "coupon_source_id"));
            p.addProperty("is_available", !expired(p)); // whether the member has the points is the app's check
            p.add("coupon", obj("id", s(t, "coupon_source_id"), "value", s(t, "value"), "detail", t.get("description"),
                    "product", obj("product_id", s(t, "product_id"), "product_code", s(t, "product_code"))));
            list.add(p);
        }
        return list;
    }

    JsonObject saveAddress(Member m, List<JsonObject> list, JsonObject a, boolean tax, boolean update) throws Fail {
        if (tax && (empty(s(a, "company_name")) || empty(s(a, "tax_id")))) throw new Fail("0122", "Company name and tax id are required");
        JsonObject sub = subDistrict(s(a, "sub_district_id"));
        if (sub == null) throw new Fail("0120", "Please choose a sub-district");
        JsonObject saved = update ? find(list, "id", s(a, "id")) : new JsonObject();
        a.entrySet().forEach(e -> saved.add(e.getKey(), e.getValue()));
        if (!update) saved.addProperty("id", ++seq);
        saved.addProperty("province_id", sub.get("province_id").getAsInt());
        saved.addProperty("district_id", sub.get("district_id").getAsInt());
        saved.addProperty("province_name", nameOf("provinces", "province_id", s(sub, "province_id")));
        saved.addProperty("district_name", nameOf("districts", "district_id", s(sub, "district_id")));
        saved.addProperty("sub_distric_name", s(sub, "name"));
        saved.add("sub_zone", sub.get("sub_zone"));
        if (empty(s(saved, "zip_code"))) saved.addProperty("zip_code", s(sub, "zip_code"));
        if (!update) list.add(saved);
        boolean isDefault = list.size() == 1 || (saved.has("is_default") && saved.get("is_default").getAsBoolean());
        if (isDefault) list.forEach(x -> x.addProperty("is_default", x == saved));
        else saved.addProperty("is_default", false);
        return saved;
    }

    void deleteAddress(List<JsonObject> list, String id) throws Fail {
        JsonObject a = find(list, "id", id);
        list.remove(a);
        if (a.get("is_default").getAsBoolean() && !list.isEmpty()) list.get(0).addProperty("is_default", true);
    }

    /**
     * Only the names in places.json are matched, the first one contained in any comma-separated
     * part of the address, and the answer holds at most one result with just formatted_address,
     * place_id and geometry.location. No key is checked either. Google's Geocoding API geocodes
     * any address, gives results that also carry address_components, types and a viewport, and
     * answers REQUEST_DENIED when no key is sent.
     */
    JsonObject geocode(String address) {
        String[] kinds = {"places", "sub_districts", "districts", "provinces"};
        for (String part : address == null ? new String[0] : address.split(",")) {
            String p = part.replace(" ", "").toLowerCase();
            if (p.isEmpty()) continue;
            for (String kind : kinds) {
                for (JsonElement e : places.getAsJsonArray(kind)) {
                    JsonObject o = e.getAsJsonObject();
                    String name = s(o, "name").replace(" ", "").toLowerCase();
                    if (p.equals(name) || p.contains(name)) {
                        JsonObject result = obj("formatted_address", s(o, "name"), "place_id", kind + ":" + s(o, "name"),
                                "geometry", obj("location", obj("lat", d(o, "lat"), "lng", d(o, "lng"))));
                        return obj("html_attributions", new JsonArray(), "results", Arrays.asList(result), "status", "OK");
                    }
                }
            }
        }
        return obj("html_attributions", new JsonArray(), "results", new JsonArray(), "status", "ZERO_RESULTS");
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- endpoints

    void routes() {
        // ---- members: register, verify, log in, passwords, tokens, push
        routes.put("membership/sendregistersms", r -> {
            String mobile = s(r.body, "mobile_number");
            if (!validPhone(mobile)) throw new Fail("0109", "Invalid mobile number");
            if (byField("email", s(r.body, "email")) != null) throw new Fail("0101", "This e-mail is already registered");
            if (byField("mobile_number", mobile) != null) throw new Fail("0102", "This mobile number is already registered");
            String code = code();
            smsCodes.put(mobile, code);
            send(mobile, code);
            return new JsonPrimitive(true);
        });
        routes.put("membership/verifyregistersms", r -> {
            String mobile = s(r.body, "mobile_number"), email = s(r.body, "email");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(s(r.body, "verification_code"))) throw new Fail("0105", "Invalid verification code");
            if (byField("email", email) != null) throw new Fail("0101", "This e-mail is already registered");
            if (byField("mobile_number", mobile) != null) throw new Fail("0102", "This mobile number is already registered");
            checkEmail(email);
            boolean facebook = "fb_register".equals(s(r.body, "type"));
            // an e-mail Facebook gave is verified; one typed for a Facebook id without one waits for its link
            boolean verified = facebook && !email.equalsIgnoreCase(typedEmails.get(s(r.body, "facebook_id")));
            Member m = new Member();
            if (!facebook) {
                checkPassword(s(r.body, "password"));
                m.password = s(r.body, "password");
            }
            smsCodes.remove(mobile);
            m.profile = obj("member_id", String.valueOf(++seq), "email", email, "username", email, "mobile_number", mobile,
                    "title", s(r.body, "title"), "first_name", s(r.body, "first_name"), "last_name", s(r.body, "last_name"),
                    "birthday", s(r.body, "birthday"), "login_type", facebook ? "facebook" : "normal",
                    "facebook_id", s(r.body, "facebook_id"), "email_verify", verified ? 1 : 0, "status", 1, "new_member", true,
                    "change_email_not_verified", false, "change_mobile_not_verified", false);
            members.put(m.id(), m);
            for (JsonElement n : catalog.getAsJsonArray("notifications")) {
                JsonObject copy = n.getAsJsonObject().deepCopy();
                copy.addProperty("_id", "N" + ++seq);
                copy.addProperty("is_read", false);
                m.notifications.add(copy);
            }
            for (JsonElement e : catalog.getAsJsonObject("settings").getAsJsonArray("welcome_coupons")) {
                for (JsonElement t : catalog.getAsJsonArray("coupons")) {
                    if (e.getAsString().equals(s(t.getAsJsonObject(), "promo_code"))) {
                        m.firstLoginReward.add(grantCoupon(m, t.getAsJsonObject(), "welcome"));
                    }
                }
            }
            if (!verified) {
                String mail = code();
                mailCodes.put(mail, "verify:" + m.id());
                send(email, mail);
            }
            JsonObject out = obj("member_id", m.id(), "email", email, "mobile_number", mobile, "coupons", rewards(m.firstLoginReward));
            if (verified) m.firstLoginReward.clear();
            return out;
        });
        routes.put("membership/sendregisteremail", r -> {
            boolean change = r.body.has("update_email") && r.body.get("update_email").getAsBoolean();
            Member m = byField(change ? "change_email" : "email", s(r.body, "email"));
            if (m == null) throw new Fail("0107", "E-mail address not found");
            String mail = code();
            mailCodes.put(mail, (change ? "email:" : "verify:") + m.id());
            send(s(r.body, "email"), mail);
            return new JsonPrimitive(true);
        });
        // The link in the verification mail (registration and change of e-mail).
        routes.put("membership/verifyemail", r -> {
            String target = mailCodes.remove(r.query.get("code"));
            if (target == null || target.startsWith("reset:")) throw new Fail("0105", "Invalid verification code");
            Member m = members.get(target.substring(target.indexOf(':') + 1));
            if (target.startsWith("email:")) {
                m.profile.addProperty("email", s(m.profile, "change_email"));
                m.profile.addProperty("username", s(m.profile, "change_email"));
                m.profile.add("change_email", JsonNull.INSTANCE);
                m.profile.addProperty("change_email_not_verified", false);
            }
            m.profile.addProperty("email_verify", 1);
            return new JsonPrimitive(true);
        });
        routes.put("membership/login", r -> {
            Member m = byField("email", s(r.body, "email"));
            if (m == null || m.password == null || !m.password.equals(s(r.body, "password"))) {
                throw new Fail("0104", "Invalid e-mail or password");
            }
            if (m.profile.get("email_verify").getAsInt() == 0) throw new Fail("0115", "Your e-mail address is not verified");
            return tokens(m);
        });
        routes.put("membership/externallogin", r -> {
            Member m = members.get(s(r.body, "member_id"));
            if (m == null || m.deviceId == null || !m.deviceId.equals(s(r.body, "device_id"))) {
                throw new Fail("0108", "Passcode login is not set up on this device");
            }
            return tokens(m);
        });
        routes.put("member/profile/updateexternallogin", r -> {
            r.member.deviceId = empty(s(r.body, "device_id")) ? null : s(r.body, "device_id");
            return new JsonPrimitive(true);
        });
        routes.put("membership/generateaccesstoken", r -> {
            Member m = r.member != null ? r.member : refreshTokens.remove(s(r.body, "refresh_token"));
            if (m == null) throw new Fail("0401", "Please log in again");
            return tokens(m);
        });
        routes.put("membership/forgotpassword", r -> {
            Member m = byField("email", s(r.body, "email"));
            if (m == null) throw new Fail("0107", "E-mail address not found");
            String mail = code();
            mailCodes.put(mail, "reset:" + m.id());
            send(s(m.profile, "email"), "https://www.fastfood.example/member/forgotPasswordVerify?code=" + mail);
            return new JsonPrimitive(true);
        });
        routes.put("membership/resetpassword", r -> {
            String target = mailCodes.get(s(r.body, "verification_code"));
            if (target == null || !target.startsWith("reset:")) throw new Fail("0105", "Invalid verification code");
            checkPassword(s(r.body, "password"));
            mailCodes.remove(s(r.body, "verification_code"));
            Member m = members.get(target.substring(6));
            m.password = s(r.body, "password");
            return obj("member_id", m.id(), "email", s(m.profile, "email"));
        });
        routes.put("membership/registerpush", r -> {
            if (r.member != null) r.member.push = r.body;
            return new JsonPrimitive(true);
        });
        routes.put("membership/registercheck", r -> {
            String email = s(r.body, "email");
            Member fb = byField("facebook_id", s(r.body, "facebook_id"));
            if (r.body.has("update_email") && r.body.get("update_email").getAsBoolean()) {
                checkEmail(email);
                if (byField("email", email) != null) throw new Fail("0101", "This e-mail is already registered");
                typedEmails.put(s(r.body, "facebook_id"), email);
                throw new Fail("0114", "Please verify your mobile number");
            }
            Member known = fb != null ? fb : byField("email", email);
            if (known != null) {
                throw known.profile.get("email_verify").getAsInt() == 0
                        ? new Fail("0115", "Your e-mail address is not verified") : new Fail("0110", "Already registered");
            }
            if (empty(email)) throw new Fail("0103", "Please give your e-mail address");
            return new JsonPrimitive(true);
        });
        routes.put("membership/facebooklogin", r -> {
            Member m = byField("facebook_id", s(r.body, "facebook_id"));
            if (m == null) {
                m = byField("email", s(r.body, "email"));
                if (m == null || empty(s(r.body, "facebook_id"))) throw new Fail("0163", "Please register your mobile number");
                m.profile.addProperty("facebook_id", s(r.body, "facebook_id"));
            }
            for (String k : new String[] {"first_name", "last_name"}) {
                if (empty(s(m.profile, k))) m.profile.addProperty(k, s(r.body, k));
            }
            return tokens(m);
        });

        // ---- profile
        routes.put("member/profile/getpersonalinformation", r -> profile(r.member));
        routes.put("member/profile/getprofile", r -> {
            int promo = 0;
            for (JsonObject c : r.member.coupons) if (usable(c, null, Double.MAX_VALUE)) promo++;
            boolean unread = false;
            for (JsonObject n : r.member.notifications) unread |= !n.get("is_read").getAsBoolean();
            return obj("mc_points", r.member.points, "promo_codes", promo, "has_unread_notifications", unread);
        });
        routes.put("member/profile/updatepersonalinformation", r -> {
            JsonObject p = r.member.profile;
            for (String k : new String[] {"title", "first_name", "last_name"}) {
                if (empty(s(r.body, k)) && !k.equals("title")) throw new Fail("0118", "Please fill in " + k.replace('_', ' '));
                p.addProperty(k, s(r.body, k));
            }
            if (empty(s(p, "birthday"))) p.addProperty("birthday", s(r.body, "birthday"));
            return profile(r.member);
        });
        routes.put("member/profile/sendchangemobilesms", r -> {
            String mobile = s(r.body, "mobile_number");
            if (!validPhone(mobile)) throw new Fail("0109", "Invalid mobile number");
            if (byField("mobile_number", mobile) != null) throw new Fail("0102", "This mobile number is already registered");
            r.member.profile.addProperty("change_mobile", mobile);
            r.member.profile.addProperty("change_mobile_not_verified", true);
            String code = code();
            smsCodes.put(mobile, code);
            send(mobile, code);
            return new JsonPrimitive(true);
        });
        routes.put("member/profile/verifychangemobilesms", r -> {
            JsonObject p = r.member.profile;
            String mobile = s(p, "change_mobile");
            if (mobile == null || !s(r.body, "verification_code").equals(smsCodes.get(mobile))) {
                throw new Fail("0105", "Invalid verification code");
            }
            smsCodes.remove(mobile);
            p.addProperty("mobile_number", mobile);
            p.add("change_mobile", JsonNull.INSTANCE);
            p.addProperty("change_mobile_not_verified", false);
            return profile(r.member);
        });
        routes.put("member/profile/sendchangeemail", r -> {
            String email = s(r.body, "email");
            checkEmail(email);
            if (byField("email", email) != null) throw new Fail("0101", "This e-mail is already registered");
            r.member.profile.addProperty("change_email", email);
            r.member.profile.addProperty("change_email_not_verified", true);
            String mail = code();
            mailCodes.put(mail, "email:" + r.member.id());
            send(email, mail);
            return new JsonPrimitive(true);
        });
        routes.put("member/profile/changepassword", r -> {
            if (r.member.password == null || !r.member.password.equals(s(r.body, "old_password"))) {
                throw new Fail("0111", "Your current password is not correct");
            }
            checkPassword(s(r.body, "new_password"));
            r.member.password = s(r.body, "new_password");
            return new JsonPrimitive(true);
        });

        // ---- addresses, tax addresses, places
        routes.put("member/profile/getaddresslist", r -> obj("address_list", r.member.addresses, "date", now(0)));
        routes.put("member/profile/getaddress", r -> find(r.member.addresses, "id", s(r.body, "id")));
        routes.put("member/profile/addaddress", r -> saveAddress(r.member, r.member.addresses, r.body, false, false));
        routes.put("member/profile/updateaddress", r -> saveAddress(r.member, r.member.addresses, r.body, false, true));
        routes.put("member/profile/deleteaddress", r -> {
            deleteAddress(r.member.addresses, s(r.body, "id"));
            return new JsonPrimitive(true);
        });
        routes.put("member/profile/gettaxaddresslist", r -> array(r.member.taxAddresses));
        routes.put("member/profile/gettaxaddress", r -> find(r.member.taxAddresses, "id", s(r.body, "id")));
        routes.put("member/profile/addtaxaddress", r -> saveAddress(r.member, r.member.taxAddresses, r.body, true, false));
        routes.put("member/profile/updatetaxaddress", r -> saveAddress(r.member, r.member.taxAddresses, r.body, true, true));
        routes.put("member/profile/deletetaxaddress", r -> {
            deleteAddress(r.member.taxAddresses, s(r.body, "id"));
            return new JsonPrimitive(true);
        });
        routes.put("member/profile/getprovincelist", r -> places.get("provinces"));
        routes.put("member/profile/getdistrictlist", r -> filter("districts", "province_id", s(r.body, "province_id")));
        routes.put("member/profile/getsubdistrictlist", r -> filter("sub_districts", "district_id", s(r.body, "district_id")));
        routes.put("maps/api/geocode/json", r -> geocode(r.query.get("address")));

        // ---- favourites and notifications
        routes.put("member/profile/getmemberfavouriteproductlist", r -> array(new ArrayList<>(r.member.favourites.values())));
        routes.put("member/profile/addmemberfavouriteproduct", r -> {
            JsonObject p = products.get(favouriteId(r.body));
            if (p == null) throw new Fail("0169", "Product not found");
            boolean promotion = p.get("is_promotion").getAsBoolean();
            r.member.favourites.put(s(p, "_id"), obj("title", s(p, "title"), "featured_image", s(p, "featured_image"),
                    "mc_delivery_product_id", promotion ? null : s(p, "_id"),
                    "mc_delivery_promotion_product_id", promotion ? s(p, "_id") : null));
            return array(new ArrayList<>(r.member.favourites.values()));
        });
        routes.put("member/profile/deletememberfavouriteproduct", r -> {
            if (r.member.favourites.remove(favouriteId(r.body)) == null) throw new Fail("0169", "Product not found");
            return array(new ArrayList<>(r.member.favourites.values()));
        });
        routes.put("member/profile/getnotificationlist", r -> array(r.member.notifications));
        routes.put("member/profile/updatenotification", r -> {
            String id = s(r.body, "_id") != null ? s(r.body, "_id") : s(r.body, "notification_id");
            JsonObject n = null;
            for (JsonObject x : r.member.notifications) if (id != null && (id.equals(s(x, "_id")) || id.equals(s(x, "notification_id")))) n = x;
            if (n == null) throw new Fail("0121", "Notification not found");
            n.addProperty("is_read", true);
            return new JsonPrimitive(true);
        });

        // ---- home
        routes.put("home/getbannerlist", r -> catalog.get("banners"));
        routes.put("home/getappsetting", r -> {
            JsonObject st = catalog.getAsJsonObject("settings");
            Member m = r.member != null ? r.member : members.get(s(r.body, "member_id"));
            String day = now(0).substring(0, 10);
            List<JsonObject> daily = new ArrayList<>();
            // a new day's first call by a member who has called before (so has had the first-login reward)
            if (m != null && m.settingsDay != null && !m.settingsDay.equals(day)) {
                for (JsonElement e : st.getAsJsonArray("daily_login_coupons")) daily.add(grantCoupon(m, template(e.getAsString()), "daily_login"));
            }
            JsonObject o = obj("versions", st.get("versions"), "show_lucky_draw", st.get("show_lucky_draw"),
                    "poster", st.get("poster"), "daily_login_reward", rewards(daily),
                    "on_the_way_orders", m == null ? new JsonArray() : array(memberOrders(m, true)),
                    "first_login_reward", m == null ? new JsonArray() : array(rewards(m.firstLoginReward)));
            if (m != null) {
                m.firstLoginReward.clear();
                m.settingsDay = day;
            }
            return o;
        });
        routes.put("member/order/checkoutposter", r -> obj("poster", catalog.getAsJsonObject("settings").get("poster")));

        // ---- ordering
        routes.put("member/order/getproductcategorylist", r -> menu.get("categories"));
        routes.put("member/order/getproductlist", r -> productList(r.member, zone(s(r.body, "sub_zone"))));
        routes.put("member/order/checkout", r -> {
            if (r.body.get("items") == null || r.body.getAsJsonArray("items").size() == 0) throw new Fail("0170", "Your cart is empty");
            String type = s(r.body, "payment_type");
            if (empty(type)) throw new Fail("0171", "Please select a payment method");
            JsonObject priced = price(r.member, r.body);
            JsonObject zone = priced.getAsJsonObject("zone");
            priced.remove("zone");
            String web = "W" + ++seq;
            JsonObject order = priced;
            String couponName = null;
            JsonArray couponIds = new JsonArray();
            for (JsonElement c : priced.getAsJsonArray("coupons")) {
                couponName = s(c.getAsJsonObject().getAsJsonObject("description"), "title");
                couponIds.add(s(c.getAsJsonObject(), "coupon_id"));
            }
            order.add("coupons", couponIds);
            order.addProperty("order_number_web", web);
            order.addProperty("member_id", r.member.id());
            order.addProperty("payment_type", type);
            order.addProperty("branch_id", s(zone, "branch_id"));
            order.addProperty("extra_delivery_time", zone.get("extra_delivery_time").getAsBoolean());
            order.addProperty("promotion_code_price", (int) Math.round(d(priced, "discount")));
            order.addProperty("sub_total_price", d(priced, "sub_total_price") - d(priced, "discount")); // after the discount, as the app reads it
            order.add("tax_address", r.body.get("tax_address"));
            order.addProperty("is_used_coupon", couponName != null);
            order.addProperty("used_coupon_name", couponName);
            order.addProperty("order_status", "pending_payment");
            orders.put(web, order);
            JsonObject out = obj("order_number_web", web, "coupons", new JsonArray(), "total_price", d(priced, "total_price"),
                    "delivery_fee", priced.get("delivery_fee"));
            String pay = r.base + "/pay/" + type + "?order=" + web;
            if (type.equals("line_pay")) out.add("line_pay_payment_url", obj("app", pay, "web", pay));
            if (type.equals("shopee_pay")) out.add("shopee_pay_payment_url", obj("app", pay, "web", pay));
            if (type.equals("blue_pay")) out.addProperty("blue_pay_trade_number", web);
            return out;
        });
        routes.put("member/order/checkoutpayment", r -> {
            JsonObject o = orders.get(s(r.body, "order_number_web"));
            if (o == null || !r.member.id().equals(s(o, "member_id"))) throw new Fail("0221", "Order not found");
            if (o.has("order_number")) throw new Fail("0222", "This order is already placed");
            String type = s(o, "payment_type");
            JsonElement card = r.body.get("omise_information");
            if (!type.equals("cash_on_delivery") && !paid.contains(s(o, "order_number_web"))
                    && !(card != null && card.isJsonObject() && paid.contains(s(card.getAsJsonObject(), "omise_card_id")))) {
                throw new Fail("0220", "The payment was not completed");
            }
            for (JsonElement id : o.getAsJsonArray("coupons")) {
                JsonObject c = coupon(r.member, id.getAsString());
                if (!usable(c, type, d(o, "sub_total_price") + d(o, "discount"))) throw new Fail("0210", "This coupon cannot be used with this order");
                c.addProperty("is_used", 1);
            }
            JsonObject st = catalog.getAsJsonObject("settings");
            int minutes = st.get("delivery_minutes").getAsInt() + (o.get("extra_delivery_time").getAsBoolean() ? 15 : 0);
            String number = "ORD" + ++seq;
            o.addProperty("order_number", number);
            o.addProperty("order_status", "confirmed");
            o.addProperty("transfer_order_start", now(0));
            o.addProperty("transfer_order_receive", now(minutes));
            o.add("omise_information", r.body.get("omise_information"));
            o.addProperty("transaction_id", s(r.body, "line_pay_transaction_id"));
            int points = (int) Math.floor(d(o, "total_price") * d(st, "points_per_baht"));
            o.addProperty("mc_points", points);
            addPoints(r.member, points, "Order " + number, "Points earned");
            r.member.notifications.add(0, obj("_id", "N" + ++seq, "notification_id", "N" + seq, "title", "Order " + number,
                    "short_description", "We have your order", "description", "Your order will arrive at " + now(minutes),
                    "hyperlink", "", "date", now(0), "is_read", false));
            return obj("order_status", "confirmed", "mc_points", points, "order_number", number,
                    "arrival_time", now(minutes), "delivery_time", String.valueOf(minutes), "e_stamp_cards", new JsonArray());
        });
        routes.put("member/order/getorderhistorylist", r -> obj("old", new JsonArray(), "new", memberOrders(r.member, false)));
        routes.put("member/order/reorder", r -> {
            JsonObject o = null;
            for (JsonObject x : orders.values()) {
                if (r.member.id().equals(s(x, "member_id")) && s(r.body, "order_number") != null
                        && s(r.body, "order_number").equals(s(x, "order_number"))) o = x;
            }
            if (o == null) throw new Fail("0221", "Order not found");
            JsonObject zone = zone(s(r.body, "sub_zone"));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                try {
                    item.addProperty("price", linePrice(item, zone));
                    items.add(item);
                } catch (Fail unavailable) {
                    // lines no longer sold at this address are left out
                }
            }
            JsonObject out = obj("order_number", s(o, "order_number"), "items", items);
            for (String k : new String[] {"branch_id", "tier_id", "extra_delivery_time", "delivery_fee",
                    "minimal_free_delivery_fee", "minimal_free_delivery_fee_condition"}) out.add(k, zone.get(k));
            return out;
        });

        // ---- coupons and promotions
        routes.put("member/order/getpaymentcouponlist", r -> {
            double subtotal = d(r.body, "total_price");
            if (r.body.get("address") != null && r.body.getAsJsonArray("items").size() > 0) {
                JsonObject q = r.body.deepCopy();
                q.add("coupons", new JsonArray());
                q.remove("promotions");
                subtotal = d(price(r.member, q), "sub_total_price");
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : r.member.coupons) {
                JsonObject v = c.deepCopy();
                v.addProperty("is_expire", expired(c));
                v.addProperty("expires_at", s(c, "expires_at").replace(' ', 'T') + ".000Z"); // member coupons' dates go out in ISO form
                v.addProperty("is_enable", usable(c, s(r.body, "payment_type"), subtotal));
                v.addProperty("is_valid", usable(c, null, Double.MAX_VALUE));
                list.add(v);
            }
            return obj("coupon_list", list, "promotions", catalog.get("promotions"));
        });
        routes.put("member/coupon/redeembypromocode", r -> {
            JsonObject t = null;
            for (JsonElement e : catalog.getAsJsonArray("coupons")) {
                if (s(r.body, "promo_code") != null && s(r.body, "promo_code").equalsIgnoreCase(s(e.getAsJsonObject(), "promo_code"))) {
                    t = e.getAsJsonObject();
                }
            }
            if (t == null) throw new Fail("0211", "Invalid promo code");
            for (JsonObject c : r.member.coupons) {
                if (s(t, "coupon_source_id").equals(s(c, "coupon_source_id"))) throw new Fail("0212", "This promo code is already redeemed");
            }
            JsonObject c = grantCoupon(r.member, t, "promo_code");
            return obj("_id", s(c, "coupon_id"), "coupon_id", s(c, "coupon_id"), "coupon_source", "promo_code",
                    "coupon_source_id", s(c, "coupon_source_id"), "created_at", s(c, "created_at"), "updated_at", s(c, "created_at"),
                    "expires_at", s(c, "expires_at"), "is_deleted", 0, "is_used", 0, "member_id", Long.parseLong(r.member.id()),
                    "object_id", s(c, "object_id"), "status", 1, "__v", 0);
        });
        routes.put("member/order/submitcoupon", r -> {
            JsonObject req = priceable(r.body);
            JsonObject priced = price(r.member, req);
            JsonObject c = priced.getAsJsonArray("coupons").size() == 0 ? null : priced.getAsJsonArray("coupons").get(0).getAsJsonObject();
            if (c == null) throw new Fail("0210", "This coupon cannot be used with this order");
            JsonObject out = obj("_id", s(c, "coupon_id"), "coupon_id", s(c, "coupon_id"), "member_coupon_id", s(c, "object_id"),
                    "title", s(c.getAsJsonObject("description"), "title"), "type", s(c, "type"), "value", s(c, "value"),
                    "discount_amount", String.valueOf(d(priced, "discount")),
                    "discount_percentage", s(c, "type").equals("discount_percentage") ? s(c, "value") : "0",
                    "mc_point", "0", "option_for_product", new JsonArray());
            JsonObject p = products.get(s(c, "product_id"));
            if (p != null) {
                JsonObject single = p.getAsJsonObject("product_single");
                JsonObject free = obj("featured_image", s(p, "featured_image"), "mc_delivery_product_id", s(p, "_id"),
                        "original_price", d(single, "price"), "price", 0.0, "product_code", s(single, "product_code"),
                        "product_group", s(single, "product_group"), "product_id", s(single, "product_id"),
                        "product_set_type", "", "product_title", s(p, "title"));
                out.add("free_product", free);
                out.add("add_product", free);
            }
            return out;
        });
        routes.put("member/coupon/offlineredeem", r -> {
            JsonObject c = coupon(r.member, s(r.body, "object_id") != null ? s(r.body, "object_id") : s(r.body, "coupon_id"));
            if (!usable(c, null, Double.MAX_VALUE)) throw new Fail("0210", "This coupon cannot be used");
            c.addProperty("is_used", 1);
            return new JsonPrimitive(true);
        });

        // ---- points and privileges
        routes.put("member/profile/getmcpointshistorylist", r -> obj("mc_points", r.member.points, "mc_points_histories", r.member.history));
        routes.put("privilege", r -> obj("promotions", catalog.get("promotions"), "privileges", privileges()));
        routes.put("privilege/latest", r -> privileges());
        routes.put("privilege/member", r -> obj("promotions", catalog.get("promotions"), "privileges", privileges(),
                "member_info", obj("mc_point", r.member.points)));
        routes.put("privilege/member/redeem", r -> {
            String id = s(r.body, "privilege_id") != null ? s(r.body, "privilege_id") : s(r.body, "id");
            JsonObject p = null;
            for (JsonElement e : privileges()) if (s(e.getAsJsonObject(), "id").equals(id)) p = e.getAsJsonObject();
            if (p == null || expired(p)) throw new Fail("0231", "Privilege not found");
            int need = p.get("required_mc_point").getAsInt();
            if (r.member.points < need) throw new Fail("0230", "You do not have enough points");
            addPoints(r.member, -need, s(p, "title"), "Privilege redeemed");
            grantCoupon(r.member, template(s(p, "coupon_source_id")), "privilege");
            return obj("member_info", obj("mc_point", r.member.points), "privilege", p);
        });

        // ---- stores
        routes.put("store/facilities", r -> places.get("facilities"));
        routes.put("store/{id}", r -> {
            for (JsonElement e : places.getAsJsonArray("stores")) {
                if (r.path.equals("store/" + s(e.getAsJsonObject(), "id"))) return e;
            }
            throw new Fail("0250", "Store not found");
        });
        routes.put("store", r -> {
            Map<String, String> q = r.query;
            double lat = q.containsKey("lat") ? Double.parseDouble(q.get("lat")) : 0;
            double lng = q.containsKey("lng") ? Double.parseDouble(q.get("lng")) : 0;
            double within = q.containsKey("distance") ? Double.parseDouble(q.get("distance")) : 0;
            String keyword = q.getOrDefault("keyword", "").toLowerCase();
            List<String> wanted = new ArrayList<>();
            for (String f : q.getOrDefault("facilities", "").replaceAll("[\\[\\]\" ]", "").split(",")) if (!f.isEmpty()) wanted.add(f);
            if ("true".equals(q.get("open24Hours"))) wanted.add("open_24_hours");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : places.getAsJsonArray("stores")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                JsonObject loc = st.getAsJsonObject("location");
                if (!(s(st, "title") + " " + s(loc, "address")).toLowerCase().contains(keyword)) continue;
                boolean ok = true;
                for (String f : wanted) ok &= st.getAsJsonObject("facilities").has(f) && st.getAsJsonObject("facilities").get(f).getAsBoolean();
                double m = lat == 0 && lng == 0 ? 0 : meters(lat, lng, d(loc, "lat"), d(loc, "lng"));
                if (!ok || (within > 0 && m > within)) continue;
                loc.addProperty("distance", Math.round(m));
                found.add(st);
            }
            found.sort((a, b) -> Double.compare(d(a.getAsJsonObject("location"), "distance"), d(b.getAsJsonObject("location"), "distance")));
            return obj("default_latlng", lat == 0 && lng == 0 ? places.get("default_latlng") : obj("lat", lat, "lnt", lng), "stores", found);
        });

        // ---- payment gateways (billing): unpaid unless a test called setPaid
        routes.put("member/profile/getomisecreditcardlist", r -> array(r.member.cards));
        routes.put("tokens", r -> {
            String number = r.body.has("card[number]") ? s(r.body, "card[number]").replace(" ", "") : "";
            // The only check on the card is that the number has 12 to 19 digits: there is no Luhn,
            // expiry or key check, so a number a real card-token service would refuse as
            // invalid_card still gets a token here. The brand comes from the first digit alone, so
            // 4 gives Visa, 5 gives MasterCard and any other digit gives JCB.
            if (!number.matches("[0-9]{12,19}")) return obj("object", "error", "code", "invalid_card", "message", "Invalid card number");
            String brand = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : "JCB";
            JsonObject token = obj("object", "token", "id", "tokn_" + ++seq, "used", false, "card", obj("object", "card",
                    "id", "card_" + seq, "brand", brand, "last_digits", number.substring(number.length() - 4), "name", s(r.body, "card[name]"),
                    "expiration_month", s(r.body, "card[expiration_month]"), "expiration_year", s(r.body, "card[expiration_year]")));
            cardTokens.put(s(token, "id"), token);
            return token;
        });
        routes.put("member/profile/registeromisecreditcard", r -> {
            JsonObject t = cardTokens.remove(s(r.body, "card_token"));
            if (t == null) throw new Fail("0240", "Invalid card token");
            JsonObject card = t.getAsJsonObject("card");
            JsonObject saved = obj("id", s(card, "id"), "brand", s(card, "brand"), "last_digits", s(card, "last_digits"),
                    "token", s(t, "id"), "is_default_card", r.member.cards.isEmpty() || r.body.has("set_default_card") && r.body.get("set_default_card").getAsBoolean());
            if (saved.get("is_default_card").getAsBoolean()) r.member.cards.forEach(c -> c.addProperty("is_default_card", false));
            r.member.cards.add(saved);
            return array(r.member.cards);
        });
        routes.put("member/profile/deleteomisecreditcard", r -> {
            r.member.cards.remove(find(r.member.cards, "id", s(r.body, "card_id")));
            return new JsonPrimitive(true);
        });
        routes.put("member/order/tmnrequestotp", r -> {
            String mobile = s(r.body, "mobileNo");
            if (!validPhone(mobile)) throw new Fail("0109", "Invalid mobile number");
            String otp = code(), ref = Long.toString(random.nextInt(1 << 30), 36).toUpperCase();
            JsonObject o = obj("mobileNo", mobile, "otpRef", ref, "authCode", UUID.randomUUID().toString(), "code", "success",
                    "linkingAgreement", r.base + "/pay/true_money/agreement", "message", "OTP sent",
                    "name", s(r.member.profile, "first_name"));
            otps.put(ref, obj("otp", otp, "o", o));
            send(mobile, otp);
            return o;
        });
        routes.put("member/order/tmnverifyotp", r -> {
            JsonObject sent = otps.get(s(r.body, "otpRef"));
            if (sent == null || !s(sent, "otp").equals(s(r.body, "otp"))
                    || !s(sent.getAsJsonObject("o"), "authCode").equals(s(r.body, "authCode"))) {
                return obj("code", "failed", "message", "Invalid OTP");
            }
            otps.remove(s(r.body, "otpRef"));
            return obj("code", "success", "accessToken", "tmn_" + UUID.randomUUID(), "message", "Wallet linked");
        });
        routes.put("pay/", r -> {
            throw new Fail("0220", "The payment was not completed");
        });
    }

    static String favouriteId(JsonObject body) {
        return s(body, "mc_delivery_product_id") != null ? s(body, "mc_delivery_product_id") : s(body, "mc_delivery_promotion_product_id");
    }

    JsonArray filter(String list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : places.getAsJsonArray(list)) if (s(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    /** A request body with items whose coupons are objects ({coupon_id, ...}); the app sends submitcoupon
     *  without an address, so the sub-zone is the one whose delivery fee it sends. */
    JsonObject priceable(JsonObject body) {
        JsonObject o = body.deepCopy();
        if (o.get("coupons") == null || !o.get("coupons").isJsonArray()) o.add("coupons", new JsonArray());
        if ((o.get("address") == null || o.get("address").isJsonNull()) && o.get("delivery_fee") != null && o.get("delivery_fee").isJsonObject()) {
            for (Map.Entry<String, JsonElement> z : catalog.getAsJsonObject("sub_zones").entrySet()) {
                String fee = s(z.getValue().getAsJsonObject().getAsJsonObject("delivery_fee"), "_id");
                if (fee.equals(s(o.getAsJsonObject("delivery_fee"), "_id"))) o.add("address", obj("sub_zone", z.getKey()));
            }
        }
        return o;
    }

    List<JsonObject> rewards(List<JsonObject> coupons) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : coupons) {
            JsonObject desc = c.getAsJsonObject("description");
            list.add(obj("id", s(c, "coupon_id"), "title", s(desc, "title"), "description", s(desc, "description"),
                    "terms_and_conditions", s(desc, "terms_and_conditions"), "featured_image", s(c, "featured_image"),
                    "available_at", s(c, "created_at"), "expires_at", s(c, "expires_at"), "type", s(c, "type"),
                    "is_expired", false, "is_offline_coupon", true, "is_online_coupon", true));
        }
        return list;
    }
}
