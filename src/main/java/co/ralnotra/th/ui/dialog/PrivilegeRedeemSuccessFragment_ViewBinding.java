/*
 * Connects PrivilegeRedeemSuccessFragment's fields to views of its layout by id and sends taps on
 * the close icon to onViewClicked. Each view is looked up as required and cast to its field's
 * type, including the TicketImageView that receives the privilege image.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.TicketImageView;

import com.mobile.app.mcdelivery.R;

public class PrivilegeRedeemSuccessFragment_ViewBinding implements Unbinder {
  public PrivilegeRedeemSuccessFragment_ViewBinding(PrivilegeRedeemSuccessFragment target,
      View source) {
    // A missing id fails with an error naming the field, and a view of another type fails the
    // cast. The layout must therefore hold all eight ids, each with a matching view type.
    target.ivPrivilege = Utils.castView(Utils.findRequiredView(source, R.id.iv_privilege, "field 'ivPrivilege'"), R.id.iv_privilege, "field 'ivPrivilege'", TicketImageView.class);
    View view;
    // One lookup serves both uses: the close icon is stored in ivClose and given the debounced
    // click listener. It is the only clickable view bound here, so the other seven bindings only
    // fill fields.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", CustomTextView.class);
    target.tvMcpoints = Utils.castView(Utils.findRequiredView(source, R.id.tv_mcpoints, "field 'tvMcpoints'"), R.id.tv_mcpoints, "field 'tvMcpoints'", CustomTextView.class);
    target.ivProfilePic = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'ivProfilePic'"), R.id.iv_profile_pic, "field 'ivProfilePic'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvMcpointsOwned = Utils.castView(Utils.findRequiredView(source, R.id.tv_mcpoints_owned, "field 'tvMcpointsOwned'"), R.id.tv_mcpoints_owned, "field 'tvMcpointsOwned'", CustomTextView.class);
    target.tvCondition = Utils.castView(Utils.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'"), R.id.tv_condition, "field 'tvCondition'", CustomTextView.class);
  }

  @Override
  public void unbind() {
  }
}
