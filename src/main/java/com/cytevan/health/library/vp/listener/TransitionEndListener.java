/*
 * Base class for Transition.TransitionListener in which all five callbacks are empty overrides, so
 * a subclass overrides only the ones it needs, such as onTransitionEnd. The TargetApi annotation
 * marks it for API 19 and up, where android.transition exists.
 */
package com.cytevan.health.library.vp.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * 只关心动画结束的转场监听
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public abstract class TransitionEndListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
