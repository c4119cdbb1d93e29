/*
 * Two scale ratios, both 2/3; the double cast avoids integer division to zero.
 */
package app.util;

public class DensityUtils {

  public static double ratioSmall = (double) 100 / 150;
  public static double ratioLarge = (double) 400 / 600;
}
