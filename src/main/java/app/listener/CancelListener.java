/*
 * Single-method callback: implementers run onCancel, which takes no arguments and returns nothing.
 */
package app.listener;

public interface CancelListener {
    void onCancel();
}
