/*
 * Looks up each profile-screen view in the inflated source view by its resource ID, casts it to
 * the declared type and stores it in the matching field of the given ProfileFragment, then wires
 * click handling for nine of those views. The constructor does all the work, so every field is set
 * by the time it returns. A missing ID or a view of another type makes the lookup or cast throw
 * with the field's name in the message instead of leaving a null field. All nine clickable views
 * forward to the single onViewClicked method of the target.
 */
package co.ralnotra.th.ui.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.DeliverySettingHeader;

import com.mobile.app.mcdelivery.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  /**
   * target is final because the anonymous click listeners below capture it; source must be a root
   * view that contains every ID listed here.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    // Views bound without a click handler are found and cast in one nested call, since the found
    // view is not needed again afterwards.
    target.ivProfilePic = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'"), 
        R.id.iv_profile_pic, "field 'ivProfilePic'", ImageView.class);
    target.ivProfilePicFb = Utils.castView(
        Utils.findRequiredView(source, R.id.iv_profile_pic_fb, "field 'ivProfilePicFb'"), 
        R.id.iv_profile_pic_fb, "field 'ivProfilePicFb'", ImageView.class);
    target.tvName = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), 
        R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.btnInformation = Utils.castView(
        Utils.findRequiredView(source, R.id.cv_information, "field 'btnInformation'"), 
        R.id.cv_information, "field 'btnInformation'", CardView.class);
    target.tvPromoCodes = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_promo_codes, "field 'tvPromoCodes'"), 
        R.id.tv_promo_codes, "field 'tvPromoCodes'", CustomTextView.class);
    target.tvMacpoints = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_macpoints, "field 'tvMacpoints'"), 
        R.id.tv_macpoints, "field 'tvMacpoints'", CustomTextView.class);
    // view is reused for each clickable entry: it holds the found view long enough both to cast it
    // into the field and to attach its listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.iv_profile_inbox, "field 'ivProfileInbox' and method 'onViewClicked'");
    target.ivProfileInbox = Utils.castView(view, R.id.iv_profile_inbox, "field 'ivProfileInbox'", ImageView.class);
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        // The clicked view is passed through unchanged, so the one shared handler can tell the
        // nine entries apart by the view it receives.
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_information, "field 'tvPersonalInformation' and method 'onViewClicked'");
    target.tvPersonalInformation = Utils.castView(view, R.id.tv_personal_information, "field 'tvPersonalInformation'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wishlist, "field 'tvWishlist' and method 'onViewClicked'");
    target.tvWishlist = Utils.castView(view, R.id.tv_wishlist, "field 'tvWishlist'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_history, "field 'tvOrderHistory' and method 'onViewClicked'");
    target.tvOrderHistory = Utils.castView(view, R.id.tv_order_history, "field 'tvOrderHistory'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'tvMyWallet' and method 'onViewClicked'");
    target.tvMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'tvMyWallet'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mcpoints_history, "field 'tvMcpointsHistory' and method 'onViewClicked'");
    target.tvMcpointsHistory = Utils.castView(view, R.id.tv_mcpoints_history, "field 'tvMcpointsHistory'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_address, "field 'tvMyAddress' and method 'onViewClicked'");
    target.tvMyAddress = Utils.castView(view, R.id.tv_my_address, "field 'tvMyAddress'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_card, "field 'tvCreditCard' and method 'onViewClicked'");
    target.tvCreditCard = Utils.castView(view, R.id.tv_credit_card, "field 'tvCreditCard'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", CustomTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view0) {
        target.onViewClicked(view0);
      }
    });
    // The delivery setting header is bound last and gets no click handler; its cast fails if the
    // layout holds a view of a different class at this ID.
    target.deliverySettingHeader = Utils.castView(
        Utils.findRequiredView(source, R.id.delivery_setting_header, "field 'deliverySettingHeader'"), 
        R.id.delivery_setting_header, "field 'deliverySettingHeader'", DeliverySettingHeader.class);
  }
}
