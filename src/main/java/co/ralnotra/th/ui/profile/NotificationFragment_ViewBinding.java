/*
 * Finds the toolbar and notification RecyclerView of NotificationFragment by id and assigns them
 * after casting each to its field type. It throws if either is missing or has another type. No
 * click listeners are attached; item taps are handled by the adapter the fragment builds.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvNotification = Utils.castView(Utils.findRequiredView(source, R.id.rv_notification, "field 'rvNotification'"), R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
