/*
 * Single-method callback: implementers run onAction, which takes no arguments and returns nothing.
 */
package app.listener;

public interface ActionListener {
    void onAction();
}
