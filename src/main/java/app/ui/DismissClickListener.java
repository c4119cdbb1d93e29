/*
 * Click listener that dismisses the given dialog, so any view can serve as a close button.
 */
package app.ui;

import android.view.View;


public class DismissClickListener implements View.OnClickListener {

    public final BaseDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }
}
