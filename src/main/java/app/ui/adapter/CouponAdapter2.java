/*
 * Binds daily login reward entries to item_coupon ticket cards in a BaseRecyclerAdapter list,
 * using one layout for every view type. bindItem casts each item to
 * AppSettingResponse.DailyLoginReward. It then sizes the image and ticket from the screen width,
 * loads the featured image with Glide, and fills the title, description and expiry text.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtils;

import co.ralnotra.th.net.result.AppSettingResponse;

import com.mobile.app.mcdelivery.R;
import com.vipulasri.ticketview.TicketView;

import com.bumptech.glide.Glide;

public class CouponAdapter2 extends BaseRecyclerAdapter {
  public Context context;

  public CouponAdapter2(Context context) {
    // No item-click listener is handed to the base adapter.
    super(context, null);
    this.context = context;
  }

  @Override
  public View createItemView(Context context, ViewGroup parent, int viewType) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.item_coupon, parent, false);
    return view;
  }

  @Override
  public void bindItem(Object item, int position, BaseViewHolder holder) {
    // A list item of any other class fails here with a ClassCastException.
    AppSettingResponse.DailyLoginReward promotion = (AppSettingResponse.DailyLoginReward) item;
    TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
    ImageView ivCoupon = (ImageView) holder.findView(R.id.iv_coupon);
    TextView tvDescription = (TextView) holder.findView(R.id.tv_description);
    TextView tvExpiredDate = (TextView) holder.findView(R.id.tv_expire_date);
    TicketView ticketView = (TicketView) holder.findView(R.id.ticket_view);

    // The image is 43% of the screen width less 12dp per side, times DensityUtils.ratioSmall, and the
    // ticket is 6% taller. For example, 1080 px wide, dp(12)=36 and scale 1.0 give 433 and 458.
    int paddingTotal = ScreenUtils.dpToPx(12) * 2;
    int h = (int) ((int) ((ScreenUtils.screenWidth - paddingTotal) * 0.43)
                       * DensityUtils.ratioSmall);
    ivCoupon.getLayoutParams().height = h;
    ticketView.getLayoutParams().height = (int) (h * 1.06);
    // Glide ties this image load to the adapter's context.
    Glide.with(context).load(promotion.getFeatured_image()).into(ivCoupon);
    tvTitle.setText(promotion.getTitle());

    tvDescription.setText(promotion.getDescription());
    // Only the date part of the expiry reaches the view, because the output pattern has no time
    // fields. The result fills the placeholder in the profile_my_wallet_expires_at format string.
    String expiresAt = ScreenUtils.formatDate(promotion.getExpires_at(),
                                              "yyyy-MM-dd hh:mm:ss",
                                              "yyyy/MM/dd");
    tvExpiredDate.setText(String
                              .format(context
                                          .getString(R.string.profile_my_wallet_expires_at),
                                      expiresAt));
  }
}
