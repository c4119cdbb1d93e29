/*
 * Static helpers for a food-ordering app, built around one private SharedPreferences file where
 * the cart, login data, addresses and app language are written with commit() and read back; the
 * cart and address list are stored as JSON arrays. The discount methods price an order against the
 * coupon or promotion held in a PaymentViewModel: applyDiscount gives the payable total and
 * calculateDiscount gives the amount removed. Catalog lookups read the static productList, which
 * must be set before they can return anything, and updateProductFlags records a product's shape in
 * static flags. The remaining methods show MessageDialog fragments, validate form fields through
 * AppSession, format numbers and addresses, and send analytics events.
 */
package app.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.item.Address;
import co.ralnotra.th.item.CheckoutRequest;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.item.Profile;
import co.ralnotra.th.item.Promotion;
import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.view.CustomEditText;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import app.ui.fragment.dialog.MessageDialog;
import app.util.AppSession;
import app.util.JsonHelper;
import app.util.ProductOrder;
import app.util.GroupSelection;
import app.util.ScreenUtils;
import app.viewmodel.PaymentViewModel;
import app.listener.DismissListener;
import app.listener.RetryListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Every method is static. The only shared state is the catalog and the four shape flags below, and
 * any caller can read or overwrite them.
 */
public final class ShopUtils {
    /**
     * Catalog read by the group lookups and by logAddToCart. While it is null the four group
     * lookups return empty lists, but logAddToCart dereferences it directly, so it must be
     * assigned before that method is called.
     */
    public static ProductList productList;
	/**
	 * These flags describe the last ProductCategoryItem passed to updateProductFlags, not any
	 * fixed product. Each call overwrites them, so read them right after the call that set them.
	 */
	public static boolean hasSingleWithOptions, hasSingleOnly, hasOptionsOnly, hasPromotionOptions;

    /**
     * Returns the total after the active discount. The coupon is checked first, so when both a
     * coupon and a promotion are set only the coupon applies. With neither set, or with an empty
     * or unrecognised type, total comes back unchanged. For special prices, order is used when it
     * is non-null and list is scanned otherwise, so list must be non-null whenever order is null
     * and that type is active.
     */
    public static double applyDiscount(PaymentViewModel paymentViewModel, double total,
                                       List<ProductOrder> order, List<CheckoutRequest.Item> list) {

        if (paymentViewModel.coupon.getValue() != null) {

            NewCouponResponse.Coupon coupon = paymentViewModel.coupon.getValue();

            if (!TextUtils.isEmpty(coupon.getType())) {

                switch (coupon.getType()) {

                    case "cash_coupon":
                        total = total - coupon.getValue();
                        break;

                    // The coupon value is the share still to pay, not the share removed: total 200
                    // with value 80 gives 200 * 0.8 = 160.
                    case "discount_percentage":
                        total = total * (coupon.getValue() * 0.01);
                        // Rounded down to whole units. With value 85 on total 199: 199 * 0.85 =
                        // 169.15, floored to 169. calculateDiscount rounds the other share up,
                        // 29.85 to 30, so the two add back to 199.
                        total = Math.floor(total);
                        break;

                    default:

                        break;
                }
            }
        } else if (paymentViewModel.promotion.getValue() != null) {

            Promotion promotion = paymentViewModel.promotion.getValue();

            double amount;

            if (!TextUtils.isEmpty(promotion.getType())) {

                switch (promotion.getType()) {

                    case "discount_amount":

                        // The promotion value is a numeric string parsed by Double.valueOf; a
                        // non-numeric value throws NumberFormatException.
                        total = total - Double.valueOf(promotion.getValue());
                        break;

                    // A special unit price for one product. For each matching line, the difference
                    // from the regular price times the quantity is subtracted: two sets at 159
                    // with a special price of 99 remove 2 * (159 - 99) = 120.
                    case "special_product_price":

                        if (order != null) {

                            for (ProductOrder item : order) {

                                // A line with a productOption is matched on that option's product
                                // id and priced by its set price. Its promotionSelections are not
                                // examined in that case.
                                if (item.productOption != null) {

                                    if (item.productOption.getProduct_id().equals(promotion.getProduct_id())) {

                                        amount = item.quantity * (item.productOption.getSet_price() - Double.valueOf(promotion.getValue()));
                                        total = total - amount;
                                    }

                                } else if (item.promotionSelections != null) {

                                    // Each promotion selection is checked separately and uses its
                                    // own quantity rather than the line's quantity.
                                    for (GroupSelection groupSelection : item.promotionSelections) {

                                        if (groupSelection.selectedItem.getProduct_id()
                                                .equals(promotion.getProduct_id())) {

                                            amount = groupSelection.selectedItem.getQuantity() * (groupSelection.selectedItem.getPrice() - Double.valueOf(promotion.getValue()));
                                            total = total - amount;
                                        }
                                    }

                                } else {

                                    // Plain lines are priced by the single product of their first
                                    // category, so productCategories must be non-empty and that
                                    // category must have a single product.
                                    if (item.productCategories.get(0).getProduct_single().getProduct_id()
                                            .equals(promotion.getProduct_id())) {

                                        amount = item.quantity * (item.productCategories.get(0).getProduct_single().getPrice() - Double.valueOf(promotion.getValue()));
                                        total = total - amount;
                                    }
                                }
                            }

                        } else {

                            // Without a ProductOrder list, checkout items are matched on their
                            // basic product id and priced by their first product, which is cast to
                            // CheckoutRequest.Product.
                            for (CheckoutRequest.Item item : list) {

                                if (item.getBasic_products_id().equals(promotion.getProduct_id())) {

                                    amount = item.getQuantity() * (((CheckoutRequest.Product) item.getProducts().get(0))
                                            .getPrice() - Double.valueOf(promotion.getValue()));

                                    total = total - amount;
                                }
                            }
                        }

                        break;

                    case "discount_rate":

                        // As with discount_percentage, the value is the share to pay: value 90 on
                        // total 300 gives 270, then floored.
                        total = total * (Double.valueOf(promotion.getValue()) * 0.01);
                        total = Math.floor(total);
                        break;

                    default:

                        break;
                }
            }
        }

        return total;
    }

