/*
 * Scrolls SignUpFragment's scroll view to its bottom when run, and returns early if the fragment
 * has no activity.
 */
package app.member.callbacks;

import android.view.View;

import co.ralnotra.th.ui.member.SignUpFragment;

public class SignUpScrollRunnable implements Runnable {

    public final SignUpFragment fragment;

    public SignUpScrollRunnable(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        if (fragment.getActivity() == null) return;

        fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
