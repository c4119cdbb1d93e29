/*
 * Edit text that picks a Kanit weight from the first attribute in AttrIds.chipAttrs and blocks
 * emoji-like input. Font type 1 is bold, 2 extra bold, 3 semi-bold and 4 light; 0 or any other
 * value gives regular. Both filter setups replace the whole filter list, so EmojiFilter is
 * included each time. Calls to the two-argument setTypeface always apply the regular font,
 * whatever arguments they pass.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.AttrIds;
import app.util.FontCache;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.chipAttrs, 0, 0);
        int fontType = 0;
        try {
            fontType = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }

        Typeface typeface;
        if (fontType == 1) {
            typeface = FontCache.loadKanitBold(context);
        } else if (fontType == 2) {
            typeface = FontCache.loadKanitExtraBold(context);
        } else if (fontType == 3) {
            typeface = FontCache.loadKanitSemiBold(context);
        } else if (fontType == 4) {
            typeface = FontCache.loadKanitLight(context);
        } else {
            typeface = FontCache.loadKanitRegular(context);
        }
        // Single-argument overload; the regular-only two-argument override does not replace the
        // chosen weight.
        setTypeface(typeface);

        // setFilters replaces every filter set before it, including one created from XML.
        this.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    public void applyLengthLimit() {
        // Rebuilds the list with both filters, so the emoji filter stays while input is capped at
        // 12 characters.
        this.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(12)});
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface typeface = FontCache.loadKanitRegular(this.getContext());
        super.setTypeface(typeface);
    }

    /**
     * If any inserted character is an other-symbol or a surrogate, the whole insertion is rejected
     * by returning "". Returning null keeps it unchanged. For example, typing "ab" passes, while
     * pasting "ab" followed by a character outside the basic plane inserts nothing.
     */
    public class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                //Check Character type with Character type Other Symbol (type value 28) or Surrogate number (type value 19)
                if (type == Character.OTHER_SYMBOL || type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    }
}
