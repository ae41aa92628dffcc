/*
 * Maps the forum's route keys to its activity classes for the app's router. getRouters registers a
 * fresh instance under "forumModule". On its first call, findActivity builds the key-to-class
 * table through RouteTable and caches it. Each key is the StringUtils.getClassName value of the
 * activity class it maps to.
 */
package com.cytevan.health.library.forum;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.forum.newpost.NewPostActivity;
import com.cytevan.health.library.forum.reply.ReplyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 社区模块路由处理
 *
 */
public class ForumRouteModule implements RouteModule {

    /**
     * Null until the first findActivity call, then holds the table for this instance.
     */
    private Map<String, Class<? extends Activity>> activityRoutes;

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> routerMap = new HashMap<>();
        routerMap.put("forumModule", new ForumRouteModule());
        return routerMap;
    }

    @Override
    public Class<? extends Activity> findActivity(String routeKey) {
        // The table is built only once per instance, so routes added to RouteTable later appear
        // only in new instances.
        if (activityRoutes == null) {
            RouteTable routeTable = new RouteTable();
            activityRoutes = routeTable.buildRoutes();
        }
        if (null == activityRoutes) {
            throw new IllegalStateException(routeKey + " not found");
        }
        // An unknown key returns null rather than throwing.
        return activityRoutes.get(routeKey);
    }

    @Override
    public Map<String, Class<? extends Object>> getRouteClasses() {
        return null;
    }

    public class RouteTable {

        /**
         * Three routes are registered: new post, reply and the forum web view. Adding a screen
         * means putting its class here under the same key scheme.
         */
        public Map<String, Class<? extends Activity>> buildRoutes() {
            Map<String, Class<? extends Activity>> activityRoutes = new HashMap<>();
            String newPostKey = StringUtils.getClassName(NewPostActivity.class);
            String replyKey = StringUtils.getClassName(ReplyActivity.class);
            String forumWebViewKey = StringUtils.getClassName(ForumWebViewActivity.class);
            activityRoutes.put(newPostKey, NewPostActivity.class);
            activityRoutes.put(replyKey, ReplyActivity.class);
            activityRoutes.put(forumWebViewKey, ForumWebViewActivity.class);
            return activityRoutes;
        }
    }
}
