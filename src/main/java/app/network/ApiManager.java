/*
 * A process-wide singleton, created by the first getInstance call, turns each app action into a
 * Retrofit call on APIService. It pairs that call with a response callback and an ApiConfig that
 * carries the listener, the current Context and an error flag, then enqueues it. Request bodies
 * are JSON, built from alternating key/value pairs, from a whole request object through Gson, or
 * from a JSON string the caller supplies. One OkHttp interceptor passes every url through redirect
 * and reads the stored login token at send time, so the Context last given to getInstance is used
 * on OkHttp's threads while calls are in flight. Geocoding alone skips the shared callbacks and
 * reports through a ResultCallback.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.common.core.network.RequestBodyHelper;
import app.data.ShopUtils;
import app.net.callback.BaseCallback;
import app.net.callback.BaseResponseHandler;
import app.net.callback.GenericCallback;
import app.net.callback.NotificationResponseHandler;
import app.net.callback.RegisterAccountResponseHandler;
import app.net.callback.SimpleProfileResponseHandler;
import app.net.callback.StoreSearchResponseHandler;
import app.net.callback.SubmitCouponResponseHandler;
import app.net.callback.TaxAddressListResponseHandler;
import app.network.callback.ApiConfig;
import app.network.callback.ApiListener;
import app.network.callback.ResultCallback;
import app.util.DeviceId;

import co.ralnotra.th.item.CheckoutPaymentRequest;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.FacebookUser;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.item.RegisterOmiseRequest;
import co.ralnotra.th.item.RegisterPushRequest;
import co.ralnotra.th.item.SearchStoreRequest;
import co.ralnotra.th.item.SubmitCouponRequest;
import co.ralnotra.th.net.api.APIService;
import co.ralnotra.th.net.result.AddressListResponse;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.BooleanResponse;
import co.ralnotra.th.net.result.CheckoutResponse;
import co.ralnotra.th.net.result.CreditCardListResponse;
import co.ralnotra.th.net.result.FavouriteListResponse;
import co.ralnotra.th.net.result.GetProfileResponse;
import co.ralnotra.th.net.result.GooglePlaceSearchResponse;
import co.ralnotra.th.net.result.McpointHistoryResponse;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.net.result.OrderHistoryResponse;
import co.ralnotra.th.net.result.OrderResponse;
import co.ralnotra.th.net.result.PrivilegeListResponse;
import co.ralnotra.th.net.result.PrivilegeRedeemResponse;
import co.ralnotra.th.net.result.ProductListResponse;
import co.ralnotra.th.net.result.RedeemResponse;
import co.ralnotra.th.net.result.ReorderResponse;
import co.ralnotra.th.net.result.TrueMoneyRequestOTPResponse;
import co.ralnotra.th.net.result.TrueMoneyVerifyOTPResponse;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's requests. Each call is enqueued and its answer, parsed into the response class
 * its listener reads, or its failure reaches the listener on the main thread. A logged-in member's
 * token goes along as "Authorization: Bearer <token>". The system property api.base.url (e.g.
 * "http://127.0.0.1:8080/") sends every request, the geocoding one included, to that host and
 * port, over plain HTTP only when it names this machine; unset, each goes where APIService names it.
 */
public class ApiManager {
    /**
     * Set once by getInstance; every later getInstance call reuses this object and only swaps its
     * Context.
     */
    public static ApiManager instance;
    /**
     * Serves both as Retrofit's base url and as the host the interceptor checks before it attaches
     * the login token.
     */
    private static final HttpUrl BASE_URL = HttpUrl.get("https://api.quickserve.example/");

    /**
     * Every getInstance call overwrites this, so the interceptor, each new ApiConfig and the
     * preference reads all use the Context that was passed last.
     */
    public Context context;
    public final APIService apiService;
    /**
     * Serializes request objects and key/value values into bodies, and parses the geocoding
     * answer.
     */
    public final Gson gson = new Gson();

