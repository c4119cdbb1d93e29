/*
 * Resolves a printable simple name for a class, walking out through enclosing classes while the
 * name is empty; a null class gives an empty string.
 */
package app.bridge;

import android.text.TextUtils;

public final class ClassNames {
    // anonymous classes have no simple name, so their enclosing class is used
    public static String simpleNameOf(Class<?> cls) {
        if (cls == null) {
            return "";
        } else if (!TextUtils.isEmpty(cls.getSimpleName())) {
            return cls.getSimpleName();
        } else {
            // Example: an anonymous Runnable inside BasePayResultActivity resolves to
            // BasePayResultActivity.
            return simpleNameOf(cls.getEnclosingClass());
        }
    }
}
