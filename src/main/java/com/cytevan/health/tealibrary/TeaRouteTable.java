/*
 * Route module for the tea component. It registers an instance under "teaModule" and resolves
 * schema keys to its activity classes. Keys come from StringUtils.getClassKey of each class, so a
 * lookup must pass the same key. The activity map is built on the first findActivity call and kept
 * on the instance.
 */
package com.cytevan.health.tealibrary;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.fullwiki.FullSearchWikiActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.tealibrary.home.TeaDoctorQAWebViewActivity;
import com.cytevan.health.tealibrary.home.bonus.OfflineActivityDetailActivity;
import com.cytevan.health.tealibrary.home.map.TeaLocationActivity;
import com.cytevan.health.tealibrary.news.NewsActivity;
import com.cytevan.health.tealibrary.qa.TeaQAActivity;
import com.cytevan.health.tealibrary.selection.SelectionDetailActivity;
import com.cytevan.health.tealibrary.selection.SelectionsActivity;
import com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件间交互的Schema表
 */
public class TeaRouteTable implements RouteModule {
    @Override
    public Map<String,RouteModule> getRouters() {
        // Registers a new TeaRouteTable, whose lazily built activity map is separate from this
        // instance's.
        Map<String, RouteModule> routers = new HashMap<>();
        routers.put("teaModule", new TeaRouteTable());
        return routers;
    }

    // 统一维护组件内的Activity映射
    public class ActivityRegistry {

        /**
         * Builds a new map on each call with eleven activity entries. If two classes produced the
         * same key, the later put would replace the earlier one.
         */
        public Map<String,Class<? extends Activity>> buildActivityMap() {
            Map<String, Class<? extends Activity>> map = new HashMap<>();

            map.put(StringUtils.getClassKey(TeaDetailWebViewActivity.class), TeaDetailWebViewActivity.class);
            map.put(StringUtils.getClassKey(TeaDoctorQAWebViewActivity.class), TeaDoctorQAWebViewActivity.class);
            map.put(StringUtils.getClassKey(FullSearchWikiActivity.class), FullSearchWikiActivity.class);
            map.put(StringUtils.getClassKey(TeaWikiHomeActivity.class), TeaWikiHomeActivity.class);

            map.put(StringUtils.getClassKey(ArticleDetailActivity.class), ArticleDetailActivity.class);

            map.put(StringUtils.getClassKey(TeaLocationActivity.class), TeaLocationActivity.class);

            map.put(StringUtils.getClassKey(TeaQAActivity.class),TeaQAActivity.class);
            map.put(StringUtils.getClassKey(OfflineActivityDetailActivity.class), OfflineActivityDetailActivity.class);

            map.put(StringUtils.getClassKey(NewsActivity.class),NewsActivity.class);

            map.put(StringUtils.getClassKey(SelectionsActivity.class), SelectionsActivity.class);
            map.put(StringUtils.getClassKey(SelectionDetailActivity.class), SelectionDetailActivity.class);
            return map;
        }
    }

    @Override
    public Map<String,Class<?>> getRouteClasses() {
        return null;
    }


    /**
     * Null until the first findActivity call fills it, and reused after that.
     */
    private Map<String,Class<? extends Activity>> activityMap;

    @Override
    public Class<? extends Activity> findActivity(String schema) {
        if (activityMap == null) {
            ActivityRegistry registry =new ActivityRegistry();
            activityMap = registry.buildActivityMap();
        }
        if (activityMap == null) {
            throw new IllegalStateException(schema + "not found!");
        }

        // An unknown schema returns null here rather than throwing, so callers must check the
        // result.
        return activityMap.get(schema);
    }
}
