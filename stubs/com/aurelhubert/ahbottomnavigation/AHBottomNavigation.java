// A stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation), whose support-library base
// (com.android.support:design 26.1.0) is not served: a row of titled icons that reports taps.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AHBottomNavigation extends FrameLayout {

    public enum TitleState { ALWAYS_SHOW }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final ArrayList<AHBottomNavigationItem> items = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener tabSelectedListener;
    private int currentItem = 0;
    private int accentColor;
    private int inactiveColor;
    private Typeface titleTypeface;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        createItems();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public void setCurrentItem(int position) {
        if (tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, position == currentItem)) {
            return;
        }
        currentItem = position;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Empty here; in AHBottomNavigation it makes the bar hide and show on scroll.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    /**
     * Ignored here, where titles always show; in AHBottomNavigation it sets when they show.
     */
    public void setTitleState(TitleState titleState) {
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public void setInactiveIconColor(int color) {
        inactiveColor = color;
        updateItems();
    }

    public void setTitleColorInactive(int color) {
        inactiveColor = color;
        updateItems();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        createItems();
    }

    /**
     * Ignored here; AHBottomNavigation uses it to show a background behind the selected tab.
     */
    public void setSelectedBackgroundVisible(boolean visible) {
    }

    private void createItems() {
        row.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(items.get(i).getTitle(getContext()));
            view.setCompoundDrawablesWithIntrinsicBounds(null, items.get(i).getDrawable(getContext()), null, null);
            if (titleTypeface != null) {
                view.setTypeface(titleTypeface);
            }
            view.setOnClickListener(v -> setCurrentItem(position));
            row.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateItems();
    }

    private void updateItems() {
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == currentItem ? accentColor : inactiveColor);
        }
    }
}
