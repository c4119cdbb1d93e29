package app.listener;

/**
 * Single-method callback: implementers run onRefresh, which takes no arguments and returns
 * nothing.
 */
public interface RefreshListener {
    void onRefresh();
}
