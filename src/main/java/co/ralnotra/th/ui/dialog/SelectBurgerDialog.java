/*
 * Lets the user pick a burger from a list shown in a RecyclerView. The caller fills burgers and
 * chosenBurgers, and may set selectedFood, before setup. Burgers chosen elsewhere are disabled,
 * then the current selection is re-enabled and marked chosen, and finally the adapter is
 * refreshed. Taps reported by the adapter only update selectedFood, which stays on the dialog
 * after Done dismisses it.
 */
package co.ralnotra.th.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.ralnotra.th.item.Food;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import app.ui.adapter.FoodAdapter;
import app.listener.ItemSelectListener;
import app.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectBurgerDialog extends BaseDialog {


    public FoodAdapter adapter;

    @BindView(R.id.rv_burger)
    public RecyclerView rvBurger;

    @BindView(R.id.btn_done)
    public GeneralButton btnDone;

    public Context context;
    /**
     * The adapter receives this same list object, so the flags set on its items below show up in
     * the rows.
     */
    public List<Food> burgers = new ArrayList<>();
    public List<Food> chosenBurgers = new ArrayList<>();
    public Food selectedFood;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_burger;
    }

    @Override
    public void setupViews() {
        context = getContext();

        adapter = new FoodAdapter(context);
        adapter.foodListener = new ItemSelectListener<Food>() {
            @Override
            public void onItemSelected(Food food) {
                // Only records the tapped item; no flags change and the list is not refreshed
                // after setup.
                selectedFood = food;
            }
        };

        rvBurger.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvBurger.setNestedScrollingEnabled(false);
        adapter.items = burgers;
        rvBurger.setAdapter(adapter);

        // Done only dismisses the dialog and reports nothing itself.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Burgers already chosen elsewhere cannot be picked again
        if (chosenBurgers.size() > 0) {
            for (Food chosenBurger:chosenBurgers) {
                for (Food burger : burgers) {
                    // Items are matched by reference, not equals, so chosenBurgers must hold the
                    // very objects in burgers. A burger is disabled only if it appears in both
                    // lists and is flagged chosen.
                    if(chosenBurger == burger) {
                        if (chosenBurger.isChosen()) {
                            burger.setDisabled(true);
                        }
                    }
                }
            }
        }

        // Runs after the disabling pass, so the current selection stays enabled and chosen even if
        // it is also in chosenBurgers. When selectedFood is null, nothing matches.
        for (Food food : burgers){
            if (food == selectedFood){
                food.setDisabled(false);
                food.setChosen(true);
            }
        }

        // A single full refresh covers every flag change made above.
        adapter.notifyDataSetChanged();

    }

}
