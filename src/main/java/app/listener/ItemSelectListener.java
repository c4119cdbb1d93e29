package app.listener;

/**
 * Generic callback that receives one chosen item of type T through onItemSelected.
 */
public interface ItemSelectListener<T> {
    void onItemSelected(T item);
}
