/*
 * Dimmed, centred dialog that lists string options in a vertical RecyclerView. Callers set items,
 * the optional selectedIndex and the optional listener before showing it. onCreateView hands these
 * to an OptionListAdapter, together with a SelectorItemListener. When the user taps a row, that
 * listener updates the highlight, reports the index and closes the dialog.
 */
package app.ui.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import app.listener.ItemSelectListener;
import app.ui.adapter.OptionListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialog extends DialogFragment {


    /**
     * Row to highlight when the list opens; -1 is the default when the caller sets none.
     */
    public int selectedIndex;
    /**
     * Options shown in order; the adapter receives this same list object, so it must be filled
     * before the dialog creates its view.
     */
    public List<String> items;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Optional; it receives the tapped row's index.
     */
    public ItemSelectListener<Integer> listener;
    public int screenWidth;

    public SelectorDialog() {
        getClass().getSimpleName();
        this.selectedIndex = -1;
        this.items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams winParams = getDialog().getWindow().getAttributes();
        winParams.dimAmount = 0.7f;
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(winParams);
        getDialog().getWindow().setLayout(-1, -1);
        getDialog().getWindow().addFlags(2);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(1);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        this.screenWidth = width;
        View root = inflator.inflate(R.layout.dialog_list_selector, null);
        this.rootView = root.findViewById(R.id.rl_bg);
        this.recyclerView = root.findViewById(R.id.rv_list);
        CustomTextView titleView = root.findViewById(R.id.tv_title);
        // The list panel is widened to the full display width.
        this.rootView.getLayoutParams().width = this.screenWidth;
        // Fixed size lets the RecyclerView skip relayout when the adapter's contents change.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        OptionListAdapter mAdapter = new OptionListAdapter(getActivity());
        mAdapter.selectedIndex = this.selectedIndex;
        mAdapter.notifyDataSetChanged();
        // The adapter shares this dialog's list rather than a copy, so later changes to items also
        // show up in the adapter.
        mAdapter.items = this.items;
        // Tap handling goes through SelectorItemListener, which needs both the dialog and this
        // adapter.
        mAdapter.optionListener = new SelectorItemListener(this, mAdapter);
        this.recyclerView.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
