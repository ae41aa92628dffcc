/*
 * Maps activity names to the illness module's screen classes and exposes this module to a router
 * under one fixed key. The first findActivity call builds the name-to-class map through the inner
 * ActivityRegistry and caches it; later calls only look names up. getRouters hands out a new
 * instance rather than this one, and getRouteClasses returns null.
 */
package com.cytevan.health.illness;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.illness.detail.IllnessDetailActivity;
import com.cytevan.health.illness.home.IllnessHomeActivity;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.illness.report.IllnessReportActivity;
import com.cytevan.health.illness.wiki.IllnessWikiHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Router.
 */

public class IllnessRoute implements RouteModule {

    /**
     * Stays null until the first findActivity call fills it; each IllnessRoute instance keeps its
     * own map.
     */
    private Map<String, Class<? extends Activity>> activities;

    public class ActivityRegistry {


        /**
         * Builds a new map on every call, keyed by whatever StringUtils.getClassName returns for
         * each class, so callers must pass names in exactly that form to get a match.
         */
        public Map<String, Class<? extends Activity>> getActivities() {
            Map<String, Class<? extends Activity>> registry = new HashMap<>();
            registry.put(StringUtils.getClassName(IllnessHomeActivity.class), IllnessHomeActivity.class);
            registry.put(StringUtils.getClassName(IllnessQuestionActivity.class), IllnessQuestionActivity.class);
            registry.put(StringUtils.getClassName(IllnessReportActivity.class), IllnessReportActivity.class);
            registry.put(StringUtils.getClassName(IllnessDetailActivity.class), IllnessDetailActivity.class);
            registry.put(StringUtils.getClassName(IllnessWikiHomeActivity.class), IllnessWikiHomeActivity.class);
            return registry;
        }
    }

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> map = new HashMap<>();
        // The registered router is a fresh instance, so its activity map is empty and is built
        // again on its own first lookup.
        map.put("illnessModule", new IllnessRoute());
        return map;
    }

    @Override
    public Map<String, Class<? extends Object>> getRouteClasses() {
        return null;
    }

    @Override
    public Class<? extends Activity> findActivity(String activityName) {
        // Builds the map once per instance, on first use.
        if (activities == null) {
            activities = new ActivityRegistry().getActivities();
        }
        if (activities == null){
            throw new IllegalStateException(activityName + "not found!");
        }
        // A name that is not registered yields null rather than an exception, so callers must
        // check the result.
        return activities.get(activityName);
    }
}
