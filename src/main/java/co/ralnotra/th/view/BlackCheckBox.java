/*
 * Checkbox with black on/off backgrounds. super.setChecked runs first and sets the default
 * backgrounds, and this method then replaces them.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mobile.app.mcdelivery.R;

public class BlackCheckBox extends CustomCheckBox {
    public BlackCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Must come first, or the parent's background would overwrite the black one.
        super.setChecked(checked);
        if (checked) {
            this.setBackgroundResource(R.drawable.button_on_black);
        } else {
            this.setBackgroundResource(R.drawable.button_off_black);
        }
    }
}
