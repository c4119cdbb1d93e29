/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation in which each
 * method returns an unsent Call. The request goes out only when the caller runs execute or enqueue
 * on that Call. Nearly every path is an absolute URL, which Retrofit uses as is, so the base URL
 * of the Retrofit instance matters only for the two relative paths. Each method yields the raw
 * JSON as a Gson JsonElement, and mapping it into the typed response classes is left to the
 * caller. POST and PUT bodies are prebuilt OkHttp RequestBody objects, so each caller decides the
 * bytes and media type sent.
 */
package co.ralnotra.th.net.api;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * A returned Call can be executed only once, so repeating a request means cloning the Call or
 * calling the method again.
 */
public interface APIService {
    /**
     * Takes no arguments, so the request carries only what the OkHttp client itself adds; this
     * declaration sends no Authorization header of its own.
     */
    @GET("https://api.quickserve.example/home/getbannerlist")
    Call<JsonElement> getBannerList();

    /**
     * Retrofit sends this declared Content-Type in place of the media type carried by the
     * RequestBody argument. Authorization and User-Agent are taken from the arguments on each
     * call, and a null argument makes Retrofit leave that header out.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.quickserve.example/feedcards")
    Call<JsonElement> getHomeFeedCardResult(@Header("Authorization") String authorization, @Header("User-Agent") String userAgent, @Body RequestBody body);

    /**
     * Sends the same per-call Authorization and User-Agent headers as the feed-card call, but with
     * no fixed Content-Type, so the RequestBody's own media type is sent.
     */
    @POST("https://api.quickserve.example/token")
    Call<JsonElement> getTokenResult(@Header("Authorization") String authorization, @Header("User-Agent") String userAgent, @Body RequestBody body);

    /**
     * From here the membership calls take only a body, and none of them adds a header of its own.
     */
    @POST("https://api.quickserve.example/membership/registercheck")
    Call<JsonElement> getRegisterCheckResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/generateaccesstoken")
    Call<JsonElement> getGenerateAccessTokenResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/sendregisteremail")
    Call<JsonElement> getResendEmailResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/sendregistersms")
    Call<JsonElement> getSendRegisterSMSResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/verifyregistersms")
    Call<JsonElement> getVerifyRegisterSMSResult(@Body RequestBody body);

