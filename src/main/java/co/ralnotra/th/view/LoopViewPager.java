/*
 * setAdapter wraps the adapter, installs the wrapper and moves to position 1; the listener added
 * in the constructor then corrects the position whenever scrolling comes to rest. The jump is made
 * without animation and only at rest, so the swap is not seen.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter2.LoopPagerAdapter;

/**
 * View pager that pages endlessly. The adapter is wrapped in a LoopPagerAdapter, whose first and
 * last pages mirror the last and first real pages. When a scroll comes to rest on a mirror page,
 * the pager jumps without animation to the real page it shows.
 */
public class LoopViewPager extends ViewPager {

    public LoopPagerAdapter loopAdapter;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && loopAdapter != null) {
                    int position = getCurrentItem();
                    // Real page r sits at pager position r + 1.
                    int realPosition = loopAdapter.getRealPosition(position) + 1;
                    // Example with 3 real pages at pager positions 1 to 3: resting on 4, the
                    // mirror of the first page, gives a target of 1 and a jump there, while
                    // resting on 2 leaves the pager where it is.
                    if (position != realPosition) {
                        setCurrentItem(realPosition, false);
                    }
                }
            }
        });
    }

    /**
     * Starts on the first real page, at pager position 1.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new LoopPagerAdapter(adapter);
        super.setAdapter(loopAdapter);
        setCurrentItem(1, false);
    }
}
