/*
 * Fills the four view fields of a SignUpSuccessFragment from an inflated layout, looking each one
 * up by its resource id and casting it to the field's type; it sets no click listeners.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.AppToolbar;

import com.mobile.app.mcdelivery.R;

public class SignUpSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Does nothing, so the target's view fields keep pointing at the old views after unbinding.
   */
  @Override public void unbind() {}

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another type.
   */
  public SignUpSuccessFragment_ViewBinding(SignUpSuccessFragment target, View source) {
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.rvDailyLoginReward = Utils.castView(Utils.findRequiredView(source, R.id.rv_daily_login_reward, "field 'rvDailyLoginReward'"), R.id.rv_daily_login_reward, "field 'rvDailyLoginReward'", RecyclerView.class);
    target.tvSuccessHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_success_header, "field 'tvSuccessHeader'"), R.id.tv_success_header, "field 'tvSuccessHeader'", TextView.class);
    target.tvSuccessMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_success_message, "field 'tvSuccessMessage'"), R.id.tv_success_message, "field 'tvSuccessMessage'", TextView.class);
  }
}
