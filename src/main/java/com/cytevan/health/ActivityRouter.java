/*
 * Maps route names to Activity classes for a routing module. getRouters registers a new
 * ActivityRouter under the name "main". findActivity builds the table through RouteTable on its
 * first lookup, caches it in the routes field, and then resolves each name against it. Most keys
 * come from StringUtils.getClassName applied to the target class, and there is one hand-written
 * alias.
 */
package com.cytevan.health;

import android.app.Activity;

import com.cytevan.health.ad.PersonalTagWebViewActivity;
import com.cytevan.health.base.route.RouteModule;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.login.choosehabitus.ChooseHabitusActivity;
import com.cytevan.health.login.tag.LoginTagActivity;
import com.cytevan.health.mine.collections.PersonalCollectionsActivity;
import com.cytevan.health.mine.information.InformationDetailActivity;
import com.cytevan.health.mine.interest.prevent.ChoosePreventIllnessActivity;
import com.cytevan.health.mine.myarchive.MyArchivesActivity;
import com.cytevan.health.mine.profile.ProfileActivity;
import com.cytevan.health.mine.shareprize.SharePrizeActivity;
import com.cytevan.health.personalization.SpecialTagActivity;
import com.cytevan.health.personalprize.PersonalPrizeActivity;
import com.cytevan.health.settings.feedback.FeedbackActivity;
import com.cytevan.health.splash.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityRouter implements RouteModule {

    /**
     * Null until the first findActivity call. That call fills it from RouteTable, and every later
     * lookup on this instance reuses it.
     */
    private Map<String, Class<? extends Activity>> routes;

    @Override
    public Map<String, RouteModule> getRouters() {
        // A new HashMap is built on each call with one entry: "main" mapped to a fresh
        // ActivityRouter, not to this instance. That router therefore builds its own route table
        // on its first lookup.
        Map<String, RouteModule> routers = new HashMap<>();
        routers.put("main", new ActivityRouter());
        return routers;
    }

    @Override
    public Class<? extends Activity> findActivity(String route) {
        // The table is built once per ActivityRouter, lazily on the first lookup, rather than in a
        // constructor.
        if (routes == null) {
            routes = new RouteTable().buildRouteMap();
        }

        if (routes == null) throw new IllegalStateException(route + "not found!");

        // A name that is not in the table makes HashMap.get return null, so callers must handle a
        // null class.
        return routes.get(route);
    }

    @Override
    public Map<String, Class<? extends Object>> getRouteClasses() {
        // Returns null rather than an empty map, so callers get no class table from this module.
        return null;
    }

    /**
     * This is a non-static inner class, so it can only be created through an ActivityRouter
     * instance, as findActivity does.
     */
    public class RouteTable {

        public Map<String, Class<? extends Activity>> buildRouteMap() {
            // Keys are whatever StringUtils.getClassName returns for each class. If two classes
            // produced the same key, the later put would replace the earlier entry.
            Map<String, Class<? extends Activity>> routeTable = new HashMap<>();

            routeTable.put(StringUtils.getClassName(SplashActivity.class), SplashActivity.class);
            routeTable.put(StringUtils.getClassName(LoginActivity.class), LoginActivity.class);
            routeTable.put(StringUtils.getClassName(HomeActivity.class), HomeActivity.class);

            routeTable.put(StringUtils.getClassName(SpecialTagActivity.class), SpecialTagActivity.class);
            routeTable.put(StringUtils.getClassName(FeedbackActivity.class), FeedbackActivity.class);
            routeTable.put(StringUtils.getClassName(MyArchivesActivity.class), MyArchivesActivity.class);
            routeTable.put(StringUtils.getClassName(ChoosePreventIllnessActivity.class), ChoosePreventIllnessActivity.class);
            routeTable.put(StringUtils.getClassName(ProfileActivity.class), ProfileActivity.class);
            // the web pages' "complete your profile" (WebViewActivity.openPerfectInfo)
            routeTable.put("PerfectPersonalActivity", ProfileActivity.class);
            routeTable.put(StringUtils.getClassName(PersonalTagWebViewActivity.class), PersonalTagWebViewActivity.class);
            routeTable.put(StringUtils.getClassName(PersonalPrizeActivity.class), PersonalPrizeActivity.class);
            routeTable.put(StringUtils.getClassName(SharePrizeActivity.class), SharePrizeActivity.class);
            routeTable.put(StringUtils.getClassName(InformationDetailActivity.class), InformationDetailActivity.class);
            routeTable.put(StringUtils.getClassName(PersonalCollectionsActivity.class), PersonalCollectionsActivity.class);
            routeTable.put(StringUtils.getClassName(com.cytevan.health.personalinfo.PersonalInfoActivity.class), com.cytevan.health.personalinfo.PersonalInfoActivity.class);

            routeTable.put(StringUtils.getClassName(LoginTagActivity.class), LoginTagActivity.class);
            routeTable.put(StringUtils.getClassName(ChooseHabitusActivity.class), ChooseHabitusActivity.class);

            return routeTable;
        }
    }
}
