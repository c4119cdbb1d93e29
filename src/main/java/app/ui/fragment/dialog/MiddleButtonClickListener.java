package app.ui.fragment.dialog;

import android.view.View;

import java.util.Objects;

public class MiddleButtonClickListener implements android.view.View.OnClickListener {

    public final MessageDialog dialog;

    public MiddleButtonClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        MessageDialog messageDialog = this.dialog;
        int defaultFlag = MessageDialog.DEFAULT_FLAG;
        Objects.requireNonNull(messageDialog);
        // Dismisses without calling any retry callback. onDismiss still notifies dismissListener.
        this.dialog.getDialog().dismiss();
    }
}
