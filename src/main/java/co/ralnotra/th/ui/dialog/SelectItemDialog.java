/*
 * Shows a dialog that lists group items in a vertical list, lets the user tap one and reports the
 * choice when Done is pressed. The caller must set title, groupItems, selectedItem,
 * preselectedItems, selectionListener and totalPrice before initViews runs, because initViews
 * reads them once. The adapter writes each tap into selectedItem, and the Done button hands that
 * value to selectionListener. Before the first draw, initViews changes the disabled and selected
 * flags on the caller's own GroupsItem objects, so those flags stay on the caller's list
 * afterwards.
 */
package co.ralnotra.th.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.GroupItemAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectItemDialog extends BaseDialog {

    @BindView(R.id.rv_burger)
    public RecyclerView rvBurger;
    @BindView(R.id.btn_done)
    public GeneralButton btnDone;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public String title;
    public List<ProductList.GroupsItem> groupItems = new ArrayList<>();
    public ProductList.GroupsItem selectedItem;
    public List<ProductList.GroupsItem> preselectedItems = new ArrayList<>();
    public ItemSelectListener<ProductList.GroupsItem> selectionListener;
    public double totalPrice;

    public Context context;
    public GroupItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_burger;
    }

    @Override
    public void initViews() {
        context = getContext();
        // A null or empty title shows as an empty TextView instead of keeping the layout's default
        // text.
        tvTitle.setText(!TextUtils.isEmpty(title) ? title : "");
        adapter = new GroupItemAdapter(context);
        // Each tap overwrites selectedItem. Done therefore reports the last item tapped, or the
        // item the caller passed in if nothing was tapped.
        adapter.itemListener = (ItemSelectListener<ProductList.GroupsItem>) selectedItem -> {
            this.selectedItem = selectedItem;
        };
        rvBurger.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvBurger.setNestedScrollingEnabled(false);
        // The adapter gets the same list object as groupItems. The flag changes made below are
        // seen by the adapter, which is why notifyDataSetChanged runs at the end.
        adapter.items = groupItems;
        adapter.extraCost = totalPrice;
        rvBurger.setAdapter(adapter);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener is free to
                // open another dialog or screen.
                SelectItemDialog.this.dismiss();
                if (selectionListener != null) {
                    selectionListener.onItemSelected(selectedItem);
                }
            }
        });

        // Items whose id matches a preselected item are disabled, so the user cannot pick them.
        // Every pair is compared, so the cost grows with preselected count times list size.
        if (preselectedItems.size() > 0) {
            for (ProductList.GroupsItem preselectedItem : preselectedItems) {
                for (ProductList.GroupsItem item : groupItems) {
                    if (preselectedItem.get_id().equals(item.get_id())) {
                        item.setDisabled(true);
                    }
                }
            }
        } else {
            // With no preselected items, the item whose id matches selectedItem is enabled and
            // marked selected. selectedItem must already be set on this path, because its id is
            // read here.
            for (ProductList.GroupsItem item : groupItems) {
                if (item.get_id().equals(selectedItem.get_id())) {
                    item.setDisabled(false);
                    item.setSelected(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
