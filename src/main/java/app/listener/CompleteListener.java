/*
 * Single-method callback: implementers run onComplete, which takes no arguments and returns
 * nothing.
 */
package app.listener;

public interface CompleteListener {
    void onComplete();
}
