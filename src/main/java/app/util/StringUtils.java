/*
 * Stateless static helpers; every call returns a new object, and a null argument to the builders
 * or to concat appears as the text null.
 */
package app.util;

import android.os.Bundle;

/**
 * Small string and bundle builders shared by the screens.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The width of one of columns items across totalWidth, less paddingCount paddings.
     */
    public static int itemWidth(int padding, int paddingCount, int totalWidth, int columns) {
        // Example: totalWidth 1080, padding 20, paddingCount 4 and columns 3 give (1080 - 80) / 3
        // = 333, with the remainder dropped; columns 0 throws ArithmeticException.
        return (totalWidth - padding * paddingCount) / columns;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
