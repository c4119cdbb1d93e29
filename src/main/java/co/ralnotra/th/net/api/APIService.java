package co.ralnotra.th.net.api;

import g.g.d.q_2;

import java.util.Map;

import n.a0;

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
 * Retrofit declarations for the app's HTTP calls. An absolute URL in an annotation replaces the
 * Retrofit base URL, so only the relative paths depend on how the client is built. A returned Call
 * sends nothing until it is executed or enqueued, and each Call runs once; clone it to retry.
 */
public interface APIService {
    @GET("https://api.quickserve.example/home/getbannerlist")
    Call<q_2> getBannerList();

    /**
     * The fixed JSON Content-Type is sent along with the Authorization and User-Agent values the
     * caller passes on each call.
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.quickserve.example/feedcards")
    Call<q_2> getHomeFeedCardResult(@Header("Authorization") String authorization, @Header("User-Agent") String userAgent, @Body a0 body);

    /**
     * Takes the same header pair as the feed cards call, but declares no fixed Content-Type.
     */
    @POST("https://api.quickserve.example/token")
    Call<q_2> getTokenResult(@Header("Authorization") String authorization, @Header("User-Agent") String userAgent, @Body a0 body);

    /**
     * From here on the calls declare no per-call headers. They pass only a body, query values or a
     * path value.
     */
    @POST("https://api.quickserve.example/membership/registercheck")
    Call<q_2> getRegisterCheckResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/generateaccesstoken")
    Call<q_2> getGenerateAccessTokenResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/sendregisteremail")
    Call<q_2> getResendEmailResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/sendregistersms")
    Call<q_2> getSendRegisterSMSResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/verifyregistersms")
    Call<q_2> getVerifyRegisterSMSResult(@Body a0 body);

    // Relative path, resolved against the Retrofit base URL
    @POST("membership/newregistercheck1")
    Call<q_2> getNewRegisterCheckResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/login")
    Call<q_2> getLoginResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/forgotpassword")
    Call<q_2> getForgotPasswordResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/resetpassword")
    Call<q_2> getResetPasswordResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/registerpush")
    Call<q_2> getRegisterPush(@Body a0 body);

    @POST("https://api.quickserve.example/membership/facebooklogin")
    Call<q_2> getFbLoginResult(@Body a0 body);

    @POST("https://api.quickserve.example/membership/externallogin")
    Call<q_2> getExternalLoginResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/order/getproductcategorylist")
    Call<q_2> getProductCategoryResult();

    /**
     * Relative path, so the host comes from the Retrofit base URL and not from the absolute
     * endpoints around it. Retrofit throws while building the request if options holds a null key
     * or value.
     */
    @GET("api/directions/json")
    Call<q_2> getGoogelDirectionResult(@QueryMap Map<String, String> options);

    @POST("https://api.quickserve.example/member/order/getproductlist")
    Call<q_2> getProductListResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/getdistrictlist")
    Call<q_2> getDistrictListResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/getsubdistrictlist")
    Call<q_2> getSubDistrictListResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/addaddress")
    Call<q_2> getAddAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/updateaddress")
    Call<q_2> getUpdateAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/gettaxaddress")
    Call<q_2> getTaxAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/addtaxaddress")
    Call<q_2> getAddTaxAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/updatetaxaddress")
    Call<q_2> getUpdateTaxAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/deletetaxaddress")
    Call<q_2> getDeleteTaxAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/sendchangemobilesms")
    Call<q_2> getChangeMobileResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/sendchangeemail")
    Call<q_2> getChangeEmailResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/verifychangemobilesms")
    Call<q_2> getVerifyChangeMobileResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/checkout")
    Call<q_2> getCheckoutResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/reorder")
    Call<q_2> getReorderResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/checkoutpayment")
    Call<q_2> getCheckoutPaymentResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/profile/getaddresslist")
    Call<q_2> getAddressListResult();

    @POST("https://api.quickserve.example/member/profile/getaddress")
    Call<q_2> getAddressResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/deleteaddress")
    Call<q_2> getDeleteAddressResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/profile/getpersonalinformation")
    Call<q_2> getProfileResult();

    @POST("https://api.quickserve.example/member/profile/updatepersonalinformation")
    Call<q_2> getUpdateProfileResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/order/getorderhistorylist")
    Call<q_2> getOrderHistoryResult();

