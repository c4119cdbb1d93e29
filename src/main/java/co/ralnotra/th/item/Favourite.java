/*
 * Holds a favourited product as a title, an image and two alternative product ids. Also resolves a
 * list of favourites against the shared catalogue in ShopUtils.productList, keeping each matched
 * catalogue item once, at the place of its last matching favourite.
 */
package co.ralnotra.th.item;

import android.text.TextUtils;

import app.data.ShopUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Favourite {
    private String title;
    private String featured_image;
    private String mc_delivery_product_id;
    private String mc_delivery_promotion_product_id;

    public Favourite() {
    }

    /**
     * Leaves both product ids null, so a favourite built this way matches nothing in
     * getFavouriteItems until an id setter is called.
     */
    public Favourite(String title, String featured_image) {
        this.title = title;
        this.featured_image = featured_image;
    }

    /**
     * Scans every category of ShopUtils.productList for each favourite, so that list must be
     * loaded first; an empty favouriteList gives an empty result. A match first removes any
     * earlier copy of the same id and then appends, so favourites A, B, A give [A], then [A, B],
     * then [B, A].
     */
    public static List<ProductList.ProductCategoryItem> getFavouriteItems(List<Favourite> favouriteList) {
        List<ProductList.ProductCategoryItem> favouriteItems = new ArrayList<>();
        ProductList productList = ShopUtils.productList;
        for (Favourite favourite : favouriteList) {
            for (String key : productList.getProducts().keySet()) {
                for (ProductList.ProductCategoryItem product : productList.getProducts().get(key)) {
                    // Uses the delivery product id when it is non-empty, else the promotion id; a
                    // null id never matches because equals(null) is false.
                    String idToFind = !TextUtils.isEmpty(favourite.getMcDeliveryProductId()) ? favourite.getMcDeliveryProductId() : favourite.getMc_delivery_promotion_product_id();
                    if (product.get_id().equals(idToFind)) {
                        // Drop an earlier entry of the same product so it is listed only once
                        Iterator<ProductList.ProductCategoryItem> iterator = favouriteItems.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().get_id().equals(product.get_id())) {
                                iterator.remove();
                            }
                        }
                        favouriteItems.add(product);
                    }
                }
            }
        }
        return favouriteItems;
    }

    public String getFeaturedImage() {
        return featured_image;
    }

    public String getMcDeliveryProductId() {
        return mc_delivery_product_id;
    }

    public String getMc_delivery_promotion_product_id() {
        return mc_delivery_promotion_product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setFeaturedImage(String featured_image) {
        this.featured_image = featured_image;
    }

    public void setMcDeliveryProductId(String mc_delivery_product_id) {
        this.mc_delivery_product_id = mc_delivery_product_id;
    }

    public void setMc_delivery_promotion_product_id(String mc_delivery_promotion_product_id) {
        this.mc_delivery_promotion_product_id = mc_delivery_promotion_product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
