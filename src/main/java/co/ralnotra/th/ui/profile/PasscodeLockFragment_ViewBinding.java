/*
 * Assigns PasscodeLockFragment's switch and change-passcode text from the layout and routes clicks
 * on that text to onViewClicked. Lookups through Utils.findRequiredView throw when an id is
 * missing, and the click goes through DebouncingOnClickListener, so taps in quick succession open
 * one passcode screen.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

public class PasscodeLockFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  /**
   * target is final because the anonymous click listener captures it.
   */
  public PasscodeLockFragment_ViewBinding(final PasscodeLockFragment target, View source) {
    target.switchTouchId = Utils.castView(Utils.findRequiredView(source, R.id.switch_touch_id, "field 'switchTouchId'"), R.id.switch_touch_id, "field 'switchTouchId'", SwitchButton.class);
    View view = Utils.findRequiredView(source, R.id.tv_change_passcode, "field 'tvChangePasscode' and method 'onViewClicked'");
    target.tvChangePasscode = Utils.castView(view, R.id.tv_change_passcode, "field 'tvChangePasscode'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }
}
