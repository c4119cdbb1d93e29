package app.listener;

/**
 * Single-method callback: implementers run onRetry, which takes no arguments and returns nothing.
 */
public interface RetryListener {
    void onRetry();
}
