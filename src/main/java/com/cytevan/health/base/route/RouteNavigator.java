/*
 * Splits a route at its first slash, looks up the scheme's module in RouteRegistry and starts the
 * activity that the module maps the key to.
 */
package com.cytevan.health.base.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.library.statistics.LogUtil;

/**
 * Opens an activity by its route "scheme/Key", e.g. "main/HomeActivity", with the intent's
 * extras and flags.
 */
public class RouteNavigator {

    private static final String TAG = "RouteNavigator";

    /**
     * An unknown scheme or key opens nothing.
     */
    public static void navigate(Context context, String route, Intent intent) {
        // index > 0 needs a non-empty scheme. "main/HomeActivity" gives scheme "main" and key
        // "HomeActivity", and "a/b/c" gives key "b/c". A route with no slash, or a leading one,
        // finds nothing.
        int index = route.indexOf('/');
        RouteModule module = index > 0 ? RouteRegistry.getRouter(route.substring(0, index)) : null;
        Class<? extends Activity> target = module != null ? module.findActivity(route.substring(index + 1)) : null;
        if (target == null) {
            LogUtil.log(TAG, "navigate: route not found: " + route);
            return;
        }
        intent.setClass(context, target);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String route, Intent intent) {
        navigate(context, route, intent);
    }
}
