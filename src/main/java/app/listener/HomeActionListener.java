/*
 * A single method, so one listener can dispatch on the id of any action button.
 */
package app.listener;

/**
 * Called with the view id of the home action button that was tapped.
 */
public interface HomeActionListener {
    void onActionClick(int id);
}
