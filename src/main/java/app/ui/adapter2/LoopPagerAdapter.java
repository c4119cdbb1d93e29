/*
 * Wraps another PagerAdapter so paging can wrap around. When looping, two extra pages sit at
 * positions 0 and count+1 and mirror the last and first real items. Pager positions are mapped to
 * wrapped positions before delegating. Pages at the first and last real positions are held back on
 * destroy and handed back on the next instantiate instead of being rebuilt.
 */
package app.ui.adapter2;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class LoopPagerAdapter extends PagerAdapter {

    public static class LoopEdgeItem {

        public Object item;

        public LoopEdgeItem(ViewGroup container, int positon, Object item) {
            this.item = item;
        }
    }

    public PagerAdapter wrapped;

    /**
     * Keyed by pager position; an entry is removed as soon as instantiateItem returns it.
     */
    public SparseArray<LoopEdgeItem> edgeItems = new SparseArray<LoopEdgeItem>();

    public boolean cacheEdges = true;

    public boolean looping = true;

    public LoopPagerAdapter(PagerAdapter wrapped) {
        this.wrapped = wrapped;
    }

    public int getRealPosition(int position) {
        int count = getRealCount();

        // With no real items, every position maps to 0.
        if (count == 0) {
            return 0;
        }

        if (looping) {
            // Shift by one, then wrap: with 3 real items, positions 0 to 4 map to 2, 0, 1, 2, 0.
            position = position - 1;

            position = position % count;

            if (position < 0) {
                position = position + count;
            }
        }

        return position;
    }

    public int getRealCount() {
        return wrapped.getCount();
    }

    @Override
    public int getCount() {
        int count = getRealCount();

        if (looping) {
            // Adds the two mirror pages, one at each end.
            return count + 2;
        }

        return count;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    /**
     * Wrapped FragmentStatePagerAdapters receive the pager position unchanged.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Map to the wrapped adapter's position.
        int realPosition = wrapped instanceof FragmentStatePagerAdapter ? position : getRealPosition(position);

        if (cacheEdges) {
            LoopEdgeItem item = edgeItems.get(position);

            if (item != null) {
                edgeItems.remove(position);

                return item.item;
            }
        }

        return wrapped.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // begin and end are the pager positions of the first and last real item: 1 and 3 for 3
        // items when looping, 0 and 2 otherwise.
        int begin = looping ? 1 : 0;
        int end = begin + getRealCount() - 1;

        // Map to the wrapped adapter's position.
        int realPosition = wrapped instanceof FragmentStatePagerAdapter ? position : getRealPosition(position);

        // Edge pages are kept so they can be handed back without recreation.
        if (cacheEdges && (position == begin || position == end)) {
            // A cached page is not passed to the wrapped adapter's destroyItem while it is stored.
            edgeItems.put(position, new LoopEdgeItem(container, realPosition, object));
        } else {
            wrapped.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return wrapped.saveState();
    }
}