    // Relative path, resolved against the Retrofit base URL
    @POST("membership/newregistercheck1")
    Call<JsonElement> getNewRegisterCheckResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/login")
    Call<JsonElement> getLoginResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/forgotpassword")
    Call<JsonElement> getForgotPasswordResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/resetpassword")
    Call<JsonElement> getResetPasswordResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/registerpush")
    Call<JsonElement> getRegisterPush(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/facebooklogin")
    Call<JsonElement> getFbLoginResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/membership/externallogin")
    Call<JsonElement> getExternalLoginResult(@Body RequestBody body);

    /**
     * A GET with no query or path parameters, so every call requests exactly the same URL.
     */
    @GET("https://api.quickserve.example/member/order/getproductcategorylist")
    Call<JsonElement> getProductCategoryResult();

    /**
     * Like newregistercheck1, this path has no host, so the base URL of the Retrofit instance
     * supplies it. Each entry of options becomes one query parameter, and a null key or value
     * makes Retrofit throw when it builds the request.
     */
    @GET("api/directions/json")
    Call<JsonElement> getGoogelDirectionResult(@QueryMap Map<String, String> options);

    /**
     * Unlike the category list just above, this is a POST, so its input travels in the body rather
     * than the query string.
     */
    @POST("https://api.quickserve.example/member/order/getproductlist")
    Call<JsonElement> getProductListResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/getdistrictlist")
    Call<JsonElement> getDistrictListResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/getsubdistrictlist")
    Call<JsonElement> getSubDistrictListResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/addaddress")
    Call<JsonElement> getAddAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/updateaddress")
    Call<JsonElement> getUpdateAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/gettaxaddress")
    Call<JsonElement> getTaxAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/addtaxaddress")
    Call<JsonElement> getAddTaxAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/updatetaxaddress")
    Call<JsonElement> getUpdateTaxAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/deletetaxaddress")
    Call<JsonElement> getDeleteTaxAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/sendchangemobilesms")
    Call<JsonElement> getChangeMobileResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/sendchangeemail")
    Call<JsonElement> getChangeEmailResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/verifychangemobilesms")
    Call<JsonElement> getVerifyChangeMobileResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/checkout")
    Call<JsonElement> getCheckoutResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/reorder")
    Call<JsonElement> getReorderResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/checkoutpayment")
    Call<JsonElement> getCheckoutPaymentResult(@Body RequestBody body);

    /**
     * The whole list is fetched by a bare GET, while fetching a single address through
     * getAddressResult needs a POST body.
     */
    @GET("https://api.quickserve.example/member/profile/getaddresslist")
    Call<JsonElement> getAddressListResult();

    @POST("https://api.quickserve.example/member/profile/getaddress")
    Call<JsonElement> getAddressResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/deleteaddress")
    Call<JsonElement> getDeleteAddressResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/member/profile/getpersonalinformation")
    Call<JsonElement> getProfileResult();

    @POST("https://api.quickserve.example/member/profile/updatepersonalinformation")
    Call<JsonElement> getUpdateProfileResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/member/order/getorderhistorylist")
    Call<JsonElement> getOrderHistoryResult();

    @GET("https://api.quickserve.example/member/profile/getnotificationlist")
    Call<JsonElement> getNotificationResult();

    @POST("https://api.quickserve.example/member/profile/updatenotification")
    Call<JsonElement> getUpdateNotificationResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/privilege")
    Call<JsonElement> getPrivilegeListResult();

    @POST("https://api.quickserve.example/privilege/latest")
    Call<JsonElement> getPrivilegeLatestResult(@Body RequestBody body);

    /**
     * This is the only PUT in the interface; its body is sent the same way as in the POST calls.
     */
    @PUT("https://api.quickserve.example/privilege/member/redeem")
    Call<JsonElement> getRedeemPrivilegeResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/store/facilities")
    Call<JsonElement> getFilterListResult();

    /**
     * Search input goes in the query string, one parameter per map entry; for example, a map
     * holding the single entry k to v requests store?k=v.
     */
    @GET("https://api.quickserve.example/store")
    Call<JsonElement> getStoreSearchResult(@QueryMap Map<String, String> options);

    /**
     * Retrofit URL-encodes id and substitutes it into the {id} segment, then appends options as
     * query parameters the same way as getStoreSearchResult. A null id makes Retrofit throw
     * instead of sending the request.
     */
    @GET("https://api.quickserve.example/store/{id}")
    Call<JsonElement> getStoreDetailResult(@Path("id") String id, @QueryMap Map<String, String> options);

    /**
     * Goes to the public Google Maps geocoding service instead of the app's own host, so every
     * parameter that service needs, including any key, has to be in options.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<JsonElement> getGooglePlaceSearchResult(@QueryMap Map<String, String> options);

    @GET("https://api.quickserve.example/member/profile/getmemberfavouriteproductlist")
    Call<JsonElement> getFavouriteListResult();

    @POST("https://api.quickserve.example/member/profile/deletememberfavouriteproduct")
    Call<JsonElement> getDeleteFavouriteResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/addmemberfavouriteproduct")
    Call<JsonElement> getAddFavouriteResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/submitcoupon")
    Call<JsonElement> getSubmitCoupontResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/getpaymentcouponlist")
    Call<JsonElement> getPaymentCouponListResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/member/profile/getprovincelist")
    Call<JsonElement> getProvinceListResult();

    @GET("https://api.quickserve.example/member/profile/getprofile")
    Call<JsonElement> getSimpleProfileResult();

    @GET("https://api.quickserve.example/member/profile/gettaxaddresslist")
    Call<JsonElement> getTaxAddressListResult();

    @POST("https://api.quickserve.example/member/profile/updateexternallogin")
    Call<JsonElement> getUpdateExternalLoginResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/changepassword")
    Call<JsonElement> getChangePasswordResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/member/coupon/getmywallet")
    Call<JsonElement> getMyWallet();

    @POST("https://api.quickserve.example/member/coupon/redeembypromocode")
    Call<JsonElement> getRedeemCouponByPromoCodeResult(@Body RequestBody body);

    /**
     * Unlike most fetches here, this settings request is a POST with a body rather than a plain
     * GET.
     */
    @POST("https://api.quickserve.example/home/getappsetting")
    Call<JsonElement> getAppSettingResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/member/profile/getomisecreditcardlist")
    Call<JsonElement> getCreditCardListResult();

    @POST("https://api.quickserve.example/member/profile/registeromisecreditcard")
    Call<JsonElement> getRegisterCreditCardResult(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/profile/deleteomisecreditcard")
    Call<JsonElement> getDeleteCreditCardResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/member/profile/getmcpointshistorylist")
    Call<JsonElement> getMcpointHistoryResult();

    @POST("https://api.quickserve.example/member/coupon/offlineredeem")
    Call<JsonElement> getOfflineRedeemCouponResult(@Body RequestBody body);

    @GET("https://api.quickserve.example/privilege/member")
    Call<JsonElement> getMemberPrivilegeListResult();

    @POST("https://api.quickserve.example/member/order/checkpendingpayment")
    Call<JsonElement> getPendingPayment(@Body RequestBody body);

    /**
     * This method and trueMoneyVerifyOTP drop the get...Result naming but are declared like the
     * other POSTs here, with only a body.
     */
    @POST("https://api.quickserve.example/member/order/tmnrequestotp")
    Call<JsonElement> trueMoneyRequestOTP(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/tmnverifyotp")
    Call<JsonElement> trueMoneyVerifyOTP(@Body RequestBody body);

    @POST("https://api.quickserve.example/member/order/checkoutposter")
    Call<JsonElement> getMemberOrderCheckoutPoster(@Body RequestBody body);

}
