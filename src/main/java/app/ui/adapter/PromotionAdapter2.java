/*
 * Lists promotions on the payment screen as item_payment_coupon tickets, each with a select icon.
 * The icon shows which promotion the activity's PaymentViewModel currently holds. createItemView
 * stores the layout's original iv_select drawable as a view tag, so bindItem can restore it on
 * rows that are not the held promotion. Taps go to PromotionSelectListener, which toggles the
 * shared selected flag, reports the promotion and swaps the icon. The context must be a
 * MainActivity, because the view model is looked up through it.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import app.listener.ItemSelectListener;
import app.ui.adapter2.BaseRecyclerAdapter;
import app.util.DensityUtils;
import app.util.ScreenUtils;
import app.viewmodel.PaymentViewModel;

import co.ralnotra.th.activity.MainActivity;
import co.ralnotra.th.item.Promotion;

import com.mobile.app.mcdelivery.R;
import com.vipulasri.ticketview.TicketView;

import com.bumptech.glide.Glide;

public class PromotionAdapter2 extends BaseRecyclerAdapter {
  public ItemSelectListener<Promotion> listener;
  public Context                       context;
  /**
   * One flag serves the whole adapter, not each row. bindItem sets it true when it binds the held
   * promotion, and PromotionSelectListener flips it on every tap.
   */
  public boolean                       selected = false;

  public PromotionAdapter2(Context context,
                           ItemSelectListener<Promotion> listener) {
    super(context, null);
    this.listener = listener;
    this.context = context;
  }

  @Override
  public View createItemView(Context context, ViewGroup parent, int viewType) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.item_payment_coupon, parent, false);
    ImageView ivSelect = (ImageView) view.findViewById(R.id.iv_select);
    // The tag is keyed by the view id, so this slot keeps the layout's default image for later
    // restoring.
    ivSelect.setTag(R.id.iv_select, ivSelect.getDrawable());
    return view;
  }

  @Override
  public void bindItem(Object item, int position, BaseViewHolder holder) {
    Promotion promotion = (Promotion) item;
    TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
    tvTitle.setText(promotion.getTitle());

    ImageView ivSelect = (ImageView) holder.findView(R.id.iv_select);

    PaymentViewModel paymentViewModel = ViewModelProviders
        .of((MainActivity) context)
        .get(PaymentViewModel.class);

    // The ids are compared with equals on the held promotion's id, so that id must be non-null
    // whenever a promotion is held.
    if (paymentViewModel.promotion.getValue() != null
        && paymentViewModel.promotion.getValue().getId().equals(promotion.getId())) {
      selected = true;
      ivSelect.setImageResource(R.drawable.ic_check);
    } else {
      ivSelect.setImageDrawable((Drawable) ivSelect.getTag(R.id.iv_select));
    }

    // The listener is set on the base adapter's lastItemView. It carries this row's ivSelect so a
    // tap can redraw that icon.
    lastItemView.setOnClickListener(new PromotionSelectListener(this,
                                                                promotion,
                                                                ivSelect));

    ImageView ivCoupon = (ImageView) holder.findView(R.id.iv_coupon);
    TextView tvDescription = (TextView) holder.findView(R.id.tv_description);
    TextView tvExpiredDate = (TextView) holder.findView(R.id.tv_expire_date);
    TicketView ticketView = (TicketView) holder.findView(R.id.ticket_view);

    // Image height is 43% of the screen width minus 12dp on each side, times DensityUtils.ratioSmall.
    // With width 1080, dp(12)=36 and scale 1.0: (1080-72)*0.43 = 433.44, giving 433 and a ticket
    // height of 458.
    int paddingTotal = ScreenUtils.dpToPx(12) * 2;
    int h = (int) ((int) ((ScreenUtils.screenWidth - paddingTotal) * 0.43)
                       * DensityUtils.ratioSmall);
    ivCoupon.getLayoutParams().height = h;
    ticketView.getLayoutParams().height = (int) (h * 1.06);
    Glide.with(context).load(promotion.getFeatured_image())
        .into(ivCoupon);
    tvDescription.setText(promotion.getDescription());

    String expiresAt = ScreenUtils.formatDate(promotion.getExpires_at(),
                                              "yyyy-MM-dd hh:mm:ss",
                                              "yyyy/MM/dd");
    tvExpiredDate.setText(String
                              .format(context
                                          .getString(R.string.profile_my_wallet_expires_at),
                                      expiresAt));
  }
}
