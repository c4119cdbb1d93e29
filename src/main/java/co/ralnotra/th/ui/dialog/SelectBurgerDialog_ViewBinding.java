/*
 * Binds SelectBurgerDialog's list and Done button by id without attaching a click handler, because
 * the dialog sets the Done listener itself in setupViews.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class SelectBurgerDialog_ViewBinding implements Unbinder {
  /**
   * Both ids must exist in the layout with these view types, or binding fails with an error naming
   * the field.
   */
  public SelectBurgerDialog_ViewBinding(SelectBurgerDialog target, View source) {
    target.rvBurger = Utils.castView(Utils.findRequiredView(source, R.id.rv_burger, "field 'rvBurger'"), R.id.rv_burger, "field 'rvBurger'", RecyclerView.class);
    target.btnDone = Utils.castView(Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone'"), R.id.btn_done, "field 'btnDone'", GeneralButton.class);
  }

  @Override
  public void unbind() {
  }
}
