package app.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {


    public int spacing;

    public UniformSpacingDecoration(Context context, int spacingId) {
        // Resolved to pixels once, here; later reads use this stored value.
        spacing = context.getResources().getDimensionPixelSize(spacingId);
    }

    @Override
    public void getItemOffsets(Rect rect, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        params.getViewLayoutPosition();
        rect.set(0, 0, 0, 0);

        // Every side of every item gets the same offset, so neighbouring items end up 2 × spacing
        // apart.
        rect.set(spacing, spacing, spacing, spacing);
    }
}
