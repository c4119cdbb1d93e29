// b.g.a.g_2: the helper that R8 made when it turned the app's small enums into ints
// (1..n, 0 = null); no library holds it. a = ordinal(), b = the bottom tab's name, d = the order
// mode's name.
package b.g.a;

public class g_2 {
    /**
     * Shifts a 1-based code down by one; 0 throws NullPointerException rather than returning -1.
     */
    public static int a(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static String b(int tab) {
        // Code 1 gives Home and 5 gives More; a code above 5 throws
        // ArrayIndexOutOfBoundsException.
        return new String[] {"Home", "Privileges", "Stores", "Profile", "More"}[a(tab)];
    }

    public static String d(int orderMode) {
        // Same lookup for codes 1 to 3; 2 gives RECENT_ORDER.
        return new String[] {"CART", "RECENT_ORDER", "ORDER_HISTORY"}[a(orderMode)];
    }
}
