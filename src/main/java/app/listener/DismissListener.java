/*
 * Single-method callback: implementers run onDismiss, which takes no arguments and returns
 * nothing.
 */
package app.listener;

public interface DismissListener {
    void onDismiss();
}