    /**
     * Returns the amount taken off rather than the new total. It uses the same precedence as
     * applyDiscount: coupon first, then promotion, and 0.0 when neither applies or the type is
     * empty or unrecognised. The special-price case adds up the same per-line differences that
     * applyDiscount subtracts.
     */
    public static double calculateDiscount(PaymentViewModel paymentViewModel, double total,
                                           List<ProductOrder> order, List<CheckoutRequest.Item> list) {

        double amount, discountTotal = 0.0;

        if (paymentViewModel.coupon.getValue() != null) {

            NewCouponResponse.Coupon coupon = paymentViewModel.coupon.getValue();

            if (!TextUtils.isEmpty(coupon.getType())) {

                switch (coupon.getType()) {

                    case "cash_coupon":

                        // The face value is returned as is, without being compared to total.
                        return coupon.getValue();

                    case "discount_percentage":

                        // The value is the share to pay, so 100 minus the value is the share
                        // removed: value 80 on total 200 gives 20 * 0.01 * 200 = 40. Rounding up
                        // here pairs with the floor in applyDiscount.
                        double discountRate = 100 - coupon.getValue();

                        discountRate = discountRate * 0.01;
                        discountRate = discountRate * total;
                        discountRate = Math.ceil(discountRate);
                        discountTotal = discountRate;
                        break;

                    default:

                        break;
                }
            }
        } else if (paymentViewModel.promotion.getValue() != null) {

            Promotion promotion = paymentViewModel.promotion.getValue();

            if (!TextUtils.isEmpty(promotion.getType())) {

                switch (promotion.getType()) {

                    case "discount_amount":

                        // Returned as parsed, independent of total. The value must be a numeric
                        // string.
                        return Double.valueOf(promotion.getValue());

                    case "special_product_price":

                        // Matching follows applyDiscount: option set price, then per-selection
                        // prices, then the first category's single product. When order is null,
                        // list is scanned instead.
                        if (order != null) {

                            for (ProductOrder item : order) {

                                if (item.productOption != null) {

                                    if (item.productOption.getProduct_id().equals(promotion.getProduct_id())) {

                                        amount = item.quantity * (item.productOption.getSet_price() - Double.valueOf(promotion.getValue()));
                                        discountTotal = discountTotal + amount;
                                    }

                                } else if (item.promotionSelections != null) {

                                    for (GroupSelection groupSelection : item.promotionSelections) {

                                        if (groupSelection.selectedItem.getProduct_id()
                                                .equals(promotion.getProduct_id())) {

                                            amount = groupSelection.selectedItem.getQuantity() *
                                                    (groupSelection.selectedItem.getPrice() - Double.valueOf(promotion.getValue()));

                                            discountTotal = discountTotal + amount;
                                        }
                                    }

                                } else {

                                    if (item.productCategories.get(0).getProduct_single().getProduct_id()
                                            .equals(promotion.getProduct_id())) {

                                        amount = item.quantity * (item.productCategories.get(0).getProduct_single().getPrice() - Double.valueOf(promotion.getValue()));
                                        discountTotal = discountTotal + amount;
                                    }
                                }
                            }

                        } else {

                            for (CheckoutRequest.Item item : list) {

                                if (item.getBasic_products_id().equals(promotion.getProduct_id())) {

                                    amount = item.getQuantity() * (((CheckoutRequest.Product) item.getProducts().get(0))
                                            .getPrice() - Double.valueOf(promotion.getValue()));

                                    discountTotal = discountTotal + amount;
                                }
                            }
                        }

                        break;

                    case "discount_rate":

                        // Integer.valueOf needs a whole-number string, so a value such as 90.5
                        // throws NumberFormatException. Value 90 on total 305 gives 10 * 0.01 *
                        // 305 = 30.5, which is rounded up to 31.
                        discountTotal = (100 - Integer.valueOf(promotion.getValue())) * 0.01 * total;
                        discountTotal = Math.ceil(discountTotal);
                        break;
                }
            }
        }

        return discountTotal;
    }

    /**
     * Both event helpers below send their bundles through here to the application component's
     * logEvent.
     */
    public static void logAnalyticsEvent(final String eventName, final Bundle bundle) {

        MyApplication.appComponent.logEvent(eventName, bundle);
    }