    @GET("https://api.quickserve.example/member/profile/getnotificationlist")
    Call<q_2> getNotificationResult();

    @POST("https://api.quickserve.example/member/profile/updatenotification")
    Call<q_2> getUpdateNotificationResult(@Body a0 body);

    @GET("https://api.quickserve.example/privilege")
    Call<q_2> getPrivilegeListResult();

    @POST("https://api.quickserve.example/privilege/latest")
    Call<q_2> getPrivilegeLatestResult(@Body a0 body);

    /**
     * The only PUT in this interface; the other writes use POST.
     */
    @PUT("https://api.quickserve.example/privilege/member/redeem")
    Call<q_2> getRedeemPrivilegeResult(@Body a0 body);

    @GET("https://api.quickserve.example/store/facilities")
    Call<q_2> getFilterListResult();

    /**
     * Each options entry becomes one query parameter. An empty map requests the bare store path.
     */
    @GET("https://api.quickserve.example/store")
    Call<q_2> getStoreSearchResult(@QueryMap Map<String, String> options);

    /**
     * id fills the {id} segment and is URL-encoded by Retrofit; options add query parameters after
     * it.
     */
    @GET("https://api.quickserve.example/store/{id}")
    Call<q_2> getStoreDetailResult(@Path("id") String id, @QueryMap Map<String, String> options);

    /**
     * Absolute URL to the public Google geocoding endpoint. Every query parameter it needs must
     * come from options.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<q_2> getGooglePlaceSearchResult(@QueryMap Map<String, String> options);

    @GET("https://api.quickserve.example/member/profile/getmemberfavouriteproductlist")
    Call<q_2> getFavouriteListResult();

    @POST("https://api.quickserve.example/member/profile/deletememberfavouriteproduct")
    Call<q_2> getDeleteFavouriteResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/addmemberfavouriteproduct")
    Call<q_2> getAddFavouriteResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/submitcoupon")
    Call<q_2> getSubmitCoupontResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/getpaymentcouponlist")
    Call<q_2> getPaymentCouponListResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/profile/getprovincelist")
    Call<q_2> getProvinceListResult();

    @GET("https://api.quickserve.example/member/profile/getprofile")
    Call<q_2> getSimpleProfileResult();

    @GET("https://api.quickserve.example/member/profile/gettaxaddresslist")
    Call<q_2> getTaxAddressListResult();

    @POST("https://api.quickserve.example/member/profile/updateexternallogin")
    Call<q_2> getUpdateExternalLoginResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/changepassword")
    Call<q_2> getChangePasswordResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/coupon/getmywallet")
    Call<q_2> getMyWallet();

    @POST("https://api.quickserve.example/member/coupon/redeembypromocode")
    Call<q_2> getRedeemCouponByPromoCodeResult(@Body a0 body);

    @POST("https://api.quickserve.example/home/getappsetting")
    Call<q_2> getAppSettingResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/profile/getomisecreditcardlist")
    Call<q_2> getCreditCardListResult();

    @POST("https://api.quickserve.example/member/profile/registeromisecreditcard")
    Call<q_2> getRegisterCreditCardResult(@Body a0 body);

    @POST("https://api.quickserve.example/member/profile/deleteomisecreditcard")
    Call<q_2> getDeleteCreditCardResult(@Body a0 body);

    @GET("https://api.quickserve.example/member/profile/getmcpointshistorylist")
    Call<q_2> getMcpointHistoryResult();

    @POST("https://api.quickserve.example/member/coupon/offlineredeem")
    Call<q_2> getOfflineRedeemCouponResult(@Body a0 body);

    @GET("https://api.quickserve.example/privilege/member")
    Call<q_2> getMemberPrivilegeListResult();

    @POST("https://api.quickserve.example/member/order/checkpendingpayment")
    Call<q_2> getPendingPayment(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/tmnrequestotp")
    Call<q_2> trueMoneyRequestOTP(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/tmnverifyotp")
    Call<q_2> trueMoneyVerifyOTP(@Body a0 body);

    @POST("https://api.quickserve.example/member/order/checkoutposter")
    Call<q_2> getMemberOrderCheckoutPoster(@Body a0 body);

}
