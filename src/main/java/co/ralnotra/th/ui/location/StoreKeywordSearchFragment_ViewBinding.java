/*
 * Generated ButterKnife binding that connects StoreKeywordSearchFragment to its inflated layout.
 * It assigns the four annotated view fields and routes taps on the back icon and the search button
 * to the fragment's handlers.
 */
package co.ralnotra.th.ui.location;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreKeywordSearchFragment_ViewBinding implements Unbinder {
  public StoreKeywordSearchFragment_ViewBinding(final StoreKeywordSearchFragment target,
      View source) {
    // findRequiredView fails with the quoted description if the id is not in the layout, and
    // castView checks that the view is of the given class.
    target.etKeyword = Utils.castView(Utils.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'"), R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.rvFilter = Utils.castView(Utils.findRequiredView(source, R.id.rv_filter, "field 'rvFilter'"), R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.rvFilterDistance = Utils.castView(Utils.findRequiredView(source, R.id.rv_filter_distance, "field 'rvFilterDistance'"), R.id.rv_filter_distance, "field 'rvFilterDistance'", RecyclerView.class);
    target.tvFilterDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_filter_distance, "field 'tvFilterDistance'"), R.id.tv_filter_distance, "field 'tvFilterDistance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClickLeft'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap starts only one back or search action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
