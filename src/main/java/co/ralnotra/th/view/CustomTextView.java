/*
 * Text view that picks its typeface from an integer style attribute when it is inflated. The
 * choices are Kanit weights and one Sukhumvit face, with regular Kanit as the fallback. Later
 * calls to the two-argument setTypeface ignore the typeface they are given and choose only between
 * extra-bold and regular Kanit, so they can replace the inflated choice.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core.AttrIds;
import app.util.FontCache;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        // Reads the first attribute of the set as an integer, defaulting to 0; the array is
        // recycled in finally even if the read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrIds.rippleAttrs, 0, 0);

        Typeface customFont = null;

        int index;
        try {
            index = typedArray.getInteger(0, 0);
        } finally {
            typedArray.recycle();
        }

        // Values 1 to 6 pick a specific face; 0 and every other value fall through to regular
        // Kanit in the last branch.
        if (index == 1) {
            customFont = FontCache.loadKanitBold(context);
        } else if (index == 2) {
            customFont = FontCache.loadKanitExtraBold(context);
        } else if (index == 3) {
            customFont = FontCache.loadKanitSemiBold(context);
        } else if (index == 4) {
            customFont = FontCache.loadKanitLight(context);
        } else if (index == 5) {
            // Cached per asset path; stays null if the asset cannot be loaded
            customFont = FontCache.typefaceCache.get("fonts/Kanit-Medium.ttf");
            if (customFont == null) {
                try {
                    customFont = Typeface.createFromAsset(context.getAssets(), "fonts/Kanit-Medium.ttf");
                    FontCache.typefaceCache.put("fonts/Kanit-Medium.ttf", customFont);
                } catch (Exception e) {
                    customFont = null;
                }
            }
        } else if (index == 6) {
            // Follows the same cache-then-load steps as the medium weight; a failed load leaves
            // the typeface null.
            customFont = FontCache.typefaceCache.get("fonts/SukhumvitTadmai_Bol_1.ttf");
            if (customFont == null) {
                try {
                    customFont = Typeface.createFromAsset(context.getAssets(), "fonts/SukhumvitTadmai_Bol_1.ttf");
                    FontCache.typefaceCache.put("fonts/SukhumvitTadmai_Bol_1.ttf", customFont);
                } catch (Exception e) {
                    customFont = null;
                }
            }
        }  else {
            customFont = FontCache.loadKanitRegular(context);
        }
        setTypeface(customFont);
        setIncludeFontPadding(false);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Style 1 (Typeface.BOLD) maps to extra-bold, and every other style, italic included, maps
        // to regular; the passed typeface is discarded.
        if (style == 1) {
            tf = FontCache.loadKanitExtraBold(getContext());
        } else {
            tf = FontCache.loadKanitRegular(getContext());
        }
        super.setTypeface(tf);
    }
}
