/*
 * Creates one child view per adapter page, lays the pages out one pager width apart, and shows a
 * page by scrolling the pager to its left edge. Touches are intercepted once a horizontal move
 * passes touch slop. onTouchEvent then moves the scroll with the finger and reports
 * onPageScrolled. On release, setCurrentItem settles on the same, next or previous page by drag
 * distance. currentItem is the single index shared by layout, dragging and the listener callbacks.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for a BasePagerAdapter of views (banners): the pages sit side by side, a horizontal drag
 * moves them and a release settles on the nearest page. The BannerPageListener hears the same
 * events as a ViewPager's page change listener.
 */
public class LinkedViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private BasePagerAdapter adapter;
    /**
     * Holds the objects from instantiateItem in adapter order, so positionOf can map a child view
     * back to its page position.
     */
    private final List<Object> items = new ArrayList<>();
    private int currentItem;
    private BannerPageListener bannerPageListener;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    /**
     * Any change reported by the adapter rebuilds every page through populate.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public interface BannerPageListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public LinkedViewPager(Context context) {
        this(context, null);
    }

    public LinkedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BasePagerAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter is detached first so its later changes no longer rebuild this pager.
            this.adapter.setDataSetObserver(null);
        }
        this.adapter = adapter;
        // A new adapter always starts on the first page, without an onPageSelected callback.
        currentItem = 0;
        if (adapter != null) {
            adapter.setDataSetObserver(observer);
        }
        populate();
    }

    public void setBannerPageListener(BannerPageListener listener) {
        this.bannerPageListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * Shows the page at once; smoothScroll is accepted for the ViewPager-style callers.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Clamps the target into the adapter range, e.g. item 5 with 3 pages becomes 2, and -1
        // becomes 0.
        int target = Math.max(0, Math.min(adapter.getCount() - 1, item));
        // Jumps straight to the page with no onPageScrolled; before layout the width is 0, and
        // onLayout later scrolls to currentItem.
        scrollTo(target * getWidth(), 0);
        // onPageSelected fires only when the page actually changes.
        if (target != currentItem) {
            currentItem = target;
            if (bannerPageListener != null) {
                bannerPageListener.onPageSelected(target);
            }
        }
    }

    /**
     * Rebuilds every page from the adapter.
     */
    private void populate() {
        // Child views are dropped and recreated from the adapter each time, so no page view is
        // reused between rebuilds.
        removeAllViews();
        items.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                items.add(adapter.instantiateItem(this, i));
            }
            // Keeps currentItem on a page that still exists after the count shrinks; with no pages
            // it becomes 0.
            currentItem = Math.min(currentItem, Math.max(0, adapter.getCount() - 1));
        }
        requestLayout();
    }

    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            // Linear search; it returns -1 for a child that no adapter object claims.
            if (adapter.isViewFromObject(child, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each page is measured to exactly the pager's size minus its padding.
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOf(child);
            // Pages sit one pager width apart by adapter position, and an unmatched child (-1) is
            // placed at page 0, e.g. width 1080 puts page 2 at 2160 plus left padding.
            int left = Math.max(0, position) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        // Scrolls again after every layout, so the current page stays in view after a size change.
        scrollTo(currentItem * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The gesture is taken only after the finger moves more than touch slop
                // horizontally, so taps and short moves still reach the page views.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        // Stops parents such as vertical scroll views from taking the gesture during a horizontal
        // drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (bannerPageListener != null) {
            bannerPageListener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages or no width there is nothing to drag, and returning false leaves the event
        // to other views.
        if (adapter == null || adapter.getCount() == 0 || getWidth() == 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                // Claims the gesture so that the following MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev.getX());
                }
                if (dragging) {
                    int maxScroll = (adapter.getCount() - 1) * getWidth();
                    // The scroll follows the finger's change since the last event, kept between 0
                    // and the start of the last page, e.g. width 1000 with 3 pages: maxScroll
                    // 2000, and scroll 1000 with a 300 px move to the left becomes 1300.
                    int scroll = (int) Math.max(0, Math.min(maxScroll, getScrollX() + lastX - ev.getX()));
                    scrollTo(scroll, 0);
                    lastX = ev.getX();
                    if (bannerPageListener != null) {
                        // The position is the page at the left edge and the offset is the part
                        // scrolled past it: scroll 1300 at width 1000 gives position 1, offset
                        // 0.3, 300 px.
                        int position = scroll / getWidth();
                        int offsetPixels = scroll - position * getWidth();
                        bannerPageListener.onPageScrolled(position, offsetPixels / (float) getWidth(), offsetPixels);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A drag over a quarter of the width turns the page.
                    float moved = downX - ev.getX();
                    int target = currentItem;
                    // moved counts from ACTION_DOWN, and a positive value means the finger went
                    // left, towards the next page, e.g. at width 1000 more than 250 px to the left
                    // moves forward.
                    if (moved > getWidth() / 4f) {
                        target = currentItem + 1;
                    } else if (moved < -getWidth() / 4f) {
                        target = currentItem - 1;
                    }
                    dragging = false;
                    // With an unchanged target this only snaps the scroll back to the page;
                    // clamping keeps a drag past the first or last page on that page.
                    setCurrentItem(target, true);
                    if (bannerPageListener != null) {
                        bannerPageListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
