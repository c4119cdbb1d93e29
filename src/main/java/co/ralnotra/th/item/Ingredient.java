/*
 * Holds one ingredient option: image URL, name, cost, type and a current count. Every field is
 * fixed at construction except the count.
 */
package co.ralnotra.th.item;

public class Ingredient {
    private String imageUrl;
    private String name;
    private int cost;
    private int currentNumber;
    private String type;

    public Ingredient(String imageUrl, String name, int cost, int currentNumber, String type) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.cost = cost;
        this.currentNumber = currentNumber;
        this.type = type;
    }

    public int getCost() {
        return cost;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * The only mutable field; every holder of the same instance sees the new count, since it is
     * changed in place.
     */
    public void setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
    }

}
