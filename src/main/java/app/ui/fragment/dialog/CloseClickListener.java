/*
 * Handles the left button of the message dialog: it runs the optional left callback, then closes
 * the dialog.
 */
package app.ui.fragment.dialog;

import android.view.View;

public class CloseClickListener implements android.view.View.OnClickListener {

    public final MessageDialog dialog;

    public CloseClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.leftListener != null) {
            // The callback runs before the dismiss, so it still sees the dialog as open.
            this.dialog.leftListener.onRetry();
        }
        this.dialog.getDialog().dismiss();
    }
}
