/*
 * Callers should check status before using result, because a failed call hands over a null result.
 */
package app.network.callback;

/**
 * Receives a geocoding answer with its status ("OK", "ZERO_RESULTS", ...). A failed call gives a
 * null result and the failure as status.
 */
public interface ResultCallback {
    void onResult(Object result, String status);
}
