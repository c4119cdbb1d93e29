/*
 * Formats a phone field as 00 0000 0000, looking only at the last character after each edit.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

// format telephone eg. 00 0000 0000
public class PhoneNumberTextWatcher implements TextWatcher {

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // A space belongs before the character at lengths 3, 8 and 13. Typing "123" gives "12 3", and
    // "12 34567" gives "12 3456 7".
    if (s.length() > 0 && ((s.length() - 3) % 5 == 0 || s.length() == 3)) {
      char c = s.charAt(s.length() - 1);
      if (Character.isDigit(c)) {
        s.insert(s.length() - 1, " ");
      } else if (c == ' ') {
        s.delete(s.length() - 1, s.length());
      }
    } else if (s.length() >= 1) {
      if (s.charAt(s.length() - 1) < '0' || s.charAt(s.length() - 1) > '9') {
        s.delete(s.length() - 1, s.length());
      }
    }
  }
}
