/*
 * Subclasses give only a layout id and override whichever setup hook they use; onCreateView always
 * inflates, binds, styles the dialog and runs the hooks in that order.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.data.ShopUtils;

/**
 * Base dialog that inflates getLayoutId(), binds views with ButterKnife, gives the window the
 * shared dialog style and then calls the view setup. The dialogs name that setup initViews,
 * initView or setupViews, so all three are called and each dialog fills in its own.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Read (and not used further) by DismissClickListener.
     */
    public static int DEFAULT_FLAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks so the annotated view fields they use are already filled.
        ButterKnife.bind(this, root);
        ShopUtils.styleDialog(getDialog());
        // All three hooks run every time, in this order; the defaults do nothing, so a dialog that
        // overrides two of them gets both.
        initViews();
        initView();
        setupViews();
        return root;
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initView() {
    }

    public void setupViews() {
    }
}
