/*
 * Grid layout manager that reports no scrollable axis while scrollEnabled is false, so its
 * RecyclerView does not scroll it by dragging while scrolling is disabled.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager whose scrolling can be switched off, for grids inside a scrolling page.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * Starts true, so the manager scrolls like a plain GridLayoutManager until
     * setScrollEnabled(false) is called.
     */
    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolls only when enabled and when the orientation allows it; enabling never adds an
        // axis the grid would not otherwise scroll.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
