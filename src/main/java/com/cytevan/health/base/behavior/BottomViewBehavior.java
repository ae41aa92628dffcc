/*
 * A CoordinatorLayout behavior that slides its child down by the child's own height when content
 * moves in one direction, and back up in the other. Direction callbacks feed
 * handleScrollDirection, which flips the hidden flag and animates translationY through one shared
 * animator. Snackbar dependency callbacks go through handleSnackbar, which turns auto-hide off
 * while a snackbar changes and back on when it is removed. layoutDependsOn lets a strategy chosen
 * by API level push the snackbar above the child. The hidden, offsetApplied, snackbarHeight and
 * autoHideEnabled fields carry state across these calls.
 */
package com.cytevan.health.base.behavior;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public final class BottomViewBehavior<V extends View> extends VerticalScrollingBehavior<V> {

    /**
     * Shared by all instances; LinearOutSlowIn starts fast and eases into the final position.
     */
    private final static Interpolator interpolator = new LinearOutSlowInInterpolator();

    private final SnackbarOffsetStrategy offsetStrategy;
    private       ViewPropertyAnimatorCompat animator;
    private       boolean    hidden              = false;
    private       boolean    locked;
    /**
     * -1 means not yet measured; the first snackbar's height is cached here and reused for later
     * snackbars.
     */
    private       int        snackbarHeight      = -1;
    private       boolean    autoHideEnabled     = true;
    /**
     * Only ever set to true. After the first snackbar change has snapped a translated child back
     * to 0, every later snackbar change or removal slides the child out instead.
     */
    private       boolean    offsetApplied       = false;

    /**
     * SnackbarOffsetStrategy defines an interface for different implementation to adjust
     * the <code>CoordinatorLayout</code>'s child view positions.
     */
    private interface SnackbarOffsetStrategy {
        void adjustSnackbarOffset(CoordinatorLayout coordinatorLayout, View snackBarView
                , View child);
    }

    int idAttributes[] = {android.R.attr.id};

    /**
     * Constructor for BottomViewBehavior without xml layout support.
     */
    public BottomViewBehavior() {
        // Lollipop and newer use the padding strategy; older versions use the margin strategy.
        offsetStrategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                new PaddingOffsetStrategy() : new MarginOffsetStrategy();
    }

    /**
     * Constructor for BottomViewBehavior with xml layout parameter.
     */
    public BottomViewBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        offsetStrategy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                new PaddingOffsetStrategy() : new MarginOffsetStrategy();
    }

    /**
     * Adjusts the snackbar offset and reports whether the given view is a snackbar.
     */
    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent,
                     final V child, final View dependency) {
        // The offset is adjusted for every candidate view, but each strategy ignores views that
        // are not a SnackbarLayout and does nothing while locked.
        offsetStrategy.adjustSnackbarOffset(parent, dependency, child);
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public void onDependentViewRemoved(final CoordinatorLayout parent, final V child,
                     final View dependency) {
        // true turns scroll-driven hiding back on once the snackbar is gone.
        handleSnackbar(dependency, child, true);
        super.onDependentViewRemoved(parent, child, dependency);
    }

    private void handleSnackbar(View dependency, V child, boolean isEnabled) {
        if (!locked && dependency instanceof Snackbar.SnackbarLayout) {
            autoHideEnabled = isEnabled;
            // For example, a 56 px child slid fully down when a snackbar first appears is reset to
            // 0 without animation and marked visible.
            if (!offsetApplied && ViewCompat.getTranslationY(child) != 0) {
                ViewCompat.setTranslationY(child, 0f);
                hidden = false;
                offsetApplied = true;
            } else if (offsetApplied) {
                hidden = true;
                animateTranslation(child, child.getHeight());
            }
        }
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final V child,
                     final View dependency) {
        // false stops scroll-driven hide and show while the snackbar is present.
        handleSnackbar(dependency, child, false);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent,
                                                     V child, int layoutDirection) {
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, V child,
                  int direction, int currentOverScroll, int totalOverScroll) {
    }

    @Override
    public void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                V child, View target, int dxConsumed,
                                int dyConsumed, int[] consumed, int type) {
        // The last int argument is passed on as the scroll direction.
        handleScrollDirection(child, type);
    }

    private void handleScrollDirection(final V child, final int scrollDirection) {
        // While auto-hide is off, scrolling neither hides nor shows the child.
        if (autoHideEnabled) {
            // -1: show the view again, 1: hide it
            if (scrollDirection == -1 && hidden) {
                hidden = false;
                animateTranslation(child, 0);
            } else if (scrollDirection == 1 && !hidden) {
                hidden = true;
                animateTranslation(child, child.getHeight());
            }
        }
    }

    @Override
    protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, V child,
                                                   View target, float velocityX, float velocityY, int scrollDirection) {
        handleScrollDirection(child, scrollDirection);
        return true;
    }

    /**
     * This will do a translation animation based on the parameters
     *
     * @param targetTranslation Value, in pixels, that we want the Y value of the view to be.
     */
    private void animateTranslation(final V view, final int targetTranslation) {
        // Any running animation is cancelled first, so the new target replaces the old one instead
        // of queuing behind it.
        ensureAnimator(view);
        animator.translationY(targetTranslation).start();
    }

    /**
     * Ensure all the pieces are set up to do the animation
     *
     * @param child view to animate.
     */
    private void ensureAnimator(final V child) {
        if (animator == null) {
            // The animator is bound to the first child passed in and reused afterwards, running
            // for 400 ms with the shared interpolator.
            animator = ViewCompat.animate(child);
            animator.setDuration(400);
            animator.setInterpolator(interpolator);
        } else {
            animator.cancel();
        }
    }


    /**
     * Padding Offset strategy
     * <code>PaddingOffsetStrategy</code> adjusts the Snackbar offset by adding extra
     * bottom padding to the appearing Snackbar.
     *
     * @see MarginOffsetStrategy
     */
    private class PaddingOffsetStrategy implements SnackbarOffsetStrategy {
        @Override
        public void adjustSnackbarOffset(CoordinatorLayout coordinatorLayout, View snackBarView, View child) {

            if (!locked && snackBarView instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = snackBarView.getHeight();
                }
                // For example, a 48 px snackbar and a child measured at 56 px give a bottom
                // padding of 104 px. The padding is set rather than added, so repeated calls do
                // not stack.
                int targetPadding = snackbarHeight + child.getMeasuredHeight();

                snackBarView.setPadding(snackBarView.getPaddingLeft(), snackBarView.getPaddingTop()
                        , snackBarView.getPaddingRight(), targetPadding);
            }
        }
    }

    /**
     * Margin Offset strategy
     * <code>MarginOffsetStrategy</code> adjusts the Snackbar offset by setting a bottom
     * margin on the appearing Snackbar.
     *
     * @see PaddingOffsetStrategy
     */
    private class MarginOffsetStrategy implements SnackbarOffsetStrategy {

        @Override
        public void adjustSnackbarOffset(CoordinatorLayout coordinatorLayout, View snackBarView,
                                         View child) {

            if (!locked && snackBarView instanceof Snackbar.SnackbarLayout) {
                if (snackbarHeight == -1) {
                    snackbarHeight = snackBarView.getHeight();
                }
                // The margin equals how much of the child still shows. A 56 px child slid down 20
                // px gives 36 px, and a fully hidden one gives 0.
                int targetMargin = child.getMeasuredHeight() - (int) ViewCompat.getTranslationY(child);
                ((ViewGroup.MarginLayoutParams) snackBarView.getLayoutParams()).bottomMargin = targetMargin;
                // Moves the child to the top of the drawing order, over the snackbar where they
                // overlap.
                child.bringToFront();

                // Below API 19 the parent is re-laid out and redrawn explicitly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    child.getParent().requestLayout();
                    ((View) child.getParent()).invalidate();
                }
            }
        }
    }
}
