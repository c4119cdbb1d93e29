/*
 * Connects ChangeProductDialog to its layout: it fills five view fields and sends done taps to the
 * dialog's argument-free onViewClicked. The close image is bound only as a field and gets no click
 * listener here, so taps on it do nothing through this binding. A missing id or the wrong view
 * type throws during construction.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class ChangeProductDialog_ViewBinding implements Unbinder {
  @Override
  public void unbind() {

  }

  public ChangeProductDialog_ViewBinding(final ChangeProductDialog target, View source) {
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rvFood = Utils.castView(Utils.findRequiredView(source, R.id.rv_food, "field 'rvFood'"), R.id.rv_food, "field 'rvFood'", RecyclerView.class);
        // A single lookup serves both the btnDone field and its click listener, and the
        // description string covers both uses in the error message.
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", GeneralButton.class);
        // Debouncing drops rapid repeat taps, so the callback is not triggered twice by one double
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTotalCost = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_cost, "field 'tvTotalCost'"), R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    }
}
