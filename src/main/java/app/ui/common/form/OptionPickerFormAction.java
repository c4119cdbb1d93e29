package app.ui.common.form;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listener.CancelListener;
import app.listener.ItemSelectListener;
import app.ui.fragment.dialog.SelectorDialog;

import co.ralnotra.th.view.form.GeneralFormItem;

import com.mobile.app.mcdelivery.R;

import java.util.ArrayList;

/**
 * Shows a selector dialog of options when onCancel fires, and records the chosen index in the
 * item's state.
 */
public class OptionPickerFormAction implements CancelListener {
    public final GeneralFormItem item;
    public final FragmentActivity host;
    public final ArrayList options;

    public OptionPickerFormAction(GeneralFormItem item, FragmentActivity host_, ArrayList options_) {
        this.item = item;
        this.host = host_;
        this.options = options_;
    }

    @Override
    public void onCancel() {
        FragmentManager manager = host.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        SelectorDialog dialog = new SelectorDialog();
        host.getString(R.string.signup_title);
        dialog.items = options;
        // Preselects the current choice, so item.state must be a valid index into options.
        dialog.selectedIndex = item.state;
        dialog.listener = new ItemSelectListener<Integer>() {
            @Override
            public void onItemSelected(Integer value) {
                // The chosen index is used directly, so options must hold Strings; the text is set
                // before the stored index.
                item.setFieldValue((String) options.get(value));
                item.state = value;
            }
        };
        dialog.show(transaction, "dialog");
    }
}
