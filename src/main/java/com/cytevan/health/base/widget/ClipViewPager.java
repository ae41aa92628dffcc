/*
 * A ViewPager that turns a short tap on any visible page into navigation to that page.
 * dispatchTouchEvent compares the down and up positions to tell a tap from a drag. It then finds
 * the tapped child with hit tests in screen coordinates, adjusted by the ScalePageTransformer's
 * scale limits. Each child's id is used as its page position.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {
    /**
     * Kept so findTouchedView can read the min and max scale. The transformer must be a
     * ScalePageTransformer or null, otherwise the cast fails.
     */
    private ScalePageTransformer pageTransformer;

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, transformer);
        pageTransformer = (ScalePageTransformer) transformer;
    }
    /**
     * Screen-relative position of the last ACTION_DOWN, used to measure how far the finger moved
     * by ACTION_UP.
     */
    private float downX, downY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if(ev.getAction() == MotionEvent.ACTION_UP) {
            float currentX = ev.getX();
            float currentY = ev.getY();
            // A move of more than 10px on either axis counts as a drag and is left to the normal
            // paging.
            if (Math.abs(currentX - downX) > 10 || Math.abs(currentY - downY) > 10) {
                return super.dispatchTouchEvent(ev);
            } else {
                // 点击时切换到被点中的页面
                View touchedView = findTouchedView(ev);
                if(touchedView != null) {
                    // The child's id must equal its adapter position for this jump to land on the
                    // tapped page.
                    int position = touchedView.getId();
                    if(getCurrentItem() != position) {
                        setCurrentItem(position);
                    }
                }
            }
        }
        // The event is always dispatched as well, so ViewPager finishes its own gesture handling
        // after a tap switch.
        return super.dispatchTouchEvent(ev);
    }

    private View findTouchedView(MotionEvent ev) {
        int childCount = getChildCount();
        int currentItem = getCurrentItem();
        int[] location = new int[2];
        for(int i = 0; i < childCount; i ++) {
            View view = getChildAt(i);
            int id = view.getId();
            view.getLocationOnScreen(location);
            // Bounds are in screen coordinates to match getRawX/getRawY below.
            int leftBound = location[0], topBound = location[1], rightBound = location[0] + view.getWidth(),
                    bottomBound = location[1] + view.getHeight();
            // 按缩放比例修正子页面的可点击范围
            if(pageTransformer != null) {
               if(id < currentItem) {
                   // For example, with width 400, minScale 0.8 and maxScale 1.0, pages before the
                   // current one shift left by 400*0.2*0.5 = 40px. The current page and later
                   // pages keep their bounds, because 1 - maxScale is 0.
                   rightBound -= (view.getWidth() * (1 - pageTransformer.getMinScale()) * 0.5 + view.getWidth() * Math.abs(1 - pageTransformer.getMaxScale()) * 0.5);
                   leftBound -= (view.getWidth() * (1 - pageTransformer.getMinScale()) * 0.5 + view.getWidth() * Math.abs(1 - pageTransformer.getMaxScale()) * 0.5);
               } else if(id == currentItem) {
                   leftBound += view.getWidth() * Math.abs(1 - pageTransformer.getMaxScale());
               } else if(id > currentItem) {
                   rightBound -= view.getWidth() * Math.abs(1 - pageTransformer.getMaxScale()) * 0.5;
                   leftBound -= view.getWidth() * Math.abs(1 - pageTransformer.getMaxScale()) * 0.5;
               }
            }
            if(ev.getRawX() > leftBound && ev.getRawX() < rightBound && ev.getRawY() > topBound && ev.getRawY() < bottomBound) {

                // The first child in child order whose adjusted bounds contain the touch wins.
                // Bounds are exclusive at the edges.
                return view;
            }
        }
        return null;
    }
}
