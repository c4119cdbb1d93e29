/*
 * One method only, so any screen object or lambda can receive these taps.
 */
package app.base.core.listener;

/**
 * Called with the view id of the delivery setting option that was tapped.
 */
public interface DeliverySettingListener {
    void onOptionSelected(int viewId);
}
