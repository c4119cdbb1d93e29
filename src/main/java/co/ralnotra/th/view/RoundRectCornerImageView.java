/*
 * onDraw rebuilds the path every frame from the current size and radii, clips the canvas to it,
 * and only then lets the image draw, so everything it paints stays inside the corners. radii is
 * public and read on each draw, so a subclass that edits it, as TicketImageView does, changes the
 * shape.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ScreenUtils;

/**
 * Image view clipped to a rectangle with 8 dp rounded corners. radii holds the x and y radius of
 * each corner, clockwise from the top left.
 */
public class RoundRectCornerImageView extends AppCompatImageView {

    public float[] radii;
    public Path path = new Path();
    public RectF rect = new RectF();

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = ScreenUtils.dpToPx(8);
        radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
    }

    @Override
    public void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
