/*
 * Scrolls the login form's scroll view to the bottom when run, and does nothing once the fragment
 * has no activity.
 */
package app.member.callbacks;

import android.widget.ScrollView;

import co.ralnotra.th.ui.member.LoginFragment;

public class LoginScrollRunnable implements Runnable {
    public final LoginFragment fragment;

    public LoginScrollRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getActivity returns null for a detached fragment, and the scroll is then skipped.
        if (this.fragment.getActivity() == null) return;
        this.fragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
