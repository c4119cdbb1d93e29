/*
 * close() finishes the activity passed to the constructor; the listener holds that reference for
 * as long as it lives.
 */
package co.ralnotra.th.activity;

import android.app.Activity;

import app.listener.BackPressListener;

/**
 * Closes the given activity.
 */
public class CloseListener implements BackPressListener {

    public final Activity activity;

    public CloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void close() {
        activity.finish();
    }
}
