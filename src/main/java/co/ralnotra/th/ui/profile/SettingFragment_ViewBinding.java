/*
 * Binds the four settings-screen views to their SettingFragment fields by ID, failing with the
 * field name if one is missing or of another type. Each view also gets a debouncing click listener
 * that forwards the clicked view to onViewClicked.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

public class SettingFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    // One local is reused for each entry, so the found view can be both cast into the field and
    // given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.tv_language, "field 'tvLanguage'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    // The switch gets a click listener too, but onViewClicked has no case for its ID, so it is
    // ignored there; state changes are handled by the checked-change listener set in
    // SettingFragment.
    view = Utils.findRequiredView(source, R.id.switch_notification, "field 'switchNotification' and method 'onViewClicked'");
    target.switchNotification = Utils.castView(view, R.id.switch_notification, "field 'switchNotification'", SwitchButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passcode_lock, "field 'tvPasscodeLock' and method 'onViewClicked'");
    target.tvPasscodeLock = Utils.castView(view, R.id.tv_passcode_lock, "field 'tvPasscodeLock'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
  }
}
