/*
 * Shows a list of ingredient groups in a dialog, keeps a running total price under it, and hands
 * the list back when Done is pressed. The caller sets title, ingredients and callback before
 * setupViews runs. setupViews gives the same list object to an IngredientAdapter, so quantities
 * the adapter changes are what the total and the callback see. The total is recomputed each time
 * the adapter reports a selection.
 */
package co.ralnotra.th.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.data.ShopUtils;
import app.ui.adapter.IngredientAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseDialog;

import java.util.List;

public class IngredientDialog extends BaseDialog {

    @BindView(R.id.rv_ingredient)
    public RecyclerView rvIngredient;

    @BindView(R.id.tv_total_cost)
    public CustomTextView tvTotalCost;

    @BindView(R.id.btn_done)
    public GeneralButton btnDone;

    @BindView(R.id.tv_title)
    public CustomTextView tvTitle;

    public Context context;
    /**
     * Inserted into a formatted string resource as the title; when null or empty, the layout's own
     * title text is left in place.
     */
    public String title;

    public List<ProductList.GroupsItem> ingredients;

    public ItemSelectListener<List<ProductList.GroupsItem>> callback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_food_details;
    }

    @Override
    public void setupViews() {
        context = getContext();

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(String.format(getString(R.string.food_details_customization_dialog_title), title));
        }

        IngredientAdapter adapter = new IngredientAdapter(context);
        rvIngredient.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvIngredient.setNestedScrollingEnabled(false);
        adapter.items = ingredients;
        // The list passed in is not read; the total is summed over the dialog's own ingredients
        // list. For example, a price of 35 with quantity 2 plus a price of 10 with quantity 1
        // gives 80, which ShopUtils then formats.
        adapter.ingredientsListener = new ItemSelectListener<List<ProductList.GroupsItem>>() {
            @Override
            public void onItemSelected(List<ProductList.GroupsItem> data) {
                double totalCost = 0;
                for (ProductList.GroupsItem groupsItem:ingredients){
                    totalCost += (groupsItem.getPrice() * groupsItem.getQuantity());
                }
                tvTotalCost.setText(ShopUtils.formatNumber(totalCost));
            }
        };
        rvIngredient.setAdapter(adapter);

    }

    @OnClick
    public void onViewClicked() {
        // While no callback is set, a tap does nothing, not even dismissal; otherwise the dialog
        // closes before the caller receives the list.
        if (callback != null) {
            dismiss();
            callback.onItemSelected(ingredients);
        }
    }

}
