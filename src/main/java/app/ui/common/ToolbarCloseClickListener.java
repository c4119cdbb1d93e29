package app.ui.common;

import android.view.View;

import co.ralnotra.th.view.AppToolbar;

public class ToolbarCloseClickListener implements View.OnClickListener {
    public final AppToolbar toolbar;

    public ToolbarCloseClickListener(AppToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        // Forwards to the right title listener; a click with none set is ignored.
        if (null != toolbar.rightTitleListener) toolbar.rightTitleListener.onClose();
    }
}
