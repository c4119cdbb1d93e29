/*
 * One static flag for the whole process, false until some code sets it.
 */
package app.network.callback;

public class TokenRefreshState {
    public static boolean tokenRefreshing = false;
}
