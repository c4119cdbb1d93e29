/*
 * Connects CheckOutRecommendationDialog to its layout. It fills six view fields and wires exactly
 * two click targets, detail and close, to the same onViewClicked(View), which tells them apart by
 * id. The card, crop container and base layout are bound as fields only. A missing id or the wrong
 * view type throws during construction, before any listener is attached.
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

public class CheckOutRecommendationDialog_ViewBinding implements Unbinder {
  @Override
  public void unbind() {

  }

  /**
   * Statements run in order, so a failure on a later lookup leaves earlier fields assigned and
   * earlier listeners attached.
   */
  public CheckOutRecommendationDialog_ViewBinding(final CheckOutRecommendationDialog target, View source) {
        target.iv_recommendation = Utils.castView(Utils.findRequiredView(source, R.id.iv_recommendation, "field 'iv_recommendation'"), R.id.iv_recommendation, "field 'iv_recommendation'", ImageView.class);
        // A single lookup serves as both the btnDetail field and its click source, so the same
        // view instance gets both.
        View view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
        target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", GeneralButton.class);
        // Debouncing keeps a double tap on detail from upserting the cart twice and adding two
        // PaymentFragments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view1, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The close button shares the handler, and onViewClicked's switch sends it to the
        // payment-and-dismiss branch.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvRecommendation = Utils.castView(Utils.findRequiredView(source, R.id.cv_bg_recommendation, "field 'cvRecommendation'"), R.id.cv_bg_recommendation, "field 'cvRecommendation'", CardView.class);
        // cropContent must be bound here, because onResume reads its width and view-tree observer.
        target.cropContent = Utils.castView(Utils.findRequiredView(source, R.id.crop_content, "field 'cropContent'"), R.id.crop_content, "field 'cropContent'", FrameLayout.class);
        target.rlBase = Utils.castView(Utils.findRequiredView(source, R.id.rl_base_recommendation, "field 'rlBase'"), R.id.rl_base_recommendation, "field 'rlBase'", RelativeLayout.class);
    }
}
