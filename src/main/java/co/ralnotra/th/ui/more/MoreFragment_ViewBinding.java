/*
 * Binds the three views declared by MoreFragment, looking each one up by id under the source view
 * and casting it to the field's type. A missing id or a view of the wrong type makes the
 * constructor throw, naming the field in the message.
 */
package co.ralnotra.th.ui.more;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.app.mcdelivery.R;

public class MoreFragment_ViewBinding implements Unbinder {
  @Override public void unbind() {}

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    target.rvMcThai = Utils.castView(Utils.findRequiredView(source, R.id.rv_mcThai, "field 'rvMcThai'"), R.id.rv_mcThai, "field 'rvMcThai'", RecyclerView.class);
    target.rvApp = Utils.castView(Utils.findRequiredView(source, R.id.rv_app, "field 'rvApp'"), R.id.rv_app, "field 'rvApp'", RecyclerView.class);
    target.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
  }
}
