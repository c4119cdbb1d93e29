/*
 * A clickable text span that opens the phone dialer with its stored number when tapped and draws
 * its text in a given color without an underline.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

public class PhoneNumberSpan extends ClickableSpan {

    public int color;
    public String phoneNumber;

    public PhoneNumberSpan (String value, int color) {
        super();
        phoneNumber = value;
        this.color = color;
    }

    @Override public void onClick(final View widget) {
        // ACTION_DIAL only fills in the dialer; the user still has to start the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
        ActivityUtils.startActivity(intent);
    }

    @Override public void updateDrawState(final TextPaint ds) {
        // Removes the default link underline that ClickableSpan would otherwise draw.
        ds.setUnderlineText(false);
        ds.setColor(color);
    }
}
