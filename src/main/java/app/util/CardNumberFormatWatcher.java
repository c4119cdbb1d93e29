/*
 * Formats a card number field into digit groups split by a separator, looking only at the last
 * character after each edit. With groupSize 4 and a space, typing a fifth digit turns "12345" into
 * "1234 5".
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringUtils;

// format card number eg. 0000 0000 0000 0000
public class CardNumberFormatWatcher implements TextWatcher {
  public final int groupSize;
  public final char separator;

  public CardNumberFormatWatcher(final int groupSize, final char separator) {
    this.groupSize = groupSize;
    this.separator = separator;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    // A length that is a multiple of groupSize + 1 marks where a separator belongs. The insert
    // re-enters this method, and at the new length only the digit check runs.
    if (s.length() > 0 && s.length() % (this.groupSize + 1) == 0) {

      char c = s.charAt(s.length() - 1);
      if (Character.isDigit(c)) {
        s.insert(s.length() - 1, StringUtils.newBuilder("").append(this.separator).toString());
      } else if (c == this.separator) {
        s.delete(s.length() - 1, s.length());
      }
    } else if (s.length() >= 1) {
      // Away from separator positions, a trailing non-digit is deleted.
      if (s.charAt(s.length() - 1) < '0' || s.charAt(s.length() - 1) > '9') {
        s.delete(s.length() - 1, s.length());
      }
    }
  }
}
