package com.cytevan.health.base.listener;

/**
 * States of a collapsing app bar, as the screens track them from the app bar's offset.
 */
public abstract class AppBarStateChangeListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
