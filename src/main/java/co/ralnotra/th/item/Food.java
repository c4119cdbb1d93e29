/*
 * Image, name, description and price are fixed by the constructor; chosen and disabled start false
 * and change only through their setters. price is an int, so it carries no fraction.
 */
package co.ralnotra.th.item;

/**
 * A food choice in the change-product and burger dialogs.
 */
public class Food {

    private String image;
    private String name;
    private String description;
    private int price;
    private boolean chosen;
    private boolean disabled;

    public Food(String image, String name, String description, int price) {
        this.image = image;
        this.name = name;
        this.description = description;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public boolean isChosen() {
        return chosen;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
