/*
 * Handles the right button of the message dialog: it runs the optional right callback, then closes
 * the dialog.
 */
package app.ui.fragment.dialog;

import android.view.View;

public class OkClickListener implements android.view.View.OnClickListener {

    public final MessageDialog dialog;

    public OkClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.rightListener != null) {
            // The callback runs before the dismiss, so it still sees the dialog as open.
            this.dialog.rightListener.onRetry();
        }
        this.dialog.getDialog().dismiss();
    }
}
