/*
 * Turns the nested-scroll callbacks of a CoordinatorLayout into calls that carry a direction:
 * pre-scrolls, unconsumed over-scrolls and flings each reach one abstract method. Two running
 * totals, one for pre-scroll and one for unconsumed distance, decide the direction. A direction
 * changes only when a delta's sign opposes its total.
 */
package com.cytevan.health.base.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Behavior that follows the vertical nested scrolling of its coordinator and reports it by
 * direction: 1 when the content scrolls up (the finger moves up), -1 when it scrolls down.
 */
public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int SCROLL_DIRECTION_UP = 1;
    public static final int SCROLL_DIRECTION_DOWN = -1;
    public static final int SCROLL_NONE = 0;

    /**
     * Unconsumed dy summed since the last over-scroll reversal; overScrollDirection stays
     * SCROLL_NONE until the first reversal.
     */
    private int totalDyUnconsumed = 0;
    private int totalDy = 0;
    private int overScrollDirection = SCROLL_NONE;
    /**
     * Set by pre-scroll reversals and by every fling, so a fling's direction holds until the next
     * reversal.
     */
    private int scrollDirection = SCROLL_NONE;

    public VerticalScrollingBehavior() {
        super();
    }

    /**
     * The constructor CoordinatorLayout uses for a behavior named in a layout's layout_behavior
     * attribute.
     */
    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content was scrolled past its end in the given direction.
     */
    public abstract void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child,
                                                    int direction, int currentOverScroll, int totalOverScroll);

    /**
     * The content is about to scroll by dy in the given direction.
     */
    public abstract void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                                                    int dx, int dy, int[] consumed, int scrollDirection);

    /**
     * The content was flung in the given direction; true if the behavior consumed the fling.
     */
    protected abstract boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child, View target,
                                                      float velocityX, float velocityY, int scrollDirection);

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                       View target, int axes, int type) {
        // Any gesture whose axes include vertical is taken, touch-driven or not; horizontal-only
        // gestures are declined.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Example: the total is -40, then dyUnconsumed 10 arrives: the total resets to 0, the
        // direction becomes UP, and the total ends at 10. A same-sign or zero delta keeps the
        // direction.
        if (dyUnconsumed > 0 && totalDyUnconsumed < 0) {
            totalDyUnconsumed = 0;
            overScrollDirection = SCROLL_DIRECTION_UP;
        } else if (dyUnconsumed < 0 && totalDyUnconsumed > 0) {
            totalDyUnconsumed = 0;
            overScrollDirection = SCROLL_DIRECTION_DOWN;
        }
        totalDyUnconsumed += dyUnconsumed;
        // Reported on every call, also when dyUnconsumed is 0.
        onNestedVerticalOverScroll(coordinatorLayout, child, overScrollDirection, dyUnconsumed, totalDyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                                  int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Same rule as for over-scroll: totalDy 25 then dy -8 sets DOWN and leaves totalDy at -8.
        if (dy > 0 && totalDy < 0) {
            totalDy = 0;
            scrollDirection = SCROLL_DIRECTION_UP;
        } else if (dy < 0 && totalDy > 0) {
            totalDy = 0;
            scrollDirection = SCROLL_DIRECTION_DOWN;
        }
        totalDy += dy;
        // The subclass records in consumed[1] how much of dy it takes.
        onDirectionNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX,
                                 float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A zero velocityY counts as DOWN. The result of super is dropped, and the subclass's
        // answer is returned.
        scrollDirection = velocityY > 0 ? SCROLL_DIRECTION_UP : SCROLL_DIRECTION_DOWN;
        return onNestedDirectionFling(coordinatorLayout, child, target, velocityX, velocityY, scrollDirection);
    }
}
