/*
 * A PagerAdapter over the list from getItems, where each page is whatever createItemView returns;
 * a null list counts as zero pages.
 */
package app.ui.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class ListPagerAdapter<T> extends PagerAdapter {

    public abstract List<T> getItems();

    public abstract Object createItemView(ViewGroup container, int position, T item);

    @Override
    public int getCount() {
        return ((getItems() == null) ? 0 : getItems().size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return ((getItems() == null) ? null : createItemView(container, position, getItems().get(position)));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // This identity match, together with destroyItem casting to View and removing it, means
        // createItemView must add a View to the container and return that same View.
        return (view == obj);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }
}
