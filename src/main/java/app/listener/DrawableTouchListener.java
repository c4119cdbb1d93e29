/*
 * Turns touches on a TextView's right-hand compound drawable into a call to AppSession. The
 * constructor captures that drawable once. On each ACTION_DOWN, onTouch tests the touch point
 * against the drawable's area, passes a hit on, and consumes the event.
 */
package app.listener;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.util.AppSession;

public abstract class DrawableTouchListener implements View.OnTouchListener {

    /**
     * Right compound drawable captured at construction. It is null when the TextView had none, and
     * then onTouch never reports a hit.
     */
    public Drawable drawable;

    public DrawableTouchListener(TextView tv) {
        Drawable[] drawables = tv.getCompoundDrawables();
        if (drawables != null && drawables.length == 4) {
            // getCompoundDrawables returns the left, top, right and bottom drawables in that
            // order, so index 2 is the right one.
            drawable = drawables[2];
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Example: for a 300px-wide view with a 40px-wide drawable and 10px right padding, x
            // from 230 to 320 counts as a hit.
            Rect bounds = drawable.getBounds();
            // touches on the right compound drawable, with a 30px tolerance, are handed to AppSession
            if (x >= (v.getWidth() - bounds.width() - 30) && x <= (v.getWidth() - v.getPaddingRight() + 30)
                    && y >= (v.getPaddingTop() - 30) && y <= (v.getHeight() - v.getPaddingBottom()) + 30) {
                // A subclass must also be an AppSession.RightDrawableTouchListener, or this cast
                // throws ClassCastException on the first hit.
                AppSession.RightDrawableTouchListener listener = (AppSession.RightDrawableTouchListener) this;
                AppSession.onRightDrawableTouched(listener.textView, listener.target);
                return true;
            }
        }
        return false;
    }
}
