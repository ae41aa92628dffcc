/*
 * Application class that keeps a static handle to itself, loads route modules, prepares shared
 * paths and a permission checker, and tracks whether any activity is visible. The handle is set in
 * attachBaseContext, which runs before onCreate, so code that runs later in startup can use
 * getInstance. A counter of started activities detects switches between foreground and background.
 * Each switch is logged, reported to Statistics and posted on the default EventBus as a
 * BoolHolder: false when the app comes to the foreground, true when it goes to the background.
 */
package com.cytevan.health.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.cytevan.health.base.event.BoolHolder;
import com.cytevan.health.base.route.RouteRegistry;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.Statistics;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

public class BaseApp extends MultiDexApplication {
    private static BaseApp instance;
    public PermissionChecker permissionChecker;

    private RequestOptions requestOptions;

    public static String externalFilesDir;
    public static String shareDir;

    public static BaseApp getInstance() {
        if (instance == null) {
            instance = new BaseApp();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned before RouteRegistry.loadModules, so code run during module loading can already
        // reach this instance through getInstance.
        instance = this;

        RouteRegistry.loadModules();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        permissionChecker = new PermissionChecker(this);
        // Both paths end with a slash so callers can append file names directly.
        externalFilesDir = getApplicationContext().getExternalFilesDir(null) + "/";
        shareDir = externalFilesDir + "/share/";

        // Builds the shared RequestOptions now, with the default image as both placeholder and
        // error image.
        getDefaultRequestOptions();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtil.log("BaseApp", "onActivityCreated: ");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtil.log("BaseApp", "onActivityStarted: ");
                // The count is zero only when every started activity has also stopped, so the
                // first start after that is a return to the foreground. Example: A starts (0 to
                // 1), B starts (1 to 2), A stops (2 to 1) with no event, then B stops (1 to 0) and
                // the background event fires.
                if (activeActivityCount == 0) {
                    LogUtil.log("BaseApp", "onActivityStarted: app从后台切换到前台");
                    Statistics.trackActivityEvent(activity);
                    //app从后台切换到前台
                    EventBus.getDefault().post(new BoolHolder(false));
                }
                activeActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtil.log("BaseApp", "onActivityResumed: ");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtil.log("BaseApp", "onActivityPaused: ");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtil.log("BaseApp", "onActivityStopped: ");
                // Decremented before the check, so reaching 0 means this was the last visible
                // activity.
                activeActivityCount--;
                if (activeActivityCount == 0) {
                    //app从前台切换到后台
                    LogUtil.log("BaseApp", "onActivityStopped: app从前台切换到后台");
                    Statistics.onActivityStart(activity);
                    EventBus.getDefault().post(new BoolHolder(true));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtil.log("BaseApp", "onActivitySaveInstanceState: ");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.log("BaseApp", "onActivityDestroyed: ");
            }
        });
    }

    /**
     * Counts activities between onActivityStarted and onActivityStopped; only the lifecycle
     * callbacks registered in onCreate change it.
     */
    private int activeActivityCount = 0;

    public RequestOptions getDefaultRequestOptions() {
        return buildRequestOptions(R.mipmap.ic_default);
    }

    /**
     * Lazily creates one RequestOptions and then changes that same object on every call, so all
     * callers share it and the most recent resId applies to all of them. CheckResult is suppressed
     * because placeholder and error are called for their effect on this object, and their return
     * values are not used.
     */
    @SuppressLint("CheckResult")
    public RequestOptions buildRequestOptions(int resId) {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        requestOptions.placeholder(resId);
        requestOptions.error(resId);
        return requestOptions;
    }

    /**
     * Removes the stored user info and token. RequestInterceptor reads key_token on every request,
     * so later requests carry an empty token.
     */
    public void clearUserData(Context context) {
        IPreference.PreferenceFactory.create(context).remove("key_user_info");
        IPreference.PreferenceFactory.create(context).remove("key_token");
    }
}
