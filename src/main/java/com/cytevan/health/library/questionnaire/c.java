/*
 * Route module for the questionnaire component: getRouters registers a new instance under
 * "questionnaireModule", and findActivity looks a schema up in a map that ActivityRegistry builds
 * empty, so every lookup returns null.
 */
package com.cytevan.health.library.questionnaire;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 体质测试组件的路由表，由RouteRegistry按类名加载
 */
public class c implements RouteModule {

    private Map<String, Class<? extends Activity>> activityMap;

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> routers = new HashMap<>();
        // A new instance is registered, not this one, so it builds its own activity map.
        routers.put("questionnaireModule", new c());
        return routers;
    }

    // 组件内的Activity映射；体质测试页面由QuestionnaireManager、QuestionnaireRouter和深度链接打开，没有按路由打开的页面
    public class ActivityRegistry {

        public Map<String, Class<? extends Activity>> buildActivityMap() {
            return new HashMap<>();
        }
    }

    @Override
    public Map<String, Class<? extends Object>> getRouteClasses() {
        return null;
    }

    @Override
    public Class<? extends Activity> findActivity(String schema) {
        // Built on the first lookup and cached for this instance.
        if (activityMap == null) {
            activityMap = new ActivityRegistry().buildActivityMap();
        }
        return activityMap.get(schema);
    }
}
