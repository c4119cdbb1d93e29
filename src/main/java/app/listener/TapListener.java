package app.listener;

/**
 * Single-method callback: implementers run onTap, which takes no arguments and returns nothing.
 */
public interface TapListener {
    void onTap();
}
