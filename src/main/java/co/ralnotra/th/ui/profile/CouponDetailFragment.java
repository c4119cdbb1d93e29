/*
 * Shows one coupon's details and lets the user mark it as used offline. The coupon field must be
 * set before initViews runs, because initViews reads it unconditionally to fill the toolbar,
 * image, texts and confirm-button label. The views themselves are injected by the matching
 * ViewBinding. Tapping the confirm button sends an offline redeem request only for a coupon that
 * is neither expired nor used. It shows a loading indicator and hands the result to a
 * CouponRedeemResponseHandler built with this fragment.
 */
package co.ralnotra.th.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.ralnotra.th.net.result.NewCouponResponse;
import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.RoundRectCornerImageView;

import com.mobile.app.mcdelivery.R;

import app.network.ApiManager;
import app.ui.BaseFragment;
import app.profile.CouponRedeemResponseHandler;
import app.util.ScreenUtils;

import com.bumptech.glide.Glide;

import ng.max.slideview.SlideView;

public class CouponDetailFragment extends BaseFragment {

  @BindView(R.id.iv_coupon)
  public RoundRectCornerImageView ivCoupon;

  @BindView(R.id.tv_title)
  public CustomTextView tvTitle;

  @BindView(R.id.tv_expire_date)
  public CustomTextView tvExpireDate;

  @BindView(R.id.tv_description)
  public CustomTextView tvDescription;

  @BindView(R.id.tv_promo_code)
  public CustomTextView tvPromoCode;

  @BindView(R.id.tv_tac)
  public CustomTextView tvTac;

  @BindView(R.id.tv_online)
  public CustomTextView tvOnline;

  @BindView(R.id.slide_view)
  public SlideView slideView;

  @BindView(R.id.ll_estamp_root)
  public LinearLayout llEstampRoot;

  @BindView(R.id.ll_estamp)
  public LinearLayout llEstamp;

  @BindView(R.id.tv_current)
  public CustomTextView tvCurrent;

  @BindView(R.id.tv_total)
  public CustomTextView tvTotal;

  @BindView(R.id.app_toolbar)
  public AppToolbar appToolbar;
  @BindView(R.id.tv_confirm_used)
  public CustomTextView tvConfirmUsed;
  @BindView(R.id.btn_confirm_used)
  public LinearLayout btnConfirmUsed;

  /**
   * Supplied by whoever creates the fragment. It is dereferenced in initViews and onViewClicked
   * with no null check.
   */
  public NewCouponResponse.Coupon coupon;

  public Context context;

  @Override
  public void initViews() {
    this.context = getContext();
    appToolbar.setTitle(coupon.getDescription().getTitle());
    // The button is made visible in all three branches; only its label differs. An expired coupon
    // gets the expiry text, one with is_used other than 1 gets the display text, and a used one
    // gets the use-confirm text.
    if (coupon.getIs_expire()) {
      btnConfirmUsed.setVisibility(View.VISIBLE);
      tvConfirmUsed.setText(getString(R.string.coupon_detail_expiry));
    } else {
      // The intValue() call unboxes is_used, so a null value throws here.
      if (coupon.getIs_used().intValue() != 1) {
        tvConfirmUsed.setText(getString(R.string.coupon_detail_btn_display));
        btnConfirmUsed.setVisibility(View.VISIBLE);
      } else {
        btnConfirmUsed.setVisibility(View.VISIBLE);
        tvConfirmUsed.setText(getString(R.string.coupon_detail_use_confirm));
      }
    }
    // Height is two thirds of the screen width less 32dp, truncated to int. For example, a 1080px
    // screen at 3x density gives (1080 - 96) * 0.667, which is 656px.
    ivCoupon.getLayoutParams().height =
        (int) ((ScreenUtils.screenWidth - ScreenUtils.dpToPx(32)) * 0.6666666666666666);
    Glide.with(context)
        .load(coupon.getFeatured_image())
        .into(ivCoupon);

    tvTitle.setText(coupon.getDescription().getTitle());
    tvDescription.setText(coupon.getDescription().getDescription());
    // The expires_at value is inserted as is into the format string resource, with no date
    // parsing.
    tvExpireDate.setText(String.format(context.getString(R.string.profile_my_wallet_expires_at), coupon.getExpires_at()));
    tvTac.setText(coupon.getDescription().getTerms_and_conditions());
    tvPromoCode.setText("Promo Code: " + coupon.getPromo_code());
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_coupon_detail;
  }

  @OnClick({R.id.btn_confirm_used})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_confirm_used:
        // This is the same condition that chose the display label, so taps on an expired or used
        // coupon do nothing.
        if (!coupon.getIs_expire()&& coupon.getIs_used().intValue()!=1) {
          showLoading();
          ApiManager.getInstance(context).offlineRedeemCoupon(coupon.getObject_id(), new CouponRedeemResponseHandler(this));
        }
        break;
      default:
        // Only btn_confirm_used is bound to this method, so any other id is treated as a
        // programming error.
        throw new IllegalStateException("Unexpected value: " + view.getId());
    }
  }
}
