/*
 * Builds a labelled form row: the constructor inflates general_form_item, binds its child views,
 * then sets up the EditText from XML attributes (label, hint, starting text, input kind, mandatory
 * mark, selection mode, title icon, colours). Callers read the entry through getValue or getError
 * and call showValidationResult to switch the warning area between an error message and a tick.
 * The setters change the label, value and hint after inflation.
 */
package co.ralnotra.th.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.app.mcdelivery.R;

import app.core.AttrIds;
import app.listener.CancelListener;
import app.ui.common.form.FormItemClickListener;

public class GeneralFormItem extends LinearLayout {
  /**
   * These fields are filled through GeneralFormItem_ViewBinding when ButterKnife.bind runs in the
   * constructor, so they are null until then.
   */
  @BindView(R.id.ll_warning) public LinearLayout llWarning;
  @BindView(R.id.edit_text) public EditText editText;
  @BindView(R.id.tv_field) public TextView tvField;
  @BindView(R.id.tv_error) public TextView tvError;
  @BindView(R.id.tv_mandatory) public TextView tvMandatory;
  @BindView(R.id.iv_title) public ImageView ivTitle;
  @BindView(R.id.iv_warning) public ImageView ivWarning;
  @BindView(R.id.iv_selection) public ImageView ivSelection;

  public CancelListener editTextListener;
  public int state;

  public GeneralFormItem(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // The layout must be inflated into this view before binding, because the binding looks the
    // child ids up under this view.
    LayoutInflater.from(context).inflate(R.layout.general_form_item, this);
    ButterKnife.bind(this, this);
    // Attributes are read by position in AttrIds.textAttrs, so every index below must match that
    // array's order or the wrong attribute or a default comes back.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.textAttrs);
    String field = typedArray.getString(22);
    String hint = typedArray.getString(8);
    String data = typedArray.getString(12);
    String inputType = typedArray.getString(13);
    Boolean selectNF = typedArray.getBoolean(27, false);
    Boolean showMandatory = typedArray.getBoolean(17, false);
    Boolean isFocusable = typedArray.getBoolean(3, true);
    Drawable image = typedArray.getDrawable(21);
    int fontColor = typedArray.getColor(25, getResources().getColor(R.color.grey29));
    int color = typedArray.getColor(23, getResources().getColor(R.color.grey40));
    editText.setTextColor(color);
    // Applies the focusable attribute, which defaults to true; the selection branch below runs
    // later and forces it back to false.
    setEditTextFocusable(isFocusable);

    // In selection mode the text cannot take focus, so a tap reaches the click listener set below
    // rather than starting text entry, and the selection icon replaces the warning icon.
    if (selectNF) {
      ivSelection.setVisibility(VISIBLE);
      editText.setFocusable(false);
      ivWarning.setVisibility(GONE);
    }

    if (showMandatory) {
      tvMandatory.setVisibility(VISIBLE);
    }

    // Only the exact strings "password", "phone" and "number" are matched; null or any other value
    // gives plain text input. The password branch leaves the input type alone but caps length at
    // 20 characters and masks the text.
    if (inputType != null && inputType.equals("password")) {
      editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
      editText.setTransformationMethod(new PasswordTransformationMethod());
    } else if (inputType != null && inputType.equals("phone")) {
      editText.setInputType(InputType.TYPE_CLASS_PHONE);
    } else if (inputType != null && inputType.equals("number")) {
      editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else {
      editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }
    // TextUtils.isEmpty treats null and "" alike, so a missing attribute becomes an empty string.
    tvField.setText(!TextUtils.isEmpty(field) ? field.toString() : "");
    editText.setHint(!TextUtils.isEmpty(hint) ? hint.toString() : "");
    editText.setText(!TextUtils.isEmpty(data) ? data.toString() : "");
    // Several rows share the id edit_text, so saved state would otherwise be restored into every
    // row alike; turning it off keeps the text given here or by the setters.
    editText.setSaveEnabled(false);
    editText.setOnClickListener(new FormItemClickListener(this));

    if (image != null) {
      ivTitle.setVisibility(View.VISIBLE);
      ivTitle.setImageDrawable(image);
    } else {
      ivTitle.setVisibility(View.GONE);
    }

    tvField.setTextColor(fontColor);
  }

  /**
   * Returns true when the field is empty; it runs no other check.
   */
  public boolean getError() {
    return TextUtils.isEmpty(this.editText.getText().toString());
  }

  /**
   * The warning area is shown first and hidden only if both checks pass. An empty value outranks
   * validationResult: it shows errorString, or, when that is empty, keypad_error formatted with
   * field. Otherwise a false validationResult shows errorMessage. On success the row hides and
   * ivWarning shows a tick, INVISIBLE rather than GONE when isTickedEnabled is false, so its space
   * is kept. errorString must not be null, since isEmpty is called on it.
   */
  public void showValidationResult(Context context, boolean validationResult, String field,
      String errorMessage, boolean isTickedEnabled, String errorString) {
    boolean validation = true;
    String editTextString = getValue();
    llWarning.setVisibility(View.VISIBLE);
    ivWarning.setVisibility(View.VISIBLE);
    ivWarning.setImageResource(R.drawable.error_warning);

    if (TextUtils.isEmpty(editTextString)) {
      if (!errorString.isEmpty()) {
        tvError.setText(errorString);
      } else {
        String error = context.getString(R.string.keypad_error);
        tvError.setText(String.format(error, field));
      }

      validation = false;
    } else if (!validationResult) {
      tvError.setText(errorMessage);
      validation = false;
    }

    if (validation) {
      ivWarning.setVisibility(isTickedEnabled ? VISIBLE : INVISIBLE);
      ivWarning.setImageResource(R.drawable.tick);
      llWarning.setVisibility(GONE);
    }
  }

  public EditText getEditText() {
    return editText;
  }

  public String getValue() {
    return editText.getText().toString();
  }

  public void setEditTextFocusable(boolean value) {
    editText.setFocusable(value);
  }

  public void setEditTextListener(CancelListener listener) {
    this.editTextListener = listener;
  }

  public void setFieldName(String fieldName) {
    tvField.setText(fieldName);
  }

  public void setFieldValue(String fieldValue) {
    editText.setText(fieldValue);
  }

  /**
   * Clears all four compound drawables before setting the text.
   */
  public void setFieldValueInSelection(String fieldValue) {
    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    editText.setText(fieldValue);
  }

  public void setHint(String hint) {
    editText.setHint(hint);
  }
}
