/*
 * The font is always replaced, while the background and text colour are applied only when the
 * layout tag leaves them out, so a layout can keep either part of its own look.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mobile.app.mcdelivery.R;

import app.util.FontCache;

/**
 * Button in Kanit Regular. Without a background or text colour of its own in the layout it takes
 * the red button look, whose state lists turn faded when setEnabled(false) is called. Colours and
 * backgrounds set later from code replace that look.
 */
public class GeneralButton extends AppCompatButton {

    public GeneralButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.loadKanitRegular(context));
        // Reads the raw attribute in the android namespace; a value that comes from a style or
        // theme is not seen here and so does not count.
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundResource(R.drawable.btn_general_bg);
        }
        if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(context.getColorStateList(R.color.btn_general_text));
        }
    }
}
