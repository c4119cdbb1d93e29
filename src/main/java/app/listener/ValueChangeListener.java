package app.listener;

/**
 * Generic callback that receives a new value of type T through onValueChanged.
 */
public interface ValueChangeListener<T> {
    void onValueChanged(T item);
}
