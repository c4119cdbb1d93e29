/*
 * Builds a labelled toggle row: the constructor inflates general_switch, binds the label and the
 * SwitchButton, and sets the label from index 22 of AttrIds.textAttrs. Callers reach the switch
 * through getBtnSwitch to read or change its state, and can read or replace the label.
 */
package co.ralnotra.th.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.app.mcdelivery.R;
import com.suke.widget.SwitchButton;

import app.core.AttrIds;

public class GeneralSwitch extends LinearLayout {

    @BindView(R.id.tv_field) public TextView tvField;
    @BindView(R.id.btn_switch) public SwitchButton btnSwitch;

    public GeneralSwitch(Context context, AttributeSet attrs) {

        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.general_switch, this);
        ButterKnife.bind(this, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.textAttrs);

        String field = typedArray.getString(22);

        // Same index and null-to-empty handling as GeneralFormItem's label, so both widgets take
        // the same label attribute in XML.
        tvField.setText(!TextUtils.isEmpty(field) ? field.toString() : "");
    }

    public SwitchButton getBtnSwitch() {
        return btnSwitch;
    }

    public String getFieldName() {
        return tvField.getText().toString();
    }

    public void setFieldName(String fieldName) {
        tvField.setText(fieldName);
    }
}
