/*
 * ViewPager whose swiping can be switched off and whose height can follow one chosen view. When a
 * measure view is set, onMeasure measures that view at the pager's width with unlimited height,
 * then forces the pager to exactly that height. With no measure view it measures as usual. A
 * height listener is told the resulting pixel height.
 */
package com.cytevan.health.base.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义viewpager
 */
public class CustomViewPager extends ViewPager {

    /**
     * When false, the pager neither intercepts nor handles touches, so swiping does nothing while
     * child views still get their events.
     */
    private boolean scrollable = true;
    private View measureView;
    private PagerHeightChangedListener heightChangedListener;
    private boolean heightLocked = false;
    private int currentHeight;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureView == null) {
            // With no measure view, the pager's own measured pixel height is stored and reported on
            // every measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            currentHeight = getMeasuredHeight();
            if (heightChangedListener != null) {
                heightChangedListener.onHeightChanged(currentHeight);
            }
            return;
        }

        // Unspecified height lets the view report its full content height, so a page 480 px tall
        // makes the pager exactly 480 px tall.
        measureView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = measureView.getMeasuredHeight();
        // A negative height becomes 0, so makeMeasureSpec gets a valid size.
        if (h <= 0) {
            h = 0;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));

        // With a measure view the listener is called only when the height changes, and
        // currentHeight is only updated while a listener is set.
        if (currentHeight != h && heightChangedListener != null) {
            currentHeight = h;
            heightChangedListener.onHeightChanged(currentHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.scrollable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setScrollble(boolean canble) {

        this.scrollable = canble;
    }

    public void setMeasureView(View view) {
        measureView = view;
        // Starts a new measure pass so the new view's height takes effect.
        requestLayout();
    }

    public void setPagerHeightChangedListener(
            PagerHeightChangedListener heightChangedListener) {
        this.heightChangedListener = heightChangedListener;
    }

    public interface PagerHeightChangedListener {
        void onHeightChanged(int height);
    }
}
