/*
 * Route module for the web view component: getRouters registers a new instance under
 * "WebViewModule", and findActivity maps a schema to WebViewActivity. The activity map is built on
 * the first findActivity call and reused; getRouteClasses returns null.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;
import com.cytevan.health.base.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * H5模块的路由表（"WebViewModule"），由RouteRegistry按类名加载
 */
public class t implements RouteModule {

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> routers = new HashMap<>();
        routers.put("WebViewModule", new t());
        return routers;
    }

    // 统一维护组件内的Activity映射
    public class ActivityRegistry {

        public Map<String, Class<? extends Activity>> buildActivityMap() {
            Map<String, Class<? extends Activity>> map = new HashMap<>();
            // The key is StringUtils.getClassKey of WebViewActivity, so a schema must equal that
            // exact text to match.
            map.put(StringUtils.getClassKey(WebViewActivity.class), WebViewActivity.class);
            return map;
        }
    }

    @Override
    public Map<String, Class<?>> getRouteClasses() {
        return null;
    }

    private Map<String, Class<? extends Activity>> activityMap;

    @Override
    public Class<? extends Activity> findActivity(String schema) {
        if (activityMap == null) {
            ActivityRegistry aRegistry = new ActivityRegistry();
            activityMap = aRegistry.buildActivityMap();
        }
        // Any other schema gives null.
        return activityMap.get(schema);
    }
}
