/*
 * A mutable row holder with public fields and no logic; every flag starts false except enabled,
 * which starts true.
 */
package app.util;

/**
 * One row of a meal's item list: a product, an option or a label row (isLabel). price is the text
 * shown, not a number.
 */
public class CartItem {

    public String id;
    public int type;
    public String title;
    public String image;
    public String details;
    public String price;
    public int quantity;
    public boolean customizable;
    public boolean selectable;
    public boolean enabled = true;
    public boolean isEmpty;
    public boolean isLabel;
}
