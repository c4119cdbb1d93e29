/*
 * Wires the views of the one-page fragment layout onto the fragment's fields, and sends taps on
 * the button to its onClickButton method. All lookups happen in the constructor, so every view
 * must exist in the inflated source or construction fails, citing the text passed to each lookup.
 */
package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnePageFragment_ViewBinding implements Unbinder {
  /**
   * Unbinding does nothing, so the fragment's fields keep their view references after this call.
   */
  @Override public void unbind() {}

  public OnePageFragment_ViewBinding(final OnePageFragment target, View source) {
    target.clBackground = Utils.castView(Utils.findRequiredView(source, R.id.cl_background, "field 'clBackground'"), R.id.cl_background, "field 'clBackground'", ConstraintLayout.class);
    target.appToolbar = Utils.castView(Utils.findRequiredView(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'tvHeader'"), R.id.tv_header, "field 'tvHeader'", CustomTextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    View view;
    // One lookup serves both the field cast and the listener, which is why the message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", GeneralButton.class);
    // The debouncing listener ignores taps that follow one another too closely, so a fast double
    // tap calls onClickButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickButton();
      }
    });
  }
}
