/*
 * Single-method callback: implementers run onClose, which takes no arguments and returns nothing.
 */
package app.listener;

public interface CloseListener {
    void onClose();
}
