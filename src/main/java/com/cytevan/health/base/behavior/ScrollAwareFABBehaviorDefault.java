/*
 * A floating action button behavior that hides the button when a nested scroll starts and brings
 * it back when the scroll stops, sliding it with a linear animation. The five-argument start
 * override only reports interest in vertical scrolls. The overload that takes a scroll type hides
 * the button first, then lets the base class decide the result.
 */
package com.cytevan.health.base.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ScrollAwareFABBehaviorDefault extends FloatingActionButton.Behavior {

    public ScrollAwareFABBehaviorDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes) {
        // Exact equality, so a value combining the vertical and horizontal axes returns false.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int axes, int type) {
        Log.d("ScrollAwareFABBehaviorD", "onStartNestedScroll: ");
        animateHide(child);
        // The button hides on the start of any scroll type, before the base class decides whether
        // to accept the scroll.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int type) {
        Log.d("ScrollAwareFABBehaviorD", "onStopNestedScroll: ");
        animateShow(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }


    private void animateHide(FloatingActionButton fab) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        // Adding the bottom margin moves the button fully below its resting place: a 56 px button
        // with a 16 px margin slides down 72 px.
        fab.animate().translationY(fab.getHeight() + bottomMargin).
                setInterpolator(new LinearInterpolator()).start();
    }

    private void animateShow(FloatingActionButton fab) {
        fab.animate().translationY(0).
                setInterpolator(new LinearInterpolator()).start();
    }

}
