package co.ralnotra.th.ui.member;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import co.ralnotra.th.view.AppToolbar;
import co.ralnotra.th.view.CustomTextView;
import co.ralnotra.th.view.GeneralButton;

import com.mobile.app.mcdelivery.R;

import d.b.b_2;
import d.b.c_2;

public class OnePageFragment_ViewBinding implements Unbinder {
  public OnePageFragment_ViewBinding(final OnePageFragment target, View source) {
    target.clBackground = c_2.a(c_2.b(source, R.id.cl_background, "field 'clBackground'"), R.id.cl_background, "field 'clBackground'", ConstraintLayout.class);
    target.appToolbar = c_2.a(c_2.b(source, R.id.app_toolbar, "field 'appToolbar'"), R.id.app_toolbar, "field 'appToolbar'", AppToolbar.class);
    target.imageView = c_2.a(c_2.b(source, R.id.image_view, "field 'imageView'"), R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvHeader = c_2.a(c_2.b(source, R.id.tv_header, "field 'tvHeader'"), R.id.tv_header, "field 'tvHeader'", CustomTextView.class);
    target.tvDescription = c_2.a(c_2.b(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", CustomTextView.class);
    View view;
    view = c_2.b(source, R.id.button, "field 'button' and method 'onClickButton'");
    target.button = c_2.a(view, R.id.button, "field 'button'", GeneralButton.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onClickButton();
      }
    });
  }
}