    /**
     * Builds an add_to_cart event. item_id falls back to an empty string when there is no single
     * product or its id is null. price is the unit price derived from the order: a total of 258
     * for quantity 2 logs 129, so quantity must be non-zero for a finite price.
     */
    public static void logAddToCart(ProductList.ProductCategoryItem categoryItem, ProductOrder productOrder) {

        Bundle bundle = new Bundle();

        if (categoryItem.getProduct_single() != null) {

            bundle.putString("item_id", categoryItem.getProduct_single().getProduct_id() != null ? categoryItem.getProduct_single().getProduct_id() : "");
        } else {

            bundle.putString("item_id", "");
        }

        bundle.putString("item_name", categoryItem.getTitle());
        // Needs the static productList to be loaded; the category is resolved from the item's _id.
        bundle.putString("item_category", productList.findCategoryByFoodId(categoryItem.get_id()));
        bundle.putLong("quantity", (long) productOrder.quantity);
        bundle.putDouble("price", productOrder.calculateTotal() / productOrder.quantity);
        bundle.putDouble("value", productOrder.calculateTotal());
        // The currency code is fixed and does not depend on the locale.
        bundle.putString("currency", "THB");

        logAnalyticsEvent("add_to_cart", bundle);
    }

    /**
     * A null activity returns without reporting a screen.
     */
    public static void setCurrentScreen(Activity activity, String screenName) {

        if ((activity == null)) {
            return;
        }

        MyApplication.appComponent.setCurrentScreen(activity, screenName, null);
    }

    /**
     * Reads the cart as a JSON array. When nothing has been saved, the default [] yields an empty
     * list. Each call parses a new list, so changes to it are kept only by passing it to saveCart.
     */
    public static List<ProductOrder> loadCart(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        String str = preferences.getString("SHOPPING_CART", "[]");
        return new Gson().fromJson(str, new TypeToken<ArrayList<ProductOrder>>() {
        }.getType());
    }

    /**
     * Adds up quantities, not lines: entries with quantities 2 and 3 give 5. As a side effect,
     * each entry's first category is passed to updateProductFlags, so afterwards the flags
     * describe the last cart entry. Every entry needs a non-empty productCategories.
     */
    public static int getCartItemCount() {

        List<ProductOrder> productOrders = loadCart(MyApplication.appContext);
        int result = 0;

        for (ProductOrder productOrder : productOrders) {

            updateProductFlags(productOrder.productCategories.get(0));

            result += productOrder.quantity;
        }

        return result;
    }

