/*
 * Toolbar close callback that forwards to the host activity's back handling, so tapping the icon
 * acts like pressing Back.
 */
package app.ui;

import app.listener.CloseListener;

public class BackPressedHandler implements CloseListener {

    public final BaseFragment fragment;

    public BackPressedHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        this.fragment.getActivity().onBackPressed();
    }
}
