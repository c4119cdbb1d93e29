package app.ui.common;

import android.view.View;

import co.ralnotra.th.view.AppToolbar;

public class ToolbarNavigationListener implements View.OnClickListener {
    public final AppToolbar toolbar;

    public ToolbarNavigationListener(AppToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no left icon listener is set, so the click is dropped.
        if (null != toolbar.leftIconListener) toolbar.leftIconListener.onClose();
    }
}