    /**
     * commit() writes synchronously on the calling thread, so a loadCart right afterwards sees
     * the new content.
     */
    public static void saveCart(Context context, List<ProductOrder> order) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        // Written with JsonHelper and read back in loadCart with Gson as a list of ProductOrder,
        // so the two must agree on the JSON form.
        String data = JsonHelper.getInstance().toJson(order);
        preferences.edit().putString("SHOPPING_CART", data).commit();
    }

    /**
     * Saves an empty list through saveCart, using the application context, rather than removing
     * the key.
     */
    public static void clearCart() {

        List<ProductOrder> list = new ArrayList<>();
        saveCart(MyApplication.appContext, list);
    }

    /**
     * Parses the LOGIN_USER text written by saveLoginUser. When no user has been saved, the stored
     * value defaults to an empty string.
     */
    public static Profile loadProfile(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        String json = preferences.getString("LOGIN_USER", "");
        Profile profile = JsonHelper.getInstance().fromJson(json, Profile.class);
        return profile;
    }

    /**
     * Expects the profile already serialised as JSON, because loadProfile parses this value as a
     * Profile.
     */
    public static void saveLoginUser(Context context, String loginUser) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("LOGIN_USER", loginUser).commit();
    }

    /**
     * Returns an empty string, not null, when no member id has been stored.
     */
    public static String getMemberId(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        String json = preferences.getString("MEMBER_ID", "");
        return json;
    }

    public static void saveMemberId(Context context, String memberId) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("MEMBER_ID", memberId).commit();
    }

    /**
     * Each byte becomes two lowercase hex digits. Adding 0x100 to the unsigned value forces a
     * three-digit result, and dropping the first digit keeps the leading zero: byte 10 becomes
     * 266, printed as 10a and kept as 0a; byte -1 becomes 255 + 256 = 511, printed as 1ff and kept
     * as ff.
     */
    public static String bytesToHex(byte[] bytes) {

        StringBuffer result = new StringBuffer();

        for (byte b : bytes) result.append(Integer.toString((b & 0xff) + 0x100, 16)
                .substring(1));

        return result.toString();
    }

    /**
     * Inverse of bytesToHex: each pair of characters forms one byte, with the high digit shifted
     * left by four, and Character.digit accepts either case. The string must have an even length,
     * because an odd length makes the last charAt(i + 1) throw. Example: 0a gives (0 << 4) + 10 =
     * 10.
     */
    public static byte[] hexToBytes(String hex) {

        int len = hex.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {

            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }

        return data;
    }

    /**
     * The campaign name gets a fixed prefix, so Summer is logged as Food_Product_Summer; source is
     * always Mobile_app.
     */
    public static void logCampaignDetails(String medium, String campaignName) {

        Bundle bundle = new Bundle();
        bundle.putString("source", "Mobile_app");
        bundle.putString("medium", medium);
        bundle.putString("campaign", "Food_Product_" + campaignName);

        logAnalyticsEvent("CAMPAIGN_DETAILS", bundle);
    }

    /**
     * Builds a one-button MessageDialog by setting its public fields before show(). show() commits
     * a new transaction on the activity's support fragment manager under the tag dialog. The
     * dialog is returned so the caller can keep it or dismiss it later.
     */
    public static MessageDialog showMessageDialog(FragmentActivity activity, String title, String message,
                                                  String rightButtonText, RetryListener rightListener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.rightButtonText = rightButtonText;
        dialog.rightListener = rightListener;
        dialog.show(ft, "dialog");

        return dialog;
    }

    /**
     * Stored under its own key in the same preferences file as the cart and profile. commit()
     * returns only after the write.
     */
    public static void saveLoginToken(Context context, String token) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("LOGIN_TOKEN_KEY", token).commit();
    }

    public static void saveFbProfilePic(Context context, String url) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("FB_PROFILC_PIC", url).commit();
    }

    /**
     * Kept under a separate key from the login token, so either one can be replaced on its own.
     */
    public static void saveRefreshToken(Context context, String token) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("REFRESH_TOKEN_KEY", token).commit();
    }

    /**
     * MainActivity shows the tutorial while the stored flag is true, its default.
     */
    public static void saveShowTutorial(Context context, Boolean showTutorial) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("IS_READ_TUTORIAL", showTutorial).commit();
    }

    public static void savePushNotification(Context context, boolean value) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("PUSH_NOTIFICATION", value).commit();
    }

    /**
     * Takes the address as JSON text, which loadSelectedAddress parses back as an Address.
     */
    public static void saveSelectedAddress(Context context, String address) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("SELECTED_ADDRESS", address).commit();
    }

    public static Address loadSelectedAddress(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        String json = preferences.getString("SELECTED_ADDRESS", "");
        return JsonHelper.getInstance().fromJson(json, Address.class);
    }

    /**
     * Expects a JSON array of addresses, because loadAddressList parses this value as a list of
     * Address.
     */
    public static void saveAddressList(Context context, String addressList) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        preferences.edit().putString("ADDRESS_LIST", addressList).commit();
    }

    /**
     * Gson parses a new list on each call, and the default [] gives an empty list when no
     * addresses have been saved.
     */
    public static List<Address> loadAddressList(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        String str = preferences.getString("ADDRESS_LIST", "[]");
        return new Gson().fromJson(str, new TypeToken<ArrayList<Address>>() {
        }.getType());
    }

    /**
     * Maps the stored language to a Locale. The Locale.CHINESE string zh gives Chinese, th gives
     * Thai, and anything else, including the empty default, gives English. The comparison ignores
     * case.
     */
    public static Locale loadLocale(Context context) {

        String currentLocale = loadAppLanguage(context);
        Locale locale;

        if (currentLocale.equalsIgnoreCase(Locale.CHINESE.toString())) {

            locale = Locale.CHINESE;

        } else if (currentLocale.equalsIgnoreCase((new Locale("th")).toString())) {

            locale = new Locale("th");

        } else {

            locale = Locale.ENGLISH;
        }

        return locale;
    }

    /**
     * Uses the same matching as loadLocale but returns a short code: sc for the Chinese setting,
     * th for Thai, en otherwise.
     */
    public static String loadLanguageCode(Context context) {

        String currentLocale = loadAppLanguage(context);
        String languageCode;

        if (currentLocale.equalsIgnoreCase(Locale.CHINESE.toString())) {

            languageCode = "sc";

        } else if (currentLocale.equalsIgnoreCase((new Locale("th")).toString())) {

            languageCode = "th";

        } else {

            languageCode = "en";
        }

        return languageCode;
    }

    /**
     * Empty until applyLocale stores a language, which it does only when called with the
     * first-time flag set.
     */
    public static String loadAppLanguage(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
        return preferences.getString("CURRENT_APP_LANGUAGE", "");
    }

    /**
     * Chooses the locale at start-up. With nothing stored, the system locale decides and the
     * choice is saved. A stored Chinese setting is switched to Thai and saved over. A stored Thai
     * setting keeps Thai, and anything else gives English, neither rewriting the stored value.
     * Example: nothing stored with a system locale of en_US gives English, and
     * CURRENT_APP_LANGUAGE then becomes en.
     */
    public static void applyDefaultLocale(Context context) {

        String currentLocale = loadAppLanguage(context);
        Locale locale;
        Boolean first_time = false;

        if (TextUtils.isEmpty(currentLocale)) {

            Log.i("LocaleManager", "Locale.getDefault():"
                    + Locale.getDefault());

            // The checks run in this order: a zh prefix, then any en, then any th, otherwise
            // English. A system locale of th_TH, for instance, reaches the third branch.
            if (Locale.getDefault()
                    .toString()
                    .startsWith("zh")) {
                // A Chinese system locale falls back to Thai

                locale = new Locale("th");
                first_time = true;

            } else if (Locale.getDefault()
                    .toString()
                    .contains("en")) {

                locale = Locale.ENGLISH;
                first_time = true;

            } else if (Locale.getDefault()
                    .toString()
                    .contains("th")) {

                locale = new Locale("th");
                first_time = true;

            } else {

                locale = Locale.ENGLISH;
                first_time = true;
            }

        } else if (currentLocale.equalsIgnoreCase(Locale.CHINESE.toString())) {

            // first_time makes applyLocale write th over the stored Chinese setting, so the next
            // start takes the Thai branch below.
            locale = new Locale("th");
            first_time = true;

        } else if (currentLocale.equalsIgnoreCase((new Locale("th")).toString())) {

            locale = new Locale("th");

        } else {

            locale = Locale.ENGLISH;
        }

        // The resources are always updated; first_time only controls whether the choice is written
        // back.
        applyLocale(context, locale, first_time);
    }

    /**
     * Returns true for a non-empty value. Exactly one of the two AppSession calls runs on each
     * call: the error text goes to showInputError on failure, and showValidInput runs on success.
     */
    public static boolean validateRequired(String value, String error, CustomEditText editText,
                                           TextInputLayout layout, Context context) {

        boolean isError = TextUtils.isEmpty(value);

        if (isError) {

            AppSession.showInputError(editText, layout, error, null, context, true);
        }

        if (!isError) {

            AppSession.showValidInput(editText, layout);
        }

        return !isError;
    }

    /**
     * Shows a titled one-button dialog whose message is first passed through toErrorMessage, so
     * recognised exception text is replaced by a localised string. The button label is the btn_ok
     * string.
     */
    public static void showErrorCallbackDialog(FragmentActivity activity, String title, String message,
                                               DismissListener listener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        message = toErrorMessage(message, activity);
        dialog.message = message;
        dialog.rightButtonText = activity.getString(R.string.btn_ok);
        // show() only commits the transaction and the fragment manager runs it later, so the
        // listener is assigned on the same thread before the dialog is created.
        dialog.show(ft, "dialog");

        //Add listener for dismissing the dialog
        dialog.dismissListener = listener;
    }

    /**
     * Works like showErrorCallbackDialog but sets no title.
     */
    public static void showDialogWithCallback(FragmentActivity activity, String message, DismissListener listener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        message = toErrorMessage(message, activity);
        dialog.message = message;
        dialog.rightButtonText = activity.getString(R.string.btn_ok);
        dialog.show(ft, "dialog");

        //Add listener for dismissing the dialog
        dialog.dismissListener = listener;
    }

    /**
     * The mapped message goes into the title field and the body stays unset. Any exception thrown
     * while building or showing the dialog is caught and printed, so it never reaches the caller.
     */
    public static void showErrorDialog(FragmentActivity activity, String message) {

        try {

            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            MessageDialog dialog = new MessageDialog();
            message = toErrorMessage(message, activity);
            dialog.title = message;
            dialog.rightButtonText = activity.getString(R.string.btn_ok);
            dialog.show(ft, "dialog");
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    //Return a message based on the error recognized

    public static String toErrorMessage(String message, FragmentActivity activity) {

        // The checks run in order and the first match wins. Null, text starting with javax,
        // timeouts and unknown hosts all map to the general error; refused connections map to the
        // connection error; anything mentioning parse or Parse maps to the parse error. Other text
        // is returned unchanged. Example: java.net.ConnectException maps to connection_error,
        // while javax.net.ssl text containing ConnectException maps to general_error because the
        // javax check comes first.
        if (message == null) {

            message = activity.getString(R.string.general_error);

        } else if (message.startsWith("javax")) {

            message = activity.getString(R.string.general_error);

        } else if (message.contains("SocketTimeoutException") || message.contains("UnknownHostException")) {

            message = activity.getString(R.string.general_error);

        } else if (message.contains("ConnectException") || message.contains("REFUSED_STREAM")) {

            message = activity.getString(R.string.connection_error);

        } else if (message.contains("parse") || message.contains("Parse")) {

            message = activity.getString(R.string.parse_error);
        }

        return message;
    }

    /**
     * Shows a one-button dialog with no title: caption labels the button and retryListener
     * receives its press.
     */
    public static void showInputDialog(FragmentActivity activity, String message, String caption, RetryListener retryListener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.message = message;
        dialog.rightButtonText = caption;
        dialog.rightListener = retryListener;
        dialog.show(ft, "dialog");
    }

    /**
     * Shows a two-button dialog with no title; each label is paired with its own listener.
     */
    public static void showTwoButtonDialog(FragmentActivity activity, String message,
                                           String leftButtonText, RetryListener leftListener, String rightButtonText, RetryListener rightListener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.message = message;
        dialog.leftButtonText = leftButtonText;
        dialog.leftListener = leftListener;
        dialog.rightButtonText = rightButtonText;
        dialog.rightListener = rightListener;
        dialog.show(ft, "dialog");
    }

    /**
     * errorText is the sub-message. The left button is the negative one and the right button the
     * positive one.
     */
    public static void showFullDialog(FragmentActivity activity, String title, String message,
                                      String errorText, String leftButtonText, RetryListener leftListener, String rightButtonText,
                                      RetryListener rightListener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        dialog.message = message;
        // Among these dialog builders, only this one sets errorText.
        dialog.errorText = errorText;
        dialog.leftButtonText = leftButtonText;
        dialog.leftListener = leftListener;
        dialog.rightButtonText = rightButtonText;
        dialog.rightListener = rightListener;
        dialog.show(ft, "dialog");
    }

    /**
     * The text is shown as the title, and the body is empty. The left button is the negative one
     * and the right button the positive one.
     */
    public static MessageDialog showDialogNoTitle(FragmentActivity activity, String title, String leftButtonText,
                                                  RetryListener leftListener, String rightButtonText, RetryListener rightListener) {

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        // The message is set explicitly to an empty string rather than left unset.
        dialog.message = "";
        dialog.leftButtonText = leftButtonText;
        dialog.leftListener = leftListener;
        dialog.rightButtonText = rightButtonText;
        dialog.rightListener = rightListener;
        dialog.show(ft, "dialog");

        return dialog;
    }

    /**
     * The left button is the negative one and the right button the positive one.
     */
    public static MessageDialog showDialogReturning(FragmentActivity activity, String title,
                                                    String message, String leftButtonText, RetryListener leftListener,
                                                    String rightButtonText, RetryListener rightListener) {

        // Shows the same two-button dialog as showFullDialog without errorText, and returns it so
        // the caller can dismiss it.
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MessageDialog dialog = new MessageDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.leftButtonText = leftButtonText;
        dialog.leftListener = leftListener;
        dialog.rightButtonText = rightButtonText;
        dialog.rightListener = rightListener;
        dialog.show(ft, "dialog");

        return dialog;
    }

    /**Validate email edit text.*/

    public static boolean validateEmail(String email, CustomEditText editText, TextInputLayout textInputLayout, Context context) {

        // Empty input passes the signup_email label in the slot that validateRequired uses for its
        // error text. A badly formed address passes the error message in the next slot instead.
        // Only a valid address reaches showValidInput.
        boolean isValid;

        if (TextUtils.isEmpty(email)) {

            isValid = false;
            AppSession.showInputError(editText, textInputLayout, context.getString(R.string.signup_email), null,
                    context, true);

        } else if (!ScreenUtils.isValidEmail(email)) {

            isValid = false;
            AppSession.showInputError(editText, textInputLayout, null, context.getString(R.string.signup_email_error_msg),
                    context, true);

        } else {

            isValid = true;
        }

        if (isValid) {

            AppSession.showValidInput(editText, textInputLayout);
        }

        return isValid;
    }

    public static boolean validateEmailConfirm(String email,
                                               CustomEditText layoutEmail,
                                               TextInputLayout tlEmail,
                                               String emailConfirm, Context context) {

        // Valid only when email is non-empty and exactly equal, including case, to emailConfirm.
        // On failure the not-match string is formatted with the email label. Unlike validateEmail,
        // the last argument is false, and success calls clearInputError rather than
        // showValidInput.
        boolean isValid = !TextUtils.isEmpty(email) && email.equals(emailConfirm);

        if (!isValid) {

            AppSession.showInputError(layoutEmail, tlEmail, null, String.format(context.getString(R.string.signup_confirm_field_not_match), context.getString(R.string.signup_email)), context, false);
        }

        if (isValid) {

            AppSession.clearInputError(layoutEmail, tlEmail);
        }

        return isValid;
    }

    /**Validate password edit text.*/

    public static boolean validatePassword(String password, CustomEditText editText,
                                           TextInputLayout textInputLayout, Context context) {

        // Has the same three outcomes as validateEmail, with ScreenUtils.isValidPassword judging
        // the format.
        boolean isValid;

        if (TextUtils.isEmpty(password)) {

            isValid = false;
            AppSession.showInputError(editText, textInputLayout, context.getString(R.string.signup_password), null,
                    context, true);

        } else if (!ScreenUtils.isValidPassword(password)) {

            isValid = false;
            AppSession.showInputError(editText, textInputLayout, null, context.getString(R.string.signup_password_error_msg),
                    context, true);

        } else {

            isValid = true;
        }

        if (isValid) {

            AppSession.showValidInput(editText, textInputLayout);
        }

        return isValid;
    }

    public static boolean validatePasswordConfirm(String password, CustomEditText layoutPassword,
                                                  TextInputLayout tlPassword, String passwordConfirm, Context context) {

        // Requires an exact, case-sensitive match. The error is attached to the views passed in,
        // which the caller chooses.
        boolean isValid = !TextUtils.isEmpty(password) && password.equals(passwordConfirm);

        if (!isValid) {

            AppSession.showInputError(layoutPassword, tlPassword, null, String.format(context.getString(R.string.signup_confirm_field_not_match), context.getString(R.string.signup_password)), context, false);
        }

        if (isValid) {

            AppSession.clearInputError(layoutPassword, tlPassword);
        }

        return isValid;
    }

    /**Validate mobile number edit text.*/

    public static boolean validateMobileNumber(String mobile, CustomEditText editText,
                                               TextInputLayout textInputLayout, Context context) {

        // Follows the same pattern as validateEmail, with ScreenUtils.isValidPhone checking the
        // format.
        boolean isValid;

        if (TextUtils.isEmpty(mobile)) {

            isValid = false;
            AppSession.showInputError(editText, textInputLayout, context.getString(R.string.signup_mobile_number), null,
                    context, true);

        } else if (!ScreenUtils.isValidPhone(mobile)) {

            isValid = false;
            AppSession.showInputError(editText, textInputLayout, null,
                    context.getString(R.string.signup_mobile_number_error_msg), context, true);

        } else {

            isValid = true;
        }

        if (isValid) {

            AppSession.showValidInput(editText, textInputLayout);
        }

        return isValid;
    }

    public static boolean validateMobileConfirm(String mobile, CustomEditText layoutMobile,
                                                TextInputLayout tlMobile, String mobileConfirm, Context context) {

        // Uses its own message string rather than formatting the shared not-match text.
        boolean isValid = !TextUtils.isEmpty(mobile) && mobile.equals(mobileConfirm);

        if (!isValid) {

            AppSession.showInputError(layoutMobile, tlMobile, null,
                    context.getString(R.string.mobile_number_edittext_confirm_mobile_number_error), context, false);
        }

        if (isValid) {

            AppSession.clearInputError(layoutMobile, tlMobile);
        }

        return isValid;
    }

    /**
     * Builds a new list sized to the input by calling clone() on each group. A group whose clone
     * throws CloneNotSupportedException is left out after its stack trace is printed, so the
     * result can be shorter than the input.
     */
    public static List<ProductList.GroupsItem> cloneGroupList(List<ProductList.GroupsItem> groupList) {

        List<ProductList.GroupsItem> clonedProducts = new ArrayList<>(groupList.size());

        for (ProductList.GroupsItem group : groupList) {

            try {

                clonedProducts.add((ProductList.GroupsItem) group.clone());

            } catch (CloneNotSupportedException e) {

                e.printStackTrace();
            }
        }

        return clonedProducts;
    }

    /**
     * Looks up groupId among the catalog's fries option groups and returns the cloned list, or an
     * empty list when the catalog is null or no key matches. groupId must be non-null because
     * equals is called on it. The result is a new list, so adding or removing entries leaves the
     * catalog's list unchanged.
     */
    public static List<ProductList.GroupsItem> getFriesOptionGroups(String groupId) {

        List<ProductList.GroupsItem> groups = new ArrayList<>();

        if (productList != null) {

            for (String key : productList.getFries_option_groups()
                    .keySet()) {

                // Every key is scanned rather than using get(groupId); map keys are unique, so at
                // most one matches.
                if (groupId.equals(key)) {

                    groups = productList.getFries_option_groups()
                            .get(key)
                            .getFries_options();
                }
            }

            return cloneGroupList(groups);
        }

        return cloneGroupList(groups);
    }

    /**
     * Performs the same lookup as getFriesOptionGroups over the beverage groups.
     */
    public static List<ProductList.GroupsItem> getBeverageGroups(String groupId) {

        List<ProductList.GroupsItem> groups = new ArrayList<>();

        if (productList != null) {

            for (String key : productList.getBeverage_groups()
                    .keySet()) {

                if (groupId.equals(key)) {

                    groups = productList.getBeverage_groups()
                            .get(key)
                            .getBeverages();
                }
            }

            return cloneGroupList(groups);
        }

        return cloneGroupList(groups);
    }

    /**
     * Performs the same lookup as getFriesOptionGroups over the customisation groups.
     */
    public static List<ProductList.GroupsItem> getCustomizationGroups(String groupId) {

        List<ProductList.GroupsItem> groups = new ArrayList<>();

        if (productList != null) {

            for (String key : productList.getCustomization_groups()
                    .keySet()) {

                if (groupId.equals(key)) {

                    groups = productList.getCustomization_groups()
                            .get(key)
                            .getCustomizations();
                }
            }

            return cloneGroupList(groups);
        }

        return cloneGroupList(groups);
    }

    /**
     * Performs the same lookup as getFriesOptionGroups over the promotion option groups.
     */
    public static List<ProductList.GroupsItem> getPromotionOptionGroups(String groupId) {

        List<ProductList.GroupsItem> groups = new ArrayList<>();

        if (productList != null) {

            for (String key : productList.getPromotion_option_groups()
                    .keySet()) {

                if (groupId.equals(key)) {

                    groups = productList.getPromotion_option_groups()
                            .get(key)
                            .getPromotion_options();
                }
            }

            return cloneGroupList(groups);
        }

        return cloneGroupList(groups);
    }

    /**
     * Returns the last group whose product id is empty or null. With no such group it returns a
     * new, empty GroupsItem rather than null, so callers cannot test for null to detect absence.
     */
    public static ProductList.GroupsItem findItemWithoutProductId(List<ProductList.GroupsItem> groupList) {

        ProductList.GroupsItem result = new ProductList.GroupsItem();

        for (ProductList.GroupsItem item : groupList) {

            if (TextUtils.isEmpty(item.getProduct_id()))
                result = item;
        }

        return result;
    }

    /**
     * Classifies a category item by whether it has a single product, product options, or both, and
     * writes the result into the static flags. A non-null options list sets the first three flags:
     * single plus options, single only, or options only. If both the single product and the
     * options are absent or empty, all three are false.
     */
    public static void updateProductFlags(ProductList.ProductCategoryItem item) {

        ProductList.ProductCategoryItem.ProductSingle single = item.getProduct_single();
        List<ProductList.ProductCategoryItem.ProductOption> options = item.getProduct_options();

        if (options != null) {

            hasSingleWithOptions = single != null &&
                    options.size() > 0;

            hasSingleOnly = single != null &&
                    options.size() == 0;

            hasOptionsOnly = single == null && options.size() > 0;

            // Options and promotion options are treated as exclusive, so this flag is cleared
            // whenever an options list exists.
            hasPromotionOptions = false;

        } else {

            hasSingleWithOptions = false;
            hasSingleOnly = false;
            hasOptionsOnly = false;

            // Set only when the item is marked as a promotion and has at least one promotion
            // option.
            if (item.getPromotion_product_options() != null) {

                hasPromotionOptions = item.getIs_promotion() &&
                        item.getPromotion_product_options().size() > 0;
            }
        }
    }

    /**
     * Drops the fractional part only for whole values: 12.0 gives 12 and 12.5 gives 12.5. Other
     * values use Double's default text, with no rounding to a fixed number of decimals.
     */
    public static String formatNumber(double value) {

        String result = (value % 1) == 0 ? "" + Math.round(value) : "" + value;
        return result;
    }

    /**
     * Uses the same rule as formatNumber with the currency symbol in front: 45.0 gives the symbol
     * followed by 45.
     */
    public static String formatBahtWithSymbol(double value) {

        String result = (value % 1) == 0 ? "\u0E3F" + Math.round(value) : "\u0E3F" + value;
        return result;
    }

    /**
     * A linear scan for the lowest price. The list must be non-empty because get(0) seeds the
     * result, and ties keep the earliest item because the comparison is strict.
     */
    public static ProductList.GroupsItem findCheapestItem(List<ProductList.GroupsItem> groupList) {

        ProductList.GroupsItem result = groupList.get(0);

        for (ProductList.GroupsItem item : groupList) {

            if (item.getPrice() < result.getPrice())
                result = item;
        }

        return result;
    }

    /**
     * Joins the non-empty parts in a fixed order, each followed by a comma and a space, adding
     * labels for room, floor, moo and road. The province comes last with no separator. Example:
     * number 99, floor 3 and province Bangkok give 99, 3/F, Bangkok. A null address yields an
     * empty string.
     */
    public static String formatAddress(Address address) {

        if (address == null)
            return "";

        final StringBuilder result = new StringBuilder("");

        if (!TextUtils.isEmpty(address.getAddress_no())) {

            result.append(address.getAddress_no());
            result.append(", ");
        }

        if (!TextUtils.isEmpty(address.getRoom_no())) {

            result.append("Room ");
            result.append(address.getRoom_no());
            result.append(", ");
        }

        if (!TextUtils.isEmpty(address.getFloor())) {

            result.append(address.getFloor());
            result.append("/F, ");
        }

        if (!TextUtils.isEmpty(address.getMoo())) {

            result.append("Moo ");
            result.append(address.getMoo());
            result.append(", ");
        }

        if (!TextUtils.isEmpty(address.getRoad())) {

            result.append("Road ");
            result.append(address.getRoad());
            result.append(", ");
        }

        if (!TextUtils.isEmpty(address.getSub_distric_name())) {

            result.append(address.getSub_distric_name());
            result.append(", ");
        }

        if (!TextUtils.isEmpty(address.getDistrict_name())) {

            result.append(address.getDistrict_name());
            result.append(", ");
        }

        if (!TextUtils.isEmpty(address.getProvince_name())) {

            result.append(address.getProvince_name());
        }

        return result.toString();
    }

    /**
     * Replaces the first cart entry whose title equals the new order's title, or appends the order
     * when none matches, then saves the whole cart. Matching uses the title only, so orders with
     * equal titles share one slot. productOrder.title must be non-null.
     */
    public static void upsertCartItem(ProductOrder productOrder) {

        List<ProductOrder> shoppingCart = loadCart(MyApplication.appContext);

        boolean isFound = false;
        int position = 0;

        for (int i = 0; i < shoppingCart.size(); i++) {

            ProductOrder item = shoppingCart.get(i);

            if (productOrder.title.equals(item.title)) {

                //upsert

                isFound = true;
                position = i;
                break;
            }
        }

        if (isFound) {

            // A match replaces the entry in place, so its position in the cart is unchanged and
            // the new quantity overrides the old one rather than adding to it.
            shoppingCart.set(position, productOrder);
            saveCart(MyApplication.appContext, shoppingCart);

        } else {

            shoppingCart.add(productOrder);
            saveCart(MyApplication.appContext, shoppingCart);
        }
    }

    /**
     * Makes the window background transparent so that only the dialog's own layout is drawn. It
     * then sizes the window to its content, dims the screen behind by 0.7, and lets a tap outside
     * cancel the dialog.
     */
    public static void styleDialog(Dialog dialog) {

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.dimAmount = 0.7f;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow()
                .setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Sets the locale on the configuration of context's resources and applies the same
     * configuration to the application's resources, so strings loaded through either one use the
     * language. Only when isfirst_time is true is locale.toString() saved as the app language, for
     * example th or en, for loadAppLanguage and loadLocale to read back.
     */
    public static void applyLocale(Context context, Locale locale, Boolean isfirst_time) {

        Resources currentResources = context.getResources();
        Resources appResource = MyApplication.getInstance()
                .getResources();
        DisplayMetrics dm = currentResources.getDisplayMetrics();
        Configuration conf = currentResources.getConfiguration();
        conf.setLocale(locale);
        currentResources.updateConfiguration(conf, dm);
        // The application's resources are updated as well as the caller's, so later lookups
        // through the application context also use the new locale.
        appResource.updateConfiguration(conf, dm);

        if (isfirst_time) {

            SharedPreferences preferences = context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE);
            preferences.edit().putString("CURRENT_APP_LANGUAGE", locale.toString()).commit();
        }
    }
}
