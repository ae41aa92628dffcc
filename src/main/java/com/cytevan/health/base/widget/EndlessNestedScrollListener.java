/*
 * Calls onLoadMore with the list's first visible position and its item count when a downward
 * scroll step reaches the bottom of the NestedScrollView's first child. Subclasses decide whether
 * to load; the listener keeps no loading flag of its own.
 */
package com.cytevan.health.base.widget;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Asks for the next page when a NestedScrollView holding a list is scrolled down to its end.
 */
public abstract class EndlessNestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final LinearLayoutManager layoutManager;

    public EndlessNestedScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Upward or unchanged scrolls, and a scroll view with no child, are ignored.
        if (scrollY <= oldScrollY || v.getChildCount() == 0) {
            return;
        }
        // The bottom is reached when scrollY reaches the child's height minus the scroll view's
        // height, e.g. 2400 - 800 = 1600.
        if (scrollY >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            onLoadMore(layoutManager.findFirstVisibleItemPosition(), layoutManager.getItemCount());
        }
    }

    public abstract void onLoadMore(int firstVisibleItemPosition, int totalItemCount);
}
