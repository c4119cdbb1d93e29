/*
 * Click handler for the message dialog's top button; it closes the dialog and notifies no
 * listener.
 */
package app.ui.fragment.dialog;

import android.view.View;


public class TopButtonClickListener implements android.view.View.OnClickListener {

    public final MessageDialog dialog;

    public TopButtonClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.getDialog().dismiss();
    }
}
