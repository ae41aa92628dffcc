/*
 * Resolves activity names to activity classes for the route system. getRouters registers a new
 * instance under the key UserModule. findActivity builds its name table from RouteTable on its
 * first call and then looks names up in that table.
 */
package com.cytevan.health.userlibrary;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;

import java.util.HashMap;
import java.util.Map;

public class UserRouteModule implements RouteModule {

    private Map<String, Class<? extends Activity>> routes;

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> moduleMap = new HashMap<>();
        moduleMap.put("UserModule", new UserRouteModule());
        return moduleMap;
    }

    @Override
    public Class<? extends Activity> findActivity(String activityName) {
        // The table is built once per instance, and the instance that getRouters registers builds
        // its own.
        if (routes == null) {
            routes = new UserRouteModule.RouteTable().getActivities();
        }
        if (routes == null) {
            throw new IllegalStateException(activityName + "not found!");
        }
        // HashMap.get returns null for a name that is not in the table.
        return routes.get(activityName);
    }

    @Override
    public Map<String, Class<? extends Object>> getRouteClasses() {
        return null;
    }


    public class RouteTable {

        public Map<String, Class<? extends Activity>> getActivities() {
            Map<String, Class<? extends Activity>> routes = new HashMap<>();
            return routes;
        }
    }
}
