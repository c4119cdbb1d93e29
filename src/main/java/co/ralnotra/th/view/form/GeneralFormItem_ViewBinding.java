/*
 * Fills GeneralFormItem's eight view fields by id from a source view. Each lookup uses
 * findRequiredView, which fails with the quoted field description when the id is absent, and
 * castView checks the found view against the expected class. unbind does nothing, so the fields
 * keep their views.
 */
package co.ralnotra.th.view.form;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mobile.app.mcdelivery.R;

import butterknife.internal.Utils;

public class GeneralFormItem_ViewBinding implements Unbinder {
  /**
   * Each assignment stands alone, so their order does not matter; the layout only has to hold all
   * eight ids with matching view types.
   */
  public GeneralFormItem_ViewBinding(GeneralFormItem target, View source) {
    target.editText = Utils.castView(Utils.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'", EditText.class);
    target.tvField = Utils.castView(Utils.findRequiredView(source, R.id.tv_field, "field 'tvField'"), R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvMandatory = Utils.castView(Utils.findRequiredView(source, R.id.tv_mandatory, "field 'tvMandatory'"), R.id.tv_mandatory, "field 'tvMandatory'", TextView.class);
    target.ivWarning = Utils.castView(Utils.findRequiredView(source, R.id.iv_warning, "field 'ivWarning'"), R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    target.ivSelection = Utils.castView(Utils.findRequiredView(source, R.id.iv_selection, "field 'ivSelection'"), R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    target.llWarning = Utils.castView(Utils.findRequiredView(source, R.id.ll_warning, "field 'llWarning'"), R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.ivTitle = Utils.castView(Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle'"), R.id.iv_title, "field 'ivTitle'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
