/*
 * Static screen and input helpers: version comparison, distance and date formatting, form field
 * checks, dp conversion, scrolling, and keyboard-driven view changes. Each method stands alone.
 * screenWidth and screenHeight are not touched by any of them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.util.StringUtils;

import com.mobile.app.mcdelivery.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Class that contains commonly used screen helper methods.
 */

public class ScreenUtils {
  public static int screenWidth;
  public static int screenHeight;

  /**
   * Splits an input string on "." and leftpads each entry to a width of 3. Eg. 1.23 ->
   * [space][space]1[space]23. This is used for proper version comparison.
   *
   * @param input The input string
   * @return A leftpad output string.
   */
  public static String splitAndPad(String input) {
    final int pad = 3;
    StringBuilder paddedOutput = new StringBuilder();
    // LITERAL makes the dot a plain character rather than the regex any-character.
    String[] splitted = Pattern.compile(".", Pattern.LITERAL).split(input);
    for (String aSplitted : splitted) {
      // A part longer than three characters keeps its full length.
      paddedOutput.append(String.format("%" + pad + "s", aSplitted));
    }
    return paddedOutput.toString();
  }

  /**
   * Define if a version string is greater than another
   *
   * @param oldVersion
   * @param newVersion
   * @return True if newVersion is greater than oldVersion, else False
   */
  public static boolean isGreaterThan(String oldVersion, String newVersion) {
    try {
      String v1 = splitAndPad(oldVersion);
      String v2 = splitAndPad(newVersion);
      // Plain string order of the padded forms. "1.10" against "1.9" compares "  1 10" with "  1
      // 9"; a space sorts before '1', so 1.10 is greater. A version with an extra part, such as
      // 1.2.0 against 1.2, also counts as greater.
      return (v2.compareTo(v1) > 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any exception, such as from a null version, gives false.
    return false;
  }

  public static String formatDistance(Context context, double distance) {
    int distanceInt;
    if (distance >= 1000) { /* show distance in km */
      // The cast binds before the division, so kilometres are truncated: 1999.9 shows as 1 km.
      distanceInt = (int) distance / 1000;
      return String.format(context.getString(R.string.location_distance_KM), distanceInt);
    }else { /* show distance in meters */
      // Below 1000 the metres are truncated, so 999.7 shows as 999.
      distanceInt = (int) distance;
      return String.format(context.getString(R.string.location_distance), distanceInt);
    }

  }

  /**
   * Gets the app name of the application.
   *
   * @param context Android context.
   * @return Name of the application that is defined in the AndroidManifest.xml
   */
  public static String getAppName(Context context) {
    return context.getApplicationInfo()
        .loadLabel(context.getPackageManager())
        + "";
  }

  /**
   * check if user input  eml format
   */
  public static boolean isValidEmail(String target) {
    return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  /**
   * check if user input  mobile format
   */
  public static boolean isValidPhone(String phone) {
    // Spaces go first, so "08 1234 5678" becomes "0812345678", which passes because it starts with
    // 08 and has 10 characters.
    String replaceSpace = phone.replace(" ", "");

    return (replaceSpace.startsWith("06") || replaceSpace.startsWith("08") || replaceSpace.startsWith(
        "09")) && replaceSpace.length() == 10;
  }

  /**
   * check if user input password is 8-20 characters long and includes number and alphabet
   */
  public static boolean isValidPassword(String pass) {
    // Needs a digit, an ASCII letter and 8 to 20 characters: "abc12345" passes, while "abcdefgh"
    // fails for lack of a digit.
    return Pattern.matches(".*[0-9].*", pass) && Pattern.matches(".*[a-zA-Z].*", pass) &&
        pass.length()
            >= 8 && pass.length() <= 20;
  }

  public static String formatDate(String inputDate, String inputFormat, String outputFormat) {
    // Both patterns use Locale.US, so month and day names are English; a parse failure returns the
    // input unchanged.
    DateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.US);
    DateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.US);

    try {
      return outputDateFormat.format(inputDateFormat.parse(inputDate));
    } catch (Exception e) {
      return inputDate;
    }
  }

  public static int dpToPx(int dp) {
    // Uses the system display density and truncates: 10 dp at density 2.75 gives 27 px.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static void scrollToView(final ScrollView scrollView, final View view) {
    // Posting lets the current message finish before the scroll; the Handler binds to the calling
    // thread's Looper.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        if (scrollView != null && view != null) {
          // Scrolls to 5 px past the view's bottom edge, then gives the view focus.
          scrollView.scrollTo(0, view.getBottom() + 5);
          view.requestFocus();
        }
      }
    });
  }

  public static String capitalizeWords(String inputWord) {
    if (TextUtils.isEmpty(inputWord)) {
      return inputWord;
    }

    // A letter is capitalised when it is the first letter after the start or after whitespace.
    // Other characters do not reset the flag, so "(abc def" becomes "(Abc Def". Null or empty
    // input is returned as is.
    final char[] buffer = inputWord.toCharArray();
    boolean capitalizeNext = true;
    String result = "";
    for (final char ch : buffer) {
      if (capitalizeNext && Character.isLetter(ch)) {
        result = StringUtils.newBuilder(result).append(Character.toUpperCase(ch)).toString();
        capitalizeNext = false;
        continue;
      } else if (Character.isWhitespace(ch)) {
        capitalizeNext = true;
      }
      result += ch;
    }
    return result;
  }

  public static String removeSpaces(String input) {
    return input.replace(" ", "");
  }

  /**
   * Show & Hide the given layout when keyboard hiding or showing
   */
  public static void toggleViewOnKeyboard(final View rootView, final RelativeLayout layout) {
    layout.setVisibility(View.VISIBLE);

    ViewTreeObserver.OnGlobalLayoutListener listener
        = new ViewTreeObserver.OnGlobalLayoutListener() {
          // Remembers the last state, so visibility changes only when the keyboard appears or
          // leaves, not on every layout pass.
          private boolean keyboardShown = false;

          @Override
          public void onGlobalLayout() {
            final Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            final int screenHeight = rootView.getRootView().getHeight();

            // rect.bottom is the position above soft keypad or device button.
            // If keypad is shown, the rect.bottom is smaller than that before.
            int keypadHeight = screenHeight - rect.bottom;

            /*
           *  keypadHeight * 1.0 / screenHeight > 0.15" --> In case, any soft keypad height
           *  exceed 15% that means soft keyboard is displayed
           */
            if (keypadHeight * 1.0 / screenHeight > 0.15) {
              // With a 2000 px root and rect.bottom at 1200, the keypad takes 800 px, which is
              // 40%, so the layout is hidden.
              if (!keyboardShown) {
                keyboardShown = true;
                layout.setVisibility(View.GONE);
              }
            } else {
              if (keyboardShown) {
                keyboardShown = false;
                layout.setVisibility(View.VISIBLE);
              }
            }
          }
        };
    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
  }

  public static void showKeyboard(final Context activityContext, final EditText editText) {
    try {
      // Focus is taken at once, but the keyboard is requested 300 ms later through the view's
      // message queue.
      editText.requestFocus();
      editText.postDelayed(new Runnable() {
        @Override public void run() {
          if ((Activity) activityContext == null) {
            return;
          }
          InputMethodManager keyboard =
              (InputMethodManager) ((Activity) activityContext).getSystemService(
                  Context.INPUT_METHOD_SERVICE);
          if ( keyboard != null && editText != null) {
            keyboard.showSoftInput(editText, 0);
          }
        }
      }, 300);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
