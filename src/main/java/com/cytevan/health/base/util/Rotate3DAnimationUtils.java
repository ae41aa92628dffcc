/*
 * Runs a two-stage 3D flip on one view. The constructor builds the first stage from fromDegrees to
 * toDegrees (0 to 90 by default) and attaches the internal listener, and start plays it. When that
 * stage ends, the listener reports the midpoint, where the caller can swap content. It then builds
 * and plays a second stage from 270 to 360 on a decelerating curve. Caller callbacks go through
 * the optional OnAnimationListener.
 */
package com.cytevan.health.base.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.cytevan.health.base.widget.Rotate3DAnimation;

/**
 * Rotate3DAnimationUtils 3D旋转动画帮助类
 */

public class Rotate3DAnimationUtils {

    /**
     * 旋转视图
     */
    private View rotateView;
    /**
     * 旋转起始角度
     */
    private int fromDegrees;
    /**
     * 旋转终止角度
     */
    private int toDegrees;
    /**
     * 围绕旋转的视图的x坐标
     */
    private int centerX;
    /**
     * 围绕旋转的视图的y坐标
     */
    private int centerY;
    /**
     * Z轴深度
     */
    private int depthZ = 600;
    /**
     * 持续时间
     */
    private int duration = 300;
    /**
     * 旋转完是否恢复原状
     */
    private boolean reverse = true;

    /**
     * Chooses AccelerateInterpolator for the first stage when true, DecelerateInterpolator when
     * false.
     */
    private boolean accelerate = true;

    /**
     * 旋转动画
     */
    private Rotate3DAnimation animation;

    /**
     * Optional; each forwarding callback checks it for null, so the flip also runs with no
     * listener set.
     */
    private OnAnimationListener onAnimationListener;

    /**
     * 旋转动画完成的中间点回调，开始旋转回去的时候，可在这里更换图片
     */
    private Animation.AnimationListener animationListener =
            new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (onAnimationListener != null) {
                        onAnimationListener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (onAnimationListener != null) {
                        onAnimationListener.onAnimationMiddle();
                    }
                    // The second stage is always 270 to 360 degrees, with reverse off and a
                    // decelerating curve, whatever angles the first stage used. A new animation
                    // object is built at every midpoint.
                    Rotate3DAnimation rotateAnimation = initAnimation(270, 360, false, false);
                    rotateView.startAnimation(rotateAnimation);
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (onAnimationListener != null) {
                                // Reports the end with the second-stage animation, not the
                                // first-stage one that the other callbacks carry.
                                onAnimationListener.onAnimationEnd(rotateAnimation);
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    if (onAnimationListener != null) {
                        onAnimationListener.onAnimationRepeat();
                    }
                }
            };


    /**
     * The first stage is built immediately through setupAnimation, so the centre coordinates must
     * be known at construction; the fields have no setters to change them later.
     */
    public Rotate3DAnimationUtils(View rotateView,
                                  int fromDegrees, int toDegrees,
                                  int centerX, int centerY, boolean reverse, boolean accelerate) {
        this.rotateView = rotateView;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
        this.accelerate = accelerate;
        setupAnimation();
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    /**
     * 默认起始角度0度，终止角度90度。
     *
     * @param centerX 围绕旋转的视图的x坐标
     * @param centerY 围绕旋转的视图的y坐标
     */
    public Rotate3DAnimationUtils(View rotateView, int centerX, int centerY) {
        this(rotateView, 0, 90, centerX, centerY, true, true);
    }

    /**
     * Replaces the stored first stage with a fresh animation and re-attaches the internal
     * listener; returns this for chaining.
     */
    public Rotate3DAnimationUtils setupAnimation() {
        animation = initAnimation();
        animation.setAnimationListener(animationListener);
        return this;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private Rotate3DAnimation initAnimation() {
        return initAnimation(fromDegrees, toDegrees, reverse, accelerate);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private Rotate3DAnimation initAnimation(int fromDegrees, int toDegrees, boolean reverse, boolean accelerate) {
        Rotate3DAnimation rotate3DAnimation = new Rotate3DAnimation(fromDegrees, toDegrees,
                centerX, centerY,
                depthZ, reverse);
        rotate3DAnimation.setDuration(duration);
        rotate3DAnimation.setFillAfter(true);
        rotate3DAnimation.setInterpolator(accelerate ? new AccelerateInterpolator() : new DecelerateInterpolator());
        return rotate3DAnimation;
    }

    @SuppressWarnings("all")
    public void start() {
        // A first stage that has started but not ended is left running rather than restarted;
        // before the first run or after it ends, a call plays it again. Only the first stage's
        // state is checked here.
        if (hasStarted() && !hasEnded()) {
            return;
        }
        rotateView.startAnimation(animation);
    }

    @SuppressWarnings("all")
    public void cancel() {
        // Acts only on the first-stage animation; a second stage built at the midpoint is a
        // separate object.
        animation.cancel();
    }

    @SuppressWarnings("all")
    public boolean hasStarted() {
        return animation.hasStarted();
    }

    @SuppressWarnings("all")
    public boolean hasEnded() {
        return animation.hasEnded();
    }


    public interface OnAnimationListener {
        /**
         * {@link Animation.AnimationListener#onAnimationStart(Animation)}
         */
        void onAnimationStart(Animation animation);

        /**
         * 动画完成的中间点回调，开始旋转回去的时候，可在这里更换图片
         */
        void onAnimationMiddle();

        /**
         * {@link Animation.AnimationListener#onAnimationEnd(Animation)}
         */
        void onAnimationEnd(Animation animation);

        /**
         * {@link Animation.AnimationListener#onAnimationRepeat(Animation)}
         */
        void onAnimationRepeat();
    }
}
