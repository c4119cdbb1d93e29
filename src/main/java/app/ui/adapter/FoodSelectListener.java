/*
 * Checkbox handler that makes the food list single-choice. It clears the chosen flag on every food
 * in the owner's list, reports the clicked food, then flips that food's flag and redraws all rows.
 */
package app.ui.adapter;

import java.util.List;
import android.view.View;

import co.ralnotra.th.item.Food;

public class FoodSelectListener implements View.OnClickListener {
    public final Food food;
    public final FoodAdapter owner;

    public FoodSelectListener(FoodAdapter owner, Food food) {
        this.owner = owner;
        this.food = food;
    }

    @Override
    public void onClick(final View v) {
        // The unchecked cast assumes owner.items holds only Food objects.
        for(Food foodItem : (List<Food>) owner.items)
            foodItem.setChosen(false);

        // The listener runs while the foods in the list are all unchosen, before the clicked
        // food's flag is flipped.
        if(owner.foodListener != null)
            owner.foodListener.onItemSelected(food);

        // If this food is in the list, the loop has already cleared it, so the flip leaves it
        // chosen.
        food.setChosen(!food.isChosen());
        owner.notifyDataSetChanged();
    }
}
