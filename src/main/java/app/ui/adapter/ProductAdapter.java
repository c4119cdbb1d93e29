/*
 * Lays out product cards in a recycler grid, using one of six view types per item. getItemViewType
 * first calls ShopUtils.updateProductFlags on the item and then reads ShopUtils' static has*
 * flags. Those flags are shared state that only describe the item classified last, and any
 * discounted price takes priority over them. createItemView inflates a layout for each type.
 * bindItem derives the type again for its position, sizes and loads the image, then fills the
 * single and set price blocks for that type.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import java.util.Collections;
import java.util.List;

import app.data.ShopUtils;
import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtils;
import com.bumptech.glide.Glide;

/**
 * Product grid adapter. getItemViewType picks both the layout and the binding branch, so the two must
 * agree on the type constants.
 */
public class ProductAdapter extends BaseRecyclerAdapter {
    /**
     * Values run from 0 to 5. The three discount types and the promotion type share one layout,
     * special offer has its own, and OTHERS gets the not-available layout.
     */
    private static final int ITEM_VIEW_TYPE_SINGLE_WITH_OPTIONS_DISCOUNT = 0;
    private static final int ITEM_VIEW_TYPE_ONLY_SINGLE_DISCOUNT = 1;
    private static final int ITEM_VIEW_TYPE_ONLY_OPTIONS_DISCOUNT = 2;
    private static final int ITEM_VIEW_TYPE_SPECIAL_OFFER = 3;
    private static final int ITEM_PROMOTION_OPTIONS = 4;
    private static final int ITEM_VIEW_TYPE_OTHERS = 5;

    /**
     * Receives the tapped item through ProductItemClickListener, which calls it without a null
     * check.
     */
    public ItemSelectListener<ProductList.ProductCategoryItem> itemSelectListener;
    /**
     * Kept for Glide image loading and for string lookups during binding.
     */
    public Context context;

    public ProductAdapter(Context context, ItemSelectListener<ProductList.ProductCategoryItem> listener) {
        super(context, null);
        this.context = context;
        itemSelectListener = listener;
    }

