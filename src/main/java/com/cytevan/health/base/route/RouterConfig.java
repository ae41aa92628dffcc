/*
 * Helpers for starting activities that catch a missing-activity failure instead of letting it
 * reach the caller. The nested enum pairs a named entry with a class name that can be resolved by
 * reflection.
 */
package com.cytevan.health.base.route;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.library.statistics.LogUtil;

public abstract class RouterConfig {

    private static final String TAG = "RouterConfig";

    public static boolean launchMain(Context context) {
        Intent intent = new Intent().setComponent(new ComponentName(context,
                TMainActivity.MAIN_ACTIVITY.getActivityClassName()));

        return false;
    }

    /**
     * The component class is looked up only as a probe: a ClassNotFoundException is swallowed and
     * has no effect on the start. Only ActivityNotFoundException is caught, so other failures from
     * startActivity, such as a SecurityException, still reach the caller.
     */
    public static void startActivitySafely(Context context, final String packageName, Intent intent) {
        String activityName = intent.getComponent() != null
                ? intent.getComponent().getClassName()
                : null;
        if (activityName != null) {
            try {
                Class.forName(activityName);
            } catch (ClassNotFoundException e) {
                // ignored; the start attempt below still runs
            }
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public enum TMainActivity {
        MAIN_ACTIVITY("");

        private final String mClassName;

        private Class<?> mClass;

        TMainActivity(String className) {
            mClassName = className;
        }

        public final String getActivityClassName() {
            return mClassName;
        }


        /**
         * Resolves mClassName by reflection. On a missing class it logs the name under this
         * class's tag and returns null, so callers must check for null.
         */
        private Class<?> findClass() {
            Class<?> cls;

            try {
                cls = Class.forName(mClassName);
            } catch (ClassNotFoundException e) {
                cls = null;
                LogUtil.log(TAG, "findClass: ClassNotFoundException:" + mClassName);
            }

            return cls;
        }
    }
}