    private ApiManager() {
        // The callback executor below posts every Retrofit callback through this main-looper
        // handler, so listeners run on the main thread. A test therefore has to run that looper
        // before it can see any answer.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // The url is rewritten first, so a redirected request keeps its path and query.
                // The token check below still compares against the original host, not the
                // redirected one.
                Request.Builder request = chain.request().newBuilder().url(redirect(chain.request().url()));
                // The token is read on OkHttp's thread at send time, so a token stored or cleared
                // after a call was queued still takes effect. If no token is stored it reads as
                // empty, and no header is added.
                String token = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("LOGIN_TOKEN_KEY", "");
                // Only requests aimed at BASE_URL's host get the token. A request that APIService
                // aims at any other host goes without it, even when redirect sends both to the
                // same local server.
                if (!TextUtils.isEmpty(token) && BASE_URL.host().equals(chain.request().url().host())) {
                    request.header("Authorization", "Bearer " + token);
                }
                return chain.proceed(request.build());
            }
        }).build();
        // Every call answers with a raw JsonElement; the callback given to enqueue parses it into
        // the listener's response class.
        apiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        mainHandler.post(runnable);
                    }
                })
                .build()
                .create(APIService.class);
    }

    /**
     * The url sent to the host and port of the api.base.url setting, over plain HTTP only when it
     * names this machine; unset, the url itself.
     */
    public static HttpUrl redirect(HttpUrl url) {
        // The property is read on every request, so it can change between calls without the client
        // being rebuilt.
        String baseUrl = System.getProperty("api.base.url");
        if (TextUtils.isEmpty(baseUrl)) {
            return url;
        }
        // A setting that is not a valid http or https url makes HttpUrl.get throw
        // IllegalArgumentException.
        HttpUrl base = HttpUrl.get(baseUrl);
        // Only these two host names count as this machine; any other host is sent over https,
        // whatever scheme the setting names.
        boolean local = base.host().equals("localhost") || base.host().equals("127.0.0.1");
        return url.newBuilder().scheme(local ? base.scheme() : "https").host(base.host()).port(base.port()).build();
    }

    /**
     * The method is synchronized so that concurrent first calls build just one client and one
     * APIService.
     */
    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager();
        }
        // The Context is replaced even when the instance is reused, so calls queued from now on
        // use this one.
        instance.context = context;
        return instance;
    }

    /**
     * Uses false for the error flag; only the calls that pass true below set it.
     */
    private void enqueue(Call<JsonElement> call, BaseCallback callback, ApiListener listener) {
        enqueue(call, callback, listener, false);
    }

    /**
     * A fresh ApiConfig is attached to the callback just before the call is enqueued, and the
     * callback reads it when the answer arrives. A callback object therefore serves one call,
     * since a second enqueue would overwrite its config.
     */
    private void enqueue(Call<JsonElement> call, BaseCallback callback, ApiListener listener, boolean showError) {
        ApiConfig config = new ApiConfig();
        config.listener = listener;
        config.context = context;
        config.showError = showError;
        callback.config = config;
        call.enqueue(callback);
    }

    /**
     * For answers that GenericCallback can parse straight into type; calls with their own response
     * handler go through enqueue directly.
     */
    private <T extends BaseResponse> void request(Call<JsonElement> call, Class<T> type, ApiListener listener) {
        enqueue(call, new GenericCallback<>(type), listener);
    }

    /**
     * A plain JSON body from key/value pairs.
     */
    private RequestBody body(Object... keyValues) {
        // Expects alternating String keys and values. An odd count throws
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        JsonObject params = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Each value goes through Gson, so booleans and numbers stay JSON primitives and a
            // null value becomes a JSON null member. For example, body("email", e, "update_email",
            // true) gives {"email":e,"update_email":true}.
            params.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        return RequestBodyHelper.toRequestBody(params);
    }

    /**
     * Serializes the whole request object with Gson's default field rules.
     */
    private RequestBody json(Object request) {
        return RequestBodyHelper.toRequestBody(gson.toJsonTree(request));
    }

    // Home and ordering

    public void getAddressList(ApiListener listener) {
        request(apiService.getAddressListResult(), AddressListResponse.class, listener);
    }

    public void getProductList(String subZone, ApiListener listener) {
        // getProductDetail sends to this same endpoint, narrowing it with the promotion flag and a
        // product id.
        request(apiService.getProductListResult(body("sub_zone", subZone)), ProductListResponse.class, listener);
    }

    public void getProductDetail(String subZone, boolean isPromotion, String productId, ApiListener listener) {
        request(apiService.getProductListResult(body("sub_zone", subZone, "is_promotion", isPromotion, "product_id", productId)), ProductListResponse.class, listener);
    }

    public void generateAccessToken(ApiListener listener) {
        // The refresh token comes from preferences, and is an empty string when none is stored.
        // The answer goes through the same handler as the Facebook login.
        String refreshToken = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("REFRESH_TOKEN_KEY", "");
        enqueue(apiService.getGenerateAccessTokenResult(body("refresh_token", refreshToken)), new RegisterAccountResponseHandler(), listener);
    }

    public void checkout(CheckoutRequest request, ApiListener listener) {
        request(apiService.getCheckoutResult(json(request)), CheckoutResponse.class, listener);
    }

    public void checkoutPayment(CheckoutPaymentRequest request, ApiListener listener) {
        request(apiService.getCheckoutPaymentResult(json(request)), OrderResponse.class, listener);
    }

    public void getOrderHistory(ApiListener listener) {
        request(apiService.getOrderHistoryResult(), OrderHistoryResponse.class, listener);
    }

    public void reorder(String subZone, String orderNumber, ApiListener listener) {
        request(apiService.getReorderResult(body("sub_zone", subZone, "order_number", orderNumber)), ReorderResponse.class, listener);
    }

    public void getPaymentCouponList(CheckoutRequest request, ApiListener listener) {
        request(apiService.getPaymentCouponListResult(json(request)), NewCouponResponse.class, listener);
    }

    public void redeemCouponByPromoCode(String promoCode, ApiListener listener) {
        // Its callers handle a redeemed coupon only: the server's reason for refusing a code shows as an error.
        enqueue(apiService.getRedeemCouponByPromoCodeResult(body("promo_code", promoCode)), new GenericCallback<>(RedeemResponse.class), listener, true);
    }

    public void submitCoupon(SubmitCouponRequest request, ApiListener listener) {
        enqueue(apiService.getSubmitCoupontResult(json(request)), new SubmitCouponResponseHandler(), listener);
    }

    public void requestTrueMoneyOtp(String mobileNo, ApiListener listener) {
        request(apiService.trueMoneyRequestOTP(body("mobileNo", mobileNo)), TrueMoneyRequestOTPResponse.class, listener);
    }

    public void verifyTrueMoneyOtp(String mobileNo, String otp, String otpRef, String authCode, ApiListener listener) {
        request(apiService.trueMoneyVerifyOTP(body("mobileNo", mobileNo, "otp", otp, "otpRef", otpRef, "authCode", authCode)), TrueMoneyVerifyOTPResponse.class, listener);
    }

    public void getFavouriteList(ApiListener listener) {
        request(apiService.getFavouriteListResult(), FavouriteListResponse.class, listener);
    }

    public void addFavourite(ProductList.ProductCategoryItem product, ApiListener listener) {
        enqueue(apiService.getAddFavouriteResult(favourite(product)), new BaseResponseHandler(), listener);
    }

    public void deleteFavourite(ProductList.ProductCategoryItem product, ApiListener listener) {
        enqueue(apiService.getDeleteFavouriteResult(favourite(product)), new BaseResponseHandler(), listener);
    }

    /**
     * The product id under the key the favourite list uses for its kind.
     */
    private RequestBody favourite(ProductList.ProductCategoryItem product) {
        // Promotion products go under the promotion key and all others under the plain product
        // key. Adding and deleting a favourite therefore must see the same flag on the product, or
        // the two bodies name different keys.
        return body(product.getIs_promotion() ? "mc_delivery_promotion_product_id" : "mc_delivery_product_id", product.get_id());
    }

    // Profile

    public void getProfile(ApiListener listener) {
        request(apiService.getProfileResult(), GetProfileResponse.class, listener);
    }

    public void getSimpleProfile(ApiListener listener) {
        enqueue(apiService.getSimpleProfileResult(), new SimpleProfileResponseHandler(), listener);
    }

    public void updateProfile(Profile profile, ApiListener listener) {
        enqueue(apiService.getUpdateProfileResult(json(profile)), new BaseResponseHandler(), listener);
    }

    public void changePassword(String oldPassword, String newPassword, ApiListener listener) {
        // The account changes here, and forgotPassword, pass true for the config's error flag;
        // most other calls keep the default false.
        enqueue(apiService.getChangePasswordResult(body("old_password", oldPassword, "new_password", newPassword)), new BaseResponseHandler(), listener, true);
    }

    public void changeEmail(String email, ApiListener listener) {
        enqueue(apiService.getChangeEmailResult(body("email", email)), new BaseResponseHandler(), listener, true);
    }

    public void changeMobile(String mobileNumber, ApiListener listener) {
        enqueue(apiService.getChangeMobileResult(body("mobile_number", mobileNumber)), new BaseResponseHandler(), listener, true);
    }

    public void verifyChangeMobile(String verificationCode, ApiListener listener) {
        enqueue(apiService.getVerifyChangeMobileResult(body("verification_code", verificationCode)), new BaseResponseHandler(), listener, true);
    }

    public void getCreditCardList(ApiListener listener) {
        request(apiService.getCreditCardListResult(), CreditCardListResponse.class, listener);
    }

    public void registerCreditCard(RegisterOmiseRequest request, ApiListener listener) {
        enqueue(apiService.getRegisterCreditCardResult(json(request)), new BaseResponseHandler(), listener);
    }

    public void deleteCreditCard(String cardId, ApiListener listener) {
        enqueue(apiService.getDeleteCreditCardResult(body("card_id", cardId)), new BaseResponseHandler(), listener);
    }

    public void getMcpointHistory(ApiListener listener) {
        request(apiService.getMcpointHistoryResult(), McpointHistoryResponse.class, listener);
    }

    public void offlineRedeemCoupon(String objectId, ApiListener listener) {
        request(apiService.getOfflineRedeemCouponResult(body("object_id", objectId)), BooleanResponse.class, listener);
    }

    public void getNotifications(ApiListener listener) {
        enqueue(apiService.getNotificationResult(), new NotificationResponseHandler(), listener);
    }

    public void updateNotification(String id, ApiListener listener) {
        enqueue(apiService.getUpdateNotificationResult(body("_id", id)), new BaseResponseHandler(), listener);
    }

    public void registerPush(RegisterPushRequest request, ApiListener listener) {
        // The stored push token, or an empty string if none has been saved yet.
        String pushToken = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE).getString("FIREBASE_TOKEN", "");
        JsonObject params = new JsonObject();
        params.addProperty("push_token", pushToken);
        params.addProperty("device_id", DeviceId.getDeviceId());
        params.addProperty("device_type", "android");
        params.addProperty("lang", ShopUtils.loadLanguageCode(context));
        // Unless the request asks for it, the enable_push key is left out of the body entirely.
        if (request.isSendEnablePushToServer()) {
            params.addProperty("enable_push", request.isEnablePush());
        }
        enqueue(apiService.getRegisterPush(RequestBodyHelper.toRequestBody(params)), new BaseResponseHandler(), listener);
    }

    public void updateExternalLogin(ApiListener listener) {
        // Needs a saved profile: if loadProfile returns null, this line throws
        // NullPointerException before any request is made.
        String memberId = ShopUtils.loadProfile(context).getMemberId();
        enqueue(apiService.getUpdateExternalLoginResult(body("member_id", memberId, "device_id", DeviceId.getDeviceId())), new BaseResponseHandler(), listener);
    }

    // Addresses

    public void addAddress(String address, ApiListener listener) {
        // The caller's string is parsed as JSON and sent as it is, here and in the other address
        // and tax-address writes. Malformed text makes JsonParser throw JsonSyntaxException on the
        // calling thread, before anything is enqueued.
        enqueue(apiService.getAddAddressResult(RequestBodyHelper.toRequestBody(JsonParser.parseString(address))), new BaseResponseHandler(), listener);
    }

    public void updateAddress(String address, ApiListener listener) {
        enqueue(apiService.getUpdateAddressResult(RequestBodyHelper.toRequestBody(JsonParser.parseString(address))), new BaseResponseHandler(), listener);
    }

    public void deleteAddress(long id, ApiListener listener) {
        // The long id is serialized as a JSON number, not a string.
        enqueue(apiService.getDeleteAddressResult(body("id", id)), new BaseResponseHandler(), listener);
    }

    public void getTaxAddressList(ApiListener listener) {
        enqueue(apiService.getTaxAddressListResult(), new TaxAddressListResponseHandler(), listener);
    }

    public void addTaxAddress(String address, ApiListener listener) {
        enqueue(apiService.getAddTaxAddressResult(RequestBodyHelper.toRequestBody(JsonParser.parseString(address))), new BaseResponseHandler(), listener);
    }

    public void updateTaxAddress(String address, ApiListener listener) {
        enqueue(apiService.getUpdateTaxAddressResult(RequestBodyHelper.toRequestBody(JsonParser.parseString(address))), new BaseResponseHandler(), listener);
    }

    public void deleteTaxAddress(long id, ApiListener listener) {
        enqueue(apiService.getDeleteTaxAddressResult(body("id", id)), new BaseResponseHandler(), listener);
    }

    /**
     * Geocodes address. The answer is not an envelope: the callback gets the parsed answer and its
     * status, or null and the failure.
     */
    public void searchGooglePlace(String address, final ResultCallback callback) {
        Map<String, String> options = new HashMap<>();
        options.put("address", address);
        // Uses a plain Retrofit Callback, not a BaseCallback, so no ApiConfig or ApiListener takes
        // part. The callback still runs on the main thread through the shared callback executor.
        apiService.getGooglePlaceSearchResult(options).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // An HTTP error status is turned into an HttpException and sent down the failure
                // path, so the caller sees the same shape as for a network error.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                GooglePlaceSearchResponse result = gson.fromJson(response.body(), GooglePlaceSearchResponse.class);
                callback.onResult(result, result.getStatus());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Both network failures and HTTP error statuses end here, with a null result and
                // the throwable's toString as the status.
                callback.onResult(null, t.toString());
            }
        });
    }

    // Privileges and stores

    public void getMemberPrivilegeList(ApiListener listener) {
        request(apiService.getMemberPrivilegeListResult(), PrivilegeListResponse.class, listener);
    }

    public void redeemPrivilege(String privilegeId, ApiListener listener) {
        request(apiService.getRedeemPrivilegeResult(body("privilege_id", privilegeId)), PrivilegeRedeemResponse.class, listener);
    }

    public void searchStores(SearchStoreRequest request, ApiListener listener) {
        // Sent as query options, every value turned into a string; lat 13.7 becomes "13.7".
        Map<String, String> options = new HashMap<>();
        options.put("lat", String.valueOf(request.getLat()));
        options.put("lng", String.valueOf(request.getLng()));
        options.put("distance", String.valueOf(request.getDistance()));
        options.put("keyword", request.getKeyword());
        // The facilities list is joined with commas, so ["wifi","parking"] becomes "wifi,parking"
        // and an empty list becomes "".
        options.put("facilities", TextUtils.join(",", request.getFacilities()));
        options.put("open24Hours", String.valueOf(request.isOpen24Hours()));
        enqueue(apiService.getStoreSearchResult(options), new StoreSearchResponseHandler(), listener);
    }

    // Membership

    public void checkRegister(String email, String facebookId, Boolean updateEmail, ApiListener listener) {
        // updateEmail is a boxed Boolean, so a null goes into the body as a JSON null rather than
        // false.
        enqueue(apiService.getRegisterCheckResult(body("email", email, "facebook_id", facebookId, "update_email", updateEmail)), new BaseResponseHandler(), listener);
    }

    public void loginWithFacebook(FacebookUser user, ApiListener listener) {
        enqueue(apiService.getFbLoginResult(json(user)), new RegisterAccountResponseHandler(), listener);
    }

    public void sendRegisterSms(String email, String mobileNumber, ApiListener listener) {
        enqueue(apiService.getSendRegisterSMSResult(body("email", email, "mobile_number", mobileNumber)), new BaseResponseHandler(), listener);
    }

    public void resendEmail(String email, boolean updateEmail, ApiListener listener) {
        enqueue(apiService.getResendEmailResult(body("email", email, "update_email", updateEmail)), new BaseResponseHandler(), listener);
    }

    public void forgotPassword(String email, ApiListener listener) {
        enqueue(apiService.getForgotPasswordResult(body("email", email)), new BaseResponseHandler(), listener, true);
    }
}
