/*
 * One method, so any screen or lambda can serve as the close action.
 */
package app.listener;

/**
 * Called when a screen's close button should leave the screen.
 */
public interface BackPressListener {
    void close();
}
