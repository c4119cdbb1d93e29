/*
 * Reuses the parent's clipping and only edits radii after the parent constructor has filled it, so
 * the change holds from the first draw.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image at the top of a ticket: only the two top corners are rounded, so the image meets the rest
 * of the ticket with a straight edge.
 */
public class TicketImageView extends RoundRectCornerImageView {

    public TicketImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bottom right and bottom left corners stay square.
        for (int i = 4; i < 8; i++) {
            radii[i] = 0;
        }
    }
}
