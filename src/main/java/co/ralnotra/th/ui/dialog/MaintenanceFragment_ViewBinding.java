/*
 * Connects MaintenanceFragment's image, header, description and OK button fields to views of its
 * layout by id. It also sends taps on the OK button to onViewClicked.
 */
package co.ralnotra.th.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

public class MaintenanceFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: a missing id, or a view of a different type, fails with an error
   * naming the field. The OK button is found once, stored in btnOk and given a debounced listener,
   * so a double tap does not run the logout twice.
   */
  public MaintenanceFragment_ViewBinding(MaintenanceFragment target, View source) {
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'tvHeader'"), R.id.tv_header, "field 'tvHeader'", CustomTextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", GeneralButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
