/*
 * Has one method, so callers can pass a lambda to run after the save.
 */
package app.listener;

/**
 * Called after an address has been saved on the server.
 */
public interface AddressSavedListener {
    void onAddressSaved();
}
