/*
 * Connects RecommendationDialog's fields to its layout by id. Taps on both the detail button and
 * the close icon go to the single onViewClicked method, which tells them apart by the tapped
 * view's id.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class RecommendationDialog_ViewBinding implements Unbinder {
  public RecommendationDialog_ViewBinding(RecommendationDialog target, View source) {
    target.iv_recommendation = Utils.castView(Utils.findRequiredView(source, R.id.iv_recommendation, "field 'iv_recommendation'"), R.id.iv_recommendation, "field 'iv_recommendation'", ImageView.class);
    View view;
    // The local variable is reused for each clickable view: the view is looked up once, cast into
    // its field and given its own debounced listener. That listener passes the tapped view on, so
    // onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", GeneralButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The card, crop frame and base layout get no click handling. A missing id or wrong type fails
    // with an error naming the field. The crop frame must be bound for onResume's layout listener
    // to run.
    target.cvRecommendation = Utils.castView(Utils.findRequiredView(source, R.id.cv_bg_recommendation, "field 'cvRecommendation'"), R.id.cv_bg_recommendation, "field 'cvRecommendation'", CardView.class);
    target.cropContent = Utils.castView(Utils.findRequiredView(source, R.id.crop_content, "field 'cropContent'"), R.id.crop_content, "field 'cropContent'", FrameLayout.class);
    target.rlBase = Utils.castView(Utils.findRequiredView(source, R.id.rl_base_recommendation, "field 'rlBase'"), R.id.rl_base_recommendation, "field 'rlBase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
