package app.ui.common.form;

import android.view.View;

import co.ralnotra.th.view.form.GeneralFormItem;

public class FormItemClickListener implements View.OnClickListener {
    public final GeneralFormItem item;

    public FormItemClickListener(GeneralFormItem item_) {
        this.item = item_;
    }

    @Override
    public void onClick(View view) {
        // Passes the click to the item's edit listener via onCancel; with none set, nothing
        // happens.
        if (null != item.editTextListener) item.editTextListener.onCancel();
    }
}
