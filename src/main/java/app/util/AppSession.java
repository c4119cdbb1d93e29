/*
 * Keeps the app-wide login state in static fields and gathers the helpers built around it. These
 * cover saving and ending a login, decrypting API payloads, opening web pages, showing field
 * validation states, setting up a map and picking card icons. saveLoginSession and logout set and
 * clear loggedIn and token together with the tokens persisted through ShopUtils, so both must be
 * used to keep memory and storage in step. Many helpers cast the given Context to a specific
 * activity class, so callers must pass that kind of activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.ShopUtils;
import app.listener.DrawableTouchListener;
import app.network.callback.TokenRefreshState;
import app.ui.base.BaseActivity;

import co.ralnotra.th.MyApplication;
import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.activity.MemberActivity;
import co.ralnotra.th.item.RegisterCustomer;
import co.ralnotra.th.item.RegisterPushRequest;
import co.ralnotra.th.net.result.BaseResponse;
import co.ralnotra.th.net.result.RegisterAccountResponse;
import co.ralnotra.th.ui.WebFragment;
import co.ralnotra.th.ui.dialog.CheckOutRecommendationDialog;
import co.ralnotra.th.ui.home.HomeFragment;
import co.ralnotra.th.view.CustomEditText;

import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.app.mcdelivery.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppSession {

  public static boolean loggedIn = false;
  public static boolean rememberDefault = true;

  public static String pendingValue = "";
  public static String memberId = "";
  public static String sessionKey = "";
  /**
   * In-memory copy of the access token; saveLoginSession sets it and logout empties it, next to
   * the copy stored by ShopUtils.
   */
  public static String token = "";
  public static String currentDateTime = "";

  public static void showGenericError(Context context) {
    // The context must be a FragmentActivity, since the dialog is shown through it.
    ShopUtils.showErrorDialog((FragmentActivity) context, context.getString(R.string.general_error));
  }

  public static void clearMemberId(Context ctx) {
    ShopUtils.saveMemberId(ctx, null);
    memberId = "";
  }

  public static void saveLoginSession(BaseResponse result, boolean isRemember, Context context) {
    // The response must be a RegisterAccountResponse; any other BaseResponse throws
    // ClassCastException here.
    RegisterCustomer userInfo =
        ((RegisterAccountResponse) result).getResult().getData();
    loggedIn = true;

    // commit writes synchronously, so the remember-me flag is on disk before the tokens are saved.
    context.getSharedPreferences("SBUX_V2", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("IS_REMEMBER_ME", isRemember)
        .commit();
    ShopUtils.saveLoginToken(context, userInfo.getToken());
    // Both tokens are persisted, but only the access token is also kept in the static field.
    ShopUtils.saveRefreshToken(context, userInfo.getRefreshToken());
    token = userInfo.getToken();
  }

  public static void logout(Context context) {
    // Stored user data, addresses, cart and the one-time recommendation flags are reset so the
    // next login starts fresh.
    ShopUtils.saveLoginUser(context, null);
    ShopUtils.saveFbProfilePic(context, null);
    ShopUtils.saveLoginToken(context, null);
    ShopUtils.saveRefreshToken(context, null);
    ShopUtils.saveSelectedAddress(context, null);
    ShopUtils.saveAddressList(context, null);
    ShopUtils.clearCart();
    HomeFragment.recommendationShown = false;
    CheckOutRecommendationDialog.isShowing = false;

    TokenRefreshState.tokenRefreshing = false;
    loggedIn = false;
    token = "";
    // Runs only after token and loggedIn have been cleared.
    RegisterPushRequest.updatePushNotification(context);
    // On MainActivity the bottom navigation goes back to the first tab. Any other context makes
    // the cast throw. The catch then starts MainActivity and finishes the current screen, which
    // must be a MemberActivity.
    try {
      ((MainActivity) (context)).bottomNavigation.setCurrentItem(0);
    } catch (Exception e) {
      context.startActivity(new Intent(context, MainActivity.class));
      ((MemberActivity) context).finish();
      e.printStackTrace();
    }
    LoginManager.getInstance().logOut();
  }

  /**
   * Decrypts result.data in place and returns the same outer object with data replaced by parsed
   * JSON. For example, {"result":{"data":"<iv>:<cipher>"}} comes back with data as an object or an
   * array. A JSON null in data reads back as the text null and is left untouched.
   */
  public static JSONObject decryptResponse(String response) throws Exception {
    JSONObject mainObj = new JSONObject(response);
    JSONObject subObj = mainObj.getJSONObject("result");
    String encryptedResult = subObj.getString("data");
    if (!(encryptedResult.equals("null"))) {
      // data is "<hex iv>:<hex cipher text>"
      String[] dataOutput = encryptedResult.split(":");

      // Only the first two pieces are used; data without a colon throws
      // ArrayIndexOutOfBoundsException to the caller.
      String strIv = dataOutput[0];
      String encryptedData = dataOutput[1];

      // CBC takes the per-message IV sent alongside the data. doFinal strips the PKCS5 padding and
      // throws when the padding does not check out.
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      SecretKeySpec keySpec =
          new SecretKeySpec("YOUR_AES256_KEY_PLACEHOLDER_0000".getBytes(), "AES");
      cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ShopUtils.hexToBytes(strIv)));

      byte[] decrypted = cipher.doFinal(ShopUtils.hexToBytes(encryptedData));

      String decryptedStr = new String(decrypted);
      Log.i("AES256Util", "After Decrypt");
      // The first character chooses between array and object; an empty plaintext throws
      // StringIndexOutOfBoundsException.
      if (decryptedStr.charAt(0) == '[') {
        JSONArray jsonArray = new JSONArray(decryptedStr);
        subObj.put("data", jsonArray);
      } else {
        JSONObject jsonObject = new JSONObject(decryptedStr);
        subObj.put("data", jsonObject);
      }
    }

    return mainObj;
  }

  public static void openWebPage(Context context, String urlLink, boolean isWebViewGoBack) {
    Bundle bundle;
    // The URL and the back-navigation flag travel as fragment arguments under the keys urlLink and
    // isWebViewGoBack; context must be a BaseActivity.
    Fragment webFragment = new WebFragment();
    bundle = new Bundle();
    bundle.putString("urlLink", urlLink);
    bundle.putBoolean("isWebViewGoBack", isWebViewGoBack);
    webFragment.setArguments(bundle);
    ((BaseActivity) context).replaceFragment(webFragment);
  }

  public static void openWebPageWithTitle(Context context, String urlLink, boolean isWebViewGoBack,
      String title) {
    WebFragment webFragment = new WebFragment();
    Bundle bundle;
    bundle = new Bundle();
    bundle.putString("urlLink", urlLink);
    bundle.putBoolean("isWebViewGoBack", isWebViewGoBack);
    webFragment.setArguments(bundle);
    // Unlike the other values, the title is set as a field on the fragment, not in the bundle.
    webFragment.title = title;
    ((BaseActivity) context).replaceFragment(webFragment);
  }

  public static void clearInputError(CustomEditText editText, TextInputLayout textInputLayout) {
    // Returns the field to neutral: no error, hint shown again, no right-hand icon and no touch
    // handler.
    textInputLayout.setErrorEnabled(false);
    textInputLayout.setError(null);
    textInputLayout.setHintEnabled(true);
    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    editText.setOnTouchListener(null);
  }

  public static void showValidInput(CustomEditText editText, TextInputLayout textInputLayout) {
    textInputLayout.setErrorEnabled(false);
    textInputLayout.setError(null);
    // Shows a tick and drops the error-icon touch handler; the hint setting is left as it was.
    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
    editText.setOnTouchListener(null);
  }

  public static void showInputError(CustomEditText editText, TextInputLayout textInputLayout,
      String fieldName, String message, Context context, boolean showIcon) {
    String mMessage;

    // Error text is set only when a field name or a message is given; otherwise only the icon and
    // the touch handler change.
    if (!TextUtils.isEmpty(fieldName) || !TextUtils.isEmpty(message)) {
      // An explicit message wins. Otherwise the keypad_error template gets the field name in place
      // of %s, so a template such as "Enter %s*" with "email" ends as "Enter email" once asterisks
      // are stripped.
      mMessage = message != null ? message
          : context.getString(R.string.keypad_error).replace("%s", fieldName);
      mMessage = mMessage.replace("*", "");
      textInputLayout.setErrorEnabled(true);
      // The floating hint is turned off while a field name is given and stays on when only a
      // message is shown.
      textInputLayout.setHintEnabled(TextUtils.isEmpty(fieldName));
      SpannableString spannableString = new SpannableString(mMessage);
      spannableString.setSpan(new FontCache.CustomTypefaceSpan(
          FontCache.loadKanitRegular(MyApplication.getInstance())), 0, spannableString.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textInputLayout.setError(spannableString);
    }

    if (showIcon) {
      editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_warning, 0);
    } else {
      editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    // The touch handler is attached whether or not the icon is shown.
    editText.setOnTouchListener(new RightDrawableTouchListener(editText, textInputLayout));
  }

  /**
   * Touch handler of a field's error icon; it keeps the field and its layout.
   */
  public static class RightDrawableTouchListener extends DrawableTouchListener {
    public final CustomEditText textView;
    public final TextInputLayout target;

    public RightDrawableTouchListener(CustomEditText textView, TextInputLayout target) {
      super(textView);
      this.textView = textView;
      this.target = target;
    }
  }

  /**
   * A touch on the error icon empties the field and clears its error.
   */
  public static void onRightDrawableTouched(CustomEditText textView, TextInputLayout target) {
    textView.setText("");
    // clearInputError also removes the icon and this touch handler, so the field returns fully to
    // neutral.
    clearInputError(textView, target);
  }

  public static void configureMap(GoogleMap googleMap, GoogleMap.OnMarkerClickListener adapter) {

    final UiSettings settings = googleMap.getUiSettings();
    Objects.requireNonNull(settings);

    // All built-in map controls are turned off, and marker taps go to the given listener.
    settings.setMyLocationButtonEnabled(false);
    settings.setCompassEnabled(false);
    settings.setZoomControlsEnabled(false);
    settings.setMapToolbarEnabled(false);
    googleMap.setOnMarkerClickListener(adapter);
  }

  @DrawableRes
  public static int getCardIcon(String cardType) {
    // Matching ignores case. Any other type, including an empty one, falls back to the MasterCard
    // icon, and a null type throws.
    if (cardType.equalsIgnoreCase("JCB")) {
      return R.drawable.credit_card_jcb;
    } else if (cardType.equalsIgnoreCase("Visa")) {
      return R.drawable.credit_card_visa;
    } else {
      return R.drawable.credit_card_master_card;
    }
  }

  public static void showLoginScreen(Activity activity, Context mContext) {
    Intent intent = new Intent(mContext, MemberActivity.class);
    activity.startActivity(intent);
  }
}
