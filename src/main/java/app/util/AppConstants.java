/*
 * Holds a default code of zero and a mutable, app-wide log level.
 */
package app.util;

import java.util.ArrayList;

public class AppConstants {
  public static final int DEFAULT_CODE = 0;
  public static int logLevel;

  static {
    new ArrayList<>();
  }
}
