/*
 * Route module of the video course component: getRouters registers a new instance under
 * videoModule, and findActivity looks a schema up in a map that ActivityRegistry builds on the
 * first lookup.
 */
package com.cytevan.health.library.vp;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频课程组件的路由表，由RouteRegistry按类名加载
 */
public class b implements RouteModule {

    private Map<String, Class<? extends Activity>> activityMap;

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> routers = new HashMap<>();
        // A separate instance is registered, with its own lazily built map.
        routers.put("videoModule", new b());
        return routers;
    }

    // 统一维护组件内的Activity映射；课程页面由VideoModule、Navigator和深度链接打开，没有按路由打开的页面
    public class ActivityRegistry {

        public Map<String, Class<? extends Activity>> buildActivityMap() {
            return new HashMap<>();
        }
    }

    @Override
    public Map<String, Class<?>> getRouteClasses() {
        return null;
    }

    @Override
    public Class<? extends Activity> findActivity(String schema) {
        if (activityMap == null) {
            // The map is built once and is empty, so each lookup returns null.
            activityMap = new ActivityRegistry().buildActivityMap();
        }
        return activityMap.get(schema);
    }
}
