/*
 * Describes one food's customization for display. It holds either a Food object or only a food
 * name, plus its detail lines and whether it is the main food. The third constructor builds a
 * placeholder that carries only the main-food and empty flags, leaving food, name and details
 * null.
 */
package co.ralnotra.th.item;

import java.util.List;

public class Customization {

    private Food food;
    private String foodName;
    private List<CustomizationDetail> customizationDetails;

    private boolean isMainFood;
    /**
     * Only the flag constructor or setEmpty sets this. The other two constructors leave it false.
     */
    private boolean isEmpty;

    public Customization(Food food, List<CustomizationDetail> customizationDetails, boolean isMainFood){
        this.food = food;
        this.customizationDetails = customizationDetails;
        this.isMainFood = isMainFood;
    }

    public Customization(String foodName, List<CustomizationDetail> customizationDetails, boolean isMainFood){
        this.foodName = foodName;
        this.customizationDetails = customizationDetails;
        this.isMainFood = isMainFood;
    }

    /**
     * Placeholder form: callers reading food, foodName or details must expect null here.
     */
    public Customization(boolean isMainFood, boolean isEmpty){
        this.isMainFood = isMainFood;
        this.isEmpty = isEmpty;
    }

    public List<CustomizationDetail> getCustomizationDetails() {
        return customizationDetails;
    }

    public Food getFood() {
        return food;
    }

    public String getFoodName() {
        return foodName;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isMainFood() {
        return isMainFood;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setFood(Food food) {
        this.food = food;
    }

    /**
     * One detail line holding a food name and its quantity, both fixed at construction.
     */
    public static class CustomizationDetail{

        private String foodName;
        private int quantity;

        public CustomizationDetail(String foodName, int quantity){
            this.foodName = foodName;
            this.quantity = quantity;
        }

        public String getFoodName() {
            return foodName;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
