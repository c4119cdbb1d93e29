/*
 * Shows product categories as tiles in item_product_category, each with an image and a label. A
 * tap reports the category through the listener field via CategoryClickListener. Tile width comes
 * from the screen width and the global padding, height is 70% of that width, and the image takes
 * half the tile height. The category keyed "favourite_menu" is still bound, but its tile is hidden
 * with GONE.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.ScreenUtils;

import co.ralnotra.th.item.ProductList;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;
import app.util.StringUtils;

public class ProductCategoryAdapter extends BaseRecyclerAdapter {
  /**
   * CategoryClickListener reads this field at click time, so it can be set or replaced after
   * binding.
   */
  public ItemSelectListener<ProductList.ProductCategory> listener;
  public Context                                         context;

  public ProductCategoryAdapter(Context context) {
    super(context, null);
    this.context = context;
  }

  @Override
  public View createItemView(Context context, ViewGroup parent, int viewType) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater
        .inflate(R.layout.item_product_category, parent, false);
    return view;
  }

  @Override
  public void bindItem(Object item, int position, BaseViewHolder holder) {
    ProductList.ProductCategory category = (ProductList.ProductCategory) item;
    LinearLayout llProductCategory = (LinearLayout) holder.findView(R.id.ll_product_category);
    ImageView ivCategory = (ImageView) holder.findView(R.id.iv_category);
    TextView tvCategory = (CustomTextView) holder.findView(R.id.tv_category);

    llProductCategory.setVisibility(category.getKey()
                                        .equals("favourite_menu")
                                        ? View.GONE : View.VISIBLE);

    Glide.with(context).load(category.getFeaturedImage())
        .into(ivCategory);
    tvCategory.setText(category.getLabel());

    ViewGroup.LayoutParams imgParams = llProductCategory.getLayoutParams();
    // The width is written into the same params object that the two height lines below read.
    imgParams.width = StringUtils
        .itemWidth((int) context.getResources()
               .getDimension(R.dimen.padding_global_padding),
           3, ScreenUtils.screenWidth, 2);
    llProductCategory.getLayoutParams().height = (int) (llProductCategory.getLayoutParams().width
                                                            * 0.7);

    // For example, a 300 px wide tile gets a height of 210 and an image height of 105.
    ivCategory.getLayoutParams().height = (int) (llProductCategory
                                                     .getLayoutParams().height
                                                     * 0.5);
    llProductCategory.setOnClickListener(new CategoryClickListener(this,category));
  }
}
