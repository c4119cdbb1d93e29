/*
 * A CustomCheckBox whose checked and unchecked backgrounds are square drawables; everything else
 * comes from the parent.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mobile.app.mcdelivery.R;

public class RectCheckBox extends CustomCheckBox {
    public RectCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // As in BlackCheckBox, the square drawables are set after the parent's, so they are the
        // ones shown.
        super.setChecked(checked);
        // Any setChecked call on this object, including one made from the parent's own code, lands
        // in this override, so the square background follows each change.
        if (checked) {
            this.setBackgroundResource(R.drawable.rect_checkbox_checked);
        } else {
            this.setBackgroundResource(R.drawable.rect_checkbox_off);
        }
    }
}
