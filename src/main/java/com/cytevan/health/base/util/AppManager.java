/*
 * One eagerly built instance hands each added activity to the ActivityStack singleton.
 */
package com.cytevan.health.base.util;

import android.app.Activity;

/**
 * Keeps activities on the ActivityStack.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        ActivityStack.getInstance().push(activity);
    }
}
