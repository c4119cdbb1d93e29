/*
 * Hides the given activity's soft keyboard on any touch of the view it is attached to.
 */
package app.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public class HideKeyboardTouchListener implements View.OnTouchListener {

  public final Activity activity;
  public HideKeyboardTouchListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    KeyboardUtils.hideSoftInput(activity);
    // Returning false leaves the touch unconsumed, so the view still handles it.
    return false;
  }
}
