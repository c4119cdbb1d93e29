/*
 * Checkbox with the Kanit regular font whose background follows its checked state. Every
 * setChecked call sets checkbox_checked or checkbox_off before passing the state to the
 * superclass.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mobile.app.mcdelivery.R;

import app.util.FontCache;

public class CustomCheckBox extends AppCompatCheckBox {
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = FontCache.loadKanitRegular(getContext());
        // Style 0 is Typeface.NORMAL.
        setTypeface(typeface, 0);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // Set before super.setChecked, so listeners reacting to the change already see the new
            // background.
            this.setBackgroundResource(R.drawable.checkbox_checked);
        } else {
            this.setBackgroundResource(R.drawable.checkbox_off);
        }
        super.setChecked(checked);
    }
}
