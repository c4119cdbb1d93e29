package app.ui;

import android.view.View;

import java.util.Objects;

/**
 * Closes the owning dialog whenever the view this listener is attached to is clicked.
 */
public class DismissClickListener implements View.OnClickListener {

    public final BaseDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        BaseDialog dialogRef = this.dialog;
        int flag = BaseDialog.DEFAULT_FLAG;
        Objects.requireNonNull(dialogRef);
    }

    public DismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }
}
