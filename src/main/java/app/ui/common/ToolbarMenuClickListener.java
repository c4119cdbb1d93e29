package app.ui.common;

import android.view.View;

import co.ralnotra.th.view.AppToolbar;

public class ToolbarMenuClickListener implements View.OnClickListener {
    public final AppToolbar toolbar;

    public ToolbarMenuClickListener(AppToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the right icon listener; with none set it is ignored.
        if (null != toolbar.rightIconListener) toolbar.rightIconListener.onClose();
    }
}
