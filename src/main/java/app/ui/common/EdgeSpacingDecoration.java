package app.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public EdgeSpacingDecoration(int spacing_) {
        spacing = spacing_;
    }

    @Override
    public void getItemOffsets(Rect rect, View child, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        params.getViewLayoutPosition();
        rect.set(0, 0, 0, 0);
        int itemCount = state.getItemCount();
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

        int position_ = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
        // Items that are being removed or not yet bound have no adapter position and keep the zero
        // offsets set above.
        if (position_ == RecyclerView.NO_POSITION) return;

        // the first item gets the spacing on the left, the last one on the right
        int left = position_ == 0 ? spacing : itemCount > 0 && position_ == itemCount - 1 ? child.getPaddingLeft() : child.getPaddingLeft();
        // With a single item, position 0 wins: left gets spacing and right only padding. With 5
        // items and spacing 16, item 4 gets right 16.
        int right = position_ == 0 ? child.getPaddingRight() : itemCount > 0 && position_ == itemCount - 1 ? spacing : child.getPaddingRight();

        rect.set(left, child.getPaddingTop(), right, child.getPaddingBottom());
    }


}
