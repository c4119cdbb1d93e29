/*
 * Wires ProductSearchFragment's eight view fields to views found by id in its layout. Each lookup
 * is required and castView checks the type, so a missing or mismatched view fails at bind time
 * instead of leaving a null field. The back arrow and the search field both get debouncing click
 * listeners that pass the tapped view to onViewClicked, which tells them apart by id. unbind does
 * nothing, so the fields keep their views.
 */
package co.ralnotra.th.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralnotra.th.view.CustomEditText;
import co.ralnotra.th.view.CustomTextView;

import com.mobile.app.mcdelivery.R;

public class ProductSearchFragment_ViewBinding implements Unbinder {
  public ProductSearchFragment_ViewBinding(ProductSearchFragment target, View source) {
    // The description string names the field and method, and appears in the error if the view is
    // missing.
    View backView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View searchView = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(searchView, R.id.et_search, "field 'etSearch'", CustomEditText.class);
    // Taps on the search field also reach onViewClicked, where no case matches its id.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topBarShadow is a plain View, so no cast is needed.
    target.topBarShadow = Utils.findRequiredView(source, R.id.top_bar_shadow, "field 'topBarShadow'");
    target.tvResultNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_result_number, "field 'tvResultNumber'"), R.id.tv_result_number, "field 'tvResultNumber'", CustomTextView.class);
    target.tvNoResult = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_result, "field 'tvNoResult'"), R.id.tv_no_result, "field 'tvNoResult'", CustomTextView.class);
    target.rlResult = Utils.castView(Utils.findRequiredView(source, R.id.rl_result, "field 'rlResult'"), R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.rvResult = Utils.castView(Utils.findRequiredView(source, R.id.rv_result, "field 'rvResult'"), R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.btnClear = Utils.castView(Utils.findRequiredView(source, R.id.rl_clear, "field 'btnClear'"), R.id.rl_clear, "field 'btnClear'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