    @Override
    public void bindItem(Object item, int position, BaseViewHolder viewHolder) {
        ProductList.ProductCategoryItem data = (ProductList.ProductCategoryItem) item;

        ProductList.ProductCategoryItem.ProductSingle productSingle = data.getProduct_single();
        List<ProductList.ProductCategoryItem.ProductOption> options = data.getProduct_options();

        // The type is recomputed here instead of being passed in, which also runs
        // ShopUtils.updateProductFlags again for this item.
        int viewType = getItemViewType(position);

        // True for every type except ITEM_VIEW_TYPE_OTHERS. Those not-available rows get no click
        // listener, title or image here.
        boolean viewTypeUsed = (viewType == ITEM_VIEW_TYPE_ONLY_SINGLE_DISCOUNT
                || viewType == ITEM_VIEW_TYPE_ONLY_OPTIONS_DISCOUNT
                || viewType == ITEM_VIEW_TYPE_SINGLE_WITH_OPTIONS_DISCOUNT
                || viewType == ITEM_PROMOTION_OPTIONS
                || viewType == ITEM_VIEW_TYPE_SPECIAL_OFFER);

        ImageView ivFood = (ImageView) viewHolder.findView(R.id.iv_food);
        TextView tvFood = (TextView) viewHolder.findView(R.id.tv_food);
        GeneralButton btnOrder = (GeneralButton) viewHolder.findView(R.id.btn_order);
        ImageView ivSpecialOffer = (ImageView) viewHolder.findView(R.id.iv_special_offer);
        LinearLayout llRoot = (LinearLayout) viewHolder.findView(R.id.root);

        // Reset on each bind because a recycled holder may still show the icon from its previous
        // item. bringToFront keeps the icon drawn above its siblings.
        ivSpecialOffer.setVisibility(View.INVISIBLE);
        ivSpecialOffer.bringToFront();

        if (viewTypeUsed) {
            llRoot.setEnabled(true);
            llRoot.setOnClickListener(new ProductItemClickListener(this, data));
            tvFood.setText(data.getTitle());

            int margin = ScreenUtils.dpToPx(15);
            // The width is half the screen less two margins. For example, a 1080px screen where
            // dpToPx(15) gives 45 yields 540 - 90 = 450px. The height scales that width by
            // DensityUtils.ratioLarge.
            int widthImage = (int) (ScreenUtils.screenWidth / 2 - (margin * 2));
            int heightImage = (int) (widthImage * DensityUtils.ratioLarge);

            ivFood.getLayoutParams().width = widthImage;
            ivFood.getLayoutParams().height = heightImage;
            Glide.with(context).load(data.getFeatured_image()).into(ivFood);

            if (viewType == ITEM_VIEW_TYPE_SINGLE_WITH_OPTIONS_DISCOUNT
                    || viewType == ITEM_VIEW_TYPE_ONLY_SINGLE_DISCOUNT
                    || viewType == ITEM_VIEW_TYPE_ONLY_OPTIONS_DISCOUNT
                    || viewType == ITEM_PROMOTION_OPTIONS) {
                LinearLayout llSingle = (LinearLayout) viewHolder.findView(R.id.ll_single);
                LinearLayout llSet = (LinearLayout) viewHolder.findView(R.id.ll_set);
                TextView tvSinglePriceTitle = (TextView) viewHolder.findView(R.id.tv_single_price_title);
                TextView tvSinglePrice = (TextView) viewHolder.findView(R.id.tv_single_price);
                TextView tvSetPrice = (TextView) viewHolder.findView(R.id.tv_set_price);

                // Both blocks are shown. This type reads product_single and the first option
                // without checks, so both must be present.
                if (viewType == ITEM_VIEW_TYPE_SINGLE_WITH_OPTIONS_DISCOUNT) {
                    llSingle.setVisibility(View.VISIBLE);
                    llSet.setVisibility(View.VISIBLE);

                    tvSinglePrice.setText(ShopUtils.formatBahtWithSymbol(data.getProduct_single().getPrice()));
                    tvSetPrice.setText(ShopUtils.formatBahtWithSymbol(data.getProduct_options().get(0).getSet_price()));

                    // The badge appears if any option, not only the first, has a set price
                    // different from its set original price.
                    for(ProductList.ProductCategoryItem.ProductOption option : options) {
                        if(option.getSet_price() != option.getSet_original_price()) {
                            ivSpecialOffer.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // INVISIBLE, unlike GONE, keeps the set block's space in the layout while
                    // hiding it.
                    llSingle.setVisibility(View.VISIBLE);
                    llSet.setVisibility(View.INVISIBLE);
                    // This card shows one price, so the single block's title becomes the generic
                    // order-price string.
                    tvSinglePriceTitle.setText(context.getString(R.string.mcdelivery_order_price));

                    if (viewType == ITEM_VIEW_TYPE_ONLY_SINGLE_DISCOUNT) {
                        tvSinglePrice.setText(ShopUtils.formatBahtWithSymbol(data.getProduct_single().getPrice()));
                    } else if (viewType == ITEM_VIEW_TYPE_ONLY_OPTIONS_DISCOUNT) {
                        List<ProductList.ProductCategoryItem.ProductOption> productOptions = data.getIs_happy_meal() ? data.getProduct_options() : data.getProduct_options();
                        // Shows the first option's set price. getProduct_options must be non-empty
                        // here, or get(0) throws.
                        tvSinglePrice.setText(ShopUtils.formatBahtWithSymbol(productOptions.get(0).getSet_price()));
                    } else { // ITEM_PROMOTION_OPTIONS
                        // Promotion cards take the set price stored on the item itself, not on its
                        // single or options.
                        tvSinglePrice.setText(ShopUtils.formatBahtWithSymbol(data.getSet_price()));
                    }

                }
            }

            if (viewType == ITEM_VIEW_TYPE_SPECIAL_OFFER) {
                LinearLayout llSet = (LinearLayout) viewHolder.findView(R.id.ll_set);
                LinearLayout llSingle = (LinearLayout) viewHolder.findView(R.id.ll_single);

                TextView tvSinglePriceTitle = (TextView) viewHolder.findView(R.id.tv_single_price_title);
                TextView tvSingleOriginal = (TextView) viewHolder.findView(R.id.tv_single_original);
                TextView tvSingleDiscount = (TextView) viewHolder.findView(R.id.tv_single_discount);

                TextView tvSetOriginal = (TextView) viewHolder.findView(R.id.tv_set_original);
                TextView tvSetDiscount = (TextView) viewHolder.findView(R.id.tv_set_discount);

                // ORing in STRIKE_THRU_TEXT_FLAG keeps the existing paint flags, so the original
                // prices are drawn struck through.
                tvSingleOriginal.setPaintFlags(tvSingleOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvSetOriginal.setPaintFlags(tvSetOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ivSpecialOffer.setVisibility(View.VISIBLE);

                // A null options list is treated as empty, so the size checks below cannot throw.
                if (options == null) options = Collections.emptyList();
                // With neither a single nor any option, both blocks keep whatever visibility the
                // layout or an earlier bind gave them.
                if (productSingle != null || options.size() > 0) {
                    llSingle.setVisibility(View.VISIBLE);
                    if (productSingle != null) {
                        tvSingleDiscount.setText(ShopUtils.formatBahtWithSymbol(productSingle.getPrice()));
                        // The struck original price appears only when it differs from the current
                        // price. Otherwise it is set to INVISIBLE, which keeps its space.
                        if (productSingle.getPrice() != productSingle.getOriginal_price()) {
                            tvSingleOriginal.setText(ShopUtils.formatBahtWithSymbol(productSingle.getOriginal_price()));
                            tvSingleOriginal.setVisibility(View.VISIBLE);
                        } else {
                            tvSingleOriginal.setVisibility(View.INVISIBLE);
                        }
                        // With no options the single price is the only price, so its title becomes
                        // the generic order-price string.
                        if (options.size() == 0) {
                            tvSinglePriceTitle.setText(context.getString(R.string.mcdelivery_order_price));
                        }
                    } else {
                        // No single but some options: the single block is removed entirely.
                        llSingle.setVisibility(View.GONE);
                    }

                    if (options.size() > 0) {
                        llSet.setVisibility(View.VISIBLE);
                        // Only the first option is shown. For example, a set price of 129 with a
                        // set original of 159 shows 129 and a struck 159.
                        tvSetDiscount.setText(ShopUtils.formatBahtWithSymbol(options.get(0).getSet_price()));
                        if (options.get(0).getSet_price() != options.get(0).getSet_original_price()) {
                            ivSpecialOffer.setVisibility(View.VISIBLE);
                            tvSetOriginal.setText(ShopUtils.formatBahtWithSymbol(options.get(0).getSet_original_price()));
                            tvSetOriginal.setVisibility(View.VISIBLE);
                        } else {
                            tvSetOriginal.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        llSet.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ProductList.ProductCategoryItem item = (ProductList.ProductCategoryItem) getItem(position);
        ProductList.ProductCategoryItem.ProductSingle productSingle = item.getProduct_single();
        List<ProductList.ProductCategoryItem.ProductOption> options = item.getProduct_options();


        // This call must come before the has* checks below, because those static flags describe
        // whichever item was last passed to updateProductFlags.
        ShopUtils.updateProductFlags(item);

        // A discount outranks every other type. For example, a single priced 59 with an original
        // of 69 gives SPECIAL_OFFER even when promotion flags are set.
        if (productSingle != null && productSingle.getPrice() != productSingle.getOriginal_price()) {
            return ITEM_VIEW_TYPE_SPECIAL_OFFER;
        }

        // Only the first option is checked, on both its own price and its set price. Later options
        // never select this type.
        if (options != null && options.size() > 0 && (options.get(0).getPrice() != options.get(0).getOriginal_price() || (options.get(0).getSet_original_price() != options.get(0).getSet_price()))) {
            return ITEM_VIEW_TYPE_SPECIAL_OFFER;
        }

        // The flags are tested in this fixed order, so an item with several flags set takes the
        // first match.
        if (ShopUtils.hasPromotionOptions) return ITEM_PROMOTION_OPTIONS;
        if (ShopUtils.hasSingleOnly) return ITEM_VIEW_TYPE_ONLY_SINGLE_DISCOUNT;
        if (ShopUtils.hasOptionsOnly) return ITEM_VIEW_TYPE_ONLY_OPTIONS_DISCOUNT;
        if (ShopUtils.hasSingleWithOptions) return ITEM_VIEW_TYPE_SINGLE_WITH_OPTIONS_DISCOUNT;

        // Reached when no discount and no flag applies. Such rows use the not-available layout and
        // are bound without a click listener.
        return ITEM_VIEW_TYPE_OTHERS;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout;
        // ITEM_VIEW_TYPE_OTHERS and any unlisted value fall to the default not-available layout.
        switch (viewType) {
            case ITEM_VIEW_TYPE_SINGLE_WITH_OPTIONS_DISCOUNT:
            case ITEM_VIEW_TYPE_ONLY_OPTIONS_DISCOUNT:
            case ITEM_VIEW_TYPE_ONLY_SINGLE_DISCOUNT:
                layout = R.layout.item_delivery_order_food_all;
                break;
            case ITEM_VIEW_TYPE_SPECIAL_OFFER:
                layout = R.layout.item_delivery_order_food_special_offer;
                break;
            case ITEM_PROMOTION_OPTIONS:
                layout = R.layout.item_delivery_order_food_all;
                break;
            default:
                layout = R.layout.item_delivery_order_food_not_available;
        }
        return inflater.inflate(layout, parent, false);
    }
}
