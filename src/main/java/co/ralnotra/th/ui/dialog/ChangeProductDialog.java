/*
 * Lets the user pick one group for a product option and shows the extra cost of that choice, then
 * returns the picked group to the callback when done is tapped. initView starts from the group
 * already flagged as selected and gives the list to a CheckableFoodAdapter along with the option
 * and category. Two listeners update tvTotalCost: one with the price the adapter reports, one with
 * a surcharge worked out from the category. groups, productOption, category and callback must be
 * set before the view is initialised.
 */
package co.ralnotra.th.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.item.Food;
import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.CheckableFoodAdapter;
import app.ui.BaseDialog;
import app.listener.ItemSelectListener;
import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeProductDialog extends BaseDialog {

    /**
     * Must be non-null before initView, because the preselection loop iterates it directly.
     */
    public List<ProductList.GroupsItem> groups;
    /**
     * Starts as the last group whose isSelected is true, and is then replaced by each selection
     * the adapter reports. It stays null if no group is flagged and none is tapped.
     */
    public ProductList.GroupsItem selectedGroup;
    public String title;
    /**
     * Read for categories 2 and 5, so it must be non-null for them.
     */
    public ProductList.ProductCategoryItem.ProductOption productOption;
    public int category;
    public ItemSelectListener<ProductList.GroupsItem> callback;
    public Context context;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rv_food)
    public RecyclerView rvFood;
    @BindView(R.id.btn_done)
    public GeneralButton btnDone;
    @BindView(R.id.tv_total_cost)
    public TextView tvTotalCost;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_food_customize;
    }

    @Override
    public void initView() {

        context = getContext();

        // If title is empty or null, the title text from the layout is left as it is.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);

        List<Food> foods = new ArrayList<>();

        Food food = new Food("https://images.example/fries.jpeg", "Fries ( M )", "- Salt ( Extra )", 0);
        food.setChosen(true);
        foods.add(food);

        foods.add(new Food("https://images.example/fries.jpeg", "Fries ( L )", "", 40));
        foods.add(new Food("https://cdn.example/product-corn.png", "Fresh Corn Cup", "", 0));

        CheckableFoodAdapter checkableFoodAdapter = new CheckableFoodAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvFood.setLayoutManager(linearLayoutManager);
        rvFood.setNestedScrollingEnabled(false);

        // If several groups are flagged, the last one wins, because the loop never breaks.
        for (ProductList.GroupsItem item : groups) {
            if (item.isSelected()) {
                selectedGroup = item;
            }
        }

        checkableFoodAdapter.items = groups;
        checkableFoodAdapter.product = productOption;
        checkableFoodAdapter.type = category;
        // Shows whatever price the adapter computes, formatted by ShopUtils.formatNumber.
        checkableFoodAdapter.priceListener = new CheckableFoodAdapter.PriceChangeListener() {
            @Override
            public void onPriceChanged(double selectedPrice) {
                tvTotalCost.setText(ShopUtils.formatNumber(selectedPrice));
            }
        };
        checkableFoodAdapter.selectListener = new ItemSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                ProductList.GroupsItem group = (ProductList.GroupsItem)item;
                selectedGroup = group;
                // Only beverage (2) and toy (5) categories show an extra charge
                switch (category) {
                    case 2:
                        // Only a price above the set price adds a charge. For example, a group
                        // price of 25 against a set beverage price of 15 shows 10. A price of 15
                        // or less breaks out of the switch, and the total is set to "0".
                        if (group.getPrice() > productOption.getSet_beverage_price()) {
                            tvTotalCost.setText(ShopUtils.formatNumber(group.getPrice() - productOption.getSet_beverage_price()));
                            return;
                        }
                        break;
                    case 5:
                        if (group.getPrice() > productOption.getSet_toy_price()) {
                            tvTotalCost.setText(ShopUtils.formatNumber(group.getPrice() - productOption.getSet_toy_price()));
                            return;
                        }
                        break;
                    // Any other category keeps the selection but leaves the total text as it was.
                    default:
                        return;
                }
                tvTotalCost.setText("0");
            }
        };
        rvFood.setAdapter(checkableFoodAdapter);
    }

    /**
     * Bound only to the done button. Without a callback the dialog stays open. With one, the
     * callback may receive null if no group was ever selected.
     */
    @OnClick
    public void onViewClicked() {
        if (null != callback) {
            dismiss();
            callback.onItemSelected(selectedGroup);
        }
    }
}
