/*
 * Scrolls ResetPasswordFragment's scroll view to its bottom when run, and does nothing if the
 * fragment no longer has an activity.
 */
package app.member.callbacks;

import android.view.View;

import co.ralnotra.th.ui.member.ResetPasswordFragment;

public class ResetPasswordScrollRunnable implements Runnable {

    public final ResetPasswordFragment fragment;

    public ResetPasswordScrollRunnable(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        if (fragment.getActivity() == null) return;

        fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
