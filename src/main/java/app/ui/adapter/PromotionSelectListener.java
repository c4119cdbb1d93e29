/*
 * Handles a tap on a promotion row by flipping the adapter-wide selected flag and passing the
 * promotion to the adapter's listener, if one is set. It then shows ic_check or ic_uncheck on the
 * row's icon to match the new flag value.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import co.ralnotra.th.item.Promotion;

import com.mobile.app.mcdelivery.R;

public class PromotionSelectListener implements View.OnClickListener {
  public final PromotionAdapter2 adapter;
  public final Promotion         promotion;
  public final ImageView         imageView;

  public PromotionSelectListener(PromotionAdapter2 adapter, Promotion promotion,
                                 ImageView selectIv) {
    this.adapter = adapter;
    this.promotion = promotion;
    this.imageView = selectIv;
  }

  @Override
  public void onClick(View v) {
    adapter.selected = !adapter.selected;

    if (adapter.listener != null) {
      adapter.listener.onItemSelected(promotion);
    }

    imageView.setImageResource(adapter.selected ? R.drawable.ic_check
                               : R.drawable.ic_uncheck);
  }
}
