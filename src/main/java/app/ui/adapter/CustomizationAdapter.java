/*
 * Lists a meal's CartItem rows on the food details screen in two layouts: rows with isLabel set
 * use item_customization_select_product, and all other rows use item_customization. Rows get click
 * listeners that all share this adapter and its listener field. The customize button gets
 * CustomizationClickListener. The select area gets EditProductClickListener for type 6,
 * ChangeProductClickListener for selectable items, or RemoveProductClickListener for label rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.Flag;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.CartItem;

import com.mobile.app.mcdelivery.R;

import com.bumptech.glide.Glide;

public class CustomizationAdapter extends BaseRecyclerAdapter {
  /**
   * Every row listener casts this field to FoodDetailsFragment.ProductActionListener when it is
   * clicked. While it is null, all those clicks do nothing.
   */
  public Flag    listener;
  public Context context;

  public CustomizationAdapter(Context context) {
    super(context, null);
    this.context = context;
  }

  @Override
  public View createItemView(Context context, ViewGroup parent, int viewType) {
    int layout;
    // getItemViewType returns 1 only for non-label items. Any other type gets the select-product
    // layout.
    if (viewType == 1) {
      layout = R.layout.item_customization;
    } else {
      layout = R.layout.item_customization_select_product;
    }

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(layout, parent, false);
    return view;
  }

  // 1：自定义项；0：选择产品的标签行
  @Override
  public int getItemViewType(int position) {
    CartItem cartItem = (CartItem) items.get(position);
    if(cartItem.isLabel){
      return 0;
    }else{
      return 1;
    }

  }

  @Override
  public void bindItem(Object item, final int position, BaseViewHolder holder) {
    final CartItem cartItem = (CartItem) item;

    // The labelled block lets a row with no edit action leave early through break click. That
    // skips the shared select.setOnClickListener call at the end.
    click:
    {
      ImageView ivFood = (ImageView) holder.findView(R.id.iv_food);
      TextView tvTitle = (TextView) holder.findView(R.id.tv_item);
      TextView tvDetail = (TextView) holder.findView(R.id.tv_details);
      TextView tvPrice = (TextView) holder.findView(R.id.tv_price);
      ImageView btnCustomization = (ImageView) holder.findView(R.id.btn_customization);
      LinearLayout btnEdit = (LinearLayout) holder.findView(R.id.btn_edit);
      LinearLayout select = (LinearLayout) holder.findView(R.id.ll_select_product);
      TextView tvLabel = (TextView) holder.findView(R.id.tv_label);

      View.OnClickListener listener;

      if(getItemViewType(position) == 1){
        tvTitle.setText(cartItem.title);
        Glide.with(context).load(cartItem.image).into(ivFood);
        tvDetail.setText(cartItem.details);
        tvPrice.setText(cartItem.price);

        if (cartItem.customizable) {
          btnCustomization.setVisibility(View.VISIBLE);
          btnCustomization.setOnClickListener(new CustomizationClickListener(this,
                                                                             cartItem,
                                                                             position));
        } else {
          btnCustomization.setVisibility(View.INVISIBLE);
        }

        // Type 6 is checked before selectable, so a type 6 item that is also selectable opens the
        // edit flow.
        if (cartItem.type == 6) {
          btnEdit.setVisibility(View.VISIBLE);
          listener = new EditProductClickListener(this,cartItem,position);
        }else if(cartItem.selectable){
          btnEdit.setVisibility(View.VISIBLE);
          listener = new ChangeProductClickListener(this,cartItem,position);
        }else{
          btnEdit.setVisibility(View.INVISIBLE);
          // The ll_select_product listener is left as an earlier bind of this view set it.
          break click;
        }

      }else{
        tvLabel.setText(!TextUtils.isEmpty(cartItem.title) ? cartItem.title : "");
        listener = new RemoveProductClickListener(this,cartItem,position);
      }

      // The bind position given to each listener later serves as foodType, which for type 6
      // indexes the order's promotion selections.
      select.setOnClickListener(listener);
    }
  }
}
