/*
 * Builds a process-wide route table by loading a fixed list of module classes through reflection
 * and merging what each one reports into two static maps. loadModules must run before getRouter
 * can find anything, and until then every lookup returns null. Modules are merged in source order,
 * so when two report the same key the later one replaces the earlier entry. The maps are plain
 * static HashMaps with no locking, so loading should finish before other threads look anything up.
 */
package com.cytevan.health.base.route;

import java.util.HashMap;
import java.util.Map;

public class RouteRegistry {
    /**
     * Nested route modules keyed by the string that getRouter receives, merged from each module's
     * getRouters().
     */
    private static Map<String, RouteModule> routers = new HashMap<>();
    /**
     * Route key to target class, merged from each module's getRouteClasses().
     */
    private static Map<String, Class<? extends Object>> routeClasses = new HashMap<>();
    private static Map<String, Object> services = new HashMap<>();

    /**
     * All modules share one try block. The first failure stops every later module from loading,
     * while entries from earlier modules stay in the maps. That failure can be a missing class, a
     * class without an accessible no-argument constructor, or a class that is not a RouteModule.
     * Calling this again re-merges the same entries, and putAll overwrites any equal keys.
     */
    public static void loadModules() {
        try {
            // Class.newInstance needs an accessible no-argument constructor, and the cast throws
            // ClassCastException if the loaded class does not implement RouteModule.
            Class<?> mainClazz = Class.forName("com.cytevan.health.ActivityRouter");
            RouteModule mainRouterModule = (RouteModule) mainClazz.newInstance();
            Map<String, RouteModule> mainRouters = mainRouterModule.getRouters();
            // A module may return null for either map; this check skips it, because putAll would
            // throw on null.
            if (mainRouters != null) {

                routers.putAll(mainRouters);
            }
            Map<String, Class<? extends Object>> mainRouteClasses = mainRouterModule.getRouteClasses();
            if (mainRouteClasses != null) {

                routeClasses.putAll(mainRouteClasses);
            }
            // Each block below repeats the same load, instantiate and merge steps, and their order
            // decides which module wins on duplicate keys.
            Class<?> userlibraryClazz = Class.forName("com.cytevan.health.userlibrary.UserRouteModule");
            RouteModule userlibraryRouterModule = (RouteModule) userlibraryClazz.newInstance();
            Map<String, RouteModule> userlibraryRouters = userlibraryRouterModule.getRouters();
            if (userlibraryRouters != null) {

                routers.putAll(userlibraryRouters);
            }
            Map<String, Class<? extends Object>> userlibraryRouteClasses = userlibraryRouterModule.getRouteClasses();
            if (userlibraryRouteClasses != null) {

                routeClasses.putAll(userlibraryRouteClasses);
            }
            Class<?> tealibraryClazz = Class.forName("com.cytevan.health.tealibrary.TeaRouteTable");
            RouteModule tealibraryRouterModule = (RouteModule) tealibraryClazz.newInstance();
            Map<String, RouteModule> tealibraryRouters = tealibraryRouterModule.getRouters();
            if (tealibraryRouters != null) {

                routers.putAll(tealibraryRouters);
            }
            Map<String, Class<? extends Object>> tealibraryRouteClasses = tealibraryRouterModule.getRouteClasses();
            if (tealibraryRouteClasses != null) {

                routeClasses.putAll(tealibraryRouteClasses);
            }
            Class<?> illnessClazz = Class.forName("com.cytevan.health.illness.IllnessRoute");
            RouteModule illnessRouterModule = (RouteModule) illnessClazz.newInstance();
            Map<String, RouteModule> illnessRouters = illnessRouterModule.getRouters();
            if (illnessRouters != null) {

                routers.putAll(illnessRouters);
            }
            Map<String, Class<? extends Object>> illnessRouteClasses = illnessRouterModule.getRouteClasses();
            if (illnessRouteClasses != null) {

                routeClasses.putAll(illnessRouteClasses);
            }
            Class<?> questionnaireClazz = Class.forName("com.cytevan.health.library.questionnaire.c");
            RouteModule questionnaireRouterModule = (RouteModule) questionnaireClazz.newInstance();
            Map<String, RouteModule> questionnaireRouters = questionnaireRouterModule.getRouters();
            if (questionnaireRouters != null) {

                routers.putAll(questionnaireRouters);
            }
            Map<String, Class<? extends Object>> questionnaireRouteClasses = questionnaireRouterModule.getRouteClasses();
            if (questionnaireRouteClasses != null) {

                routeClasses.putAll(questionnaireRouteClasses);
            }
            Class<?> vpClazz = Class.forName("com.cytevan.health.library.vp.b");
            RouteModule vpRouterModule = (RouteModule) vpClazz.newInstance();
            Map<String, RouteModule> vpRouters = vpRouterModule.getRouters();
            if (vpRouters != null) {

                routers.putAll(vpRouters);
            }
            Map<String, Class<? extends Object>> vpRouteClasses = vpRouterModule.getRouteClasses();
            if (vpRouteClasses != null) {

                routeClasses.putAll(vpRouteClasses);
            }
            Class<?> jsbridgeClazz = Class.forName("com.cytevan.health.webviewlibrary.jsbridge.t");
            RouteModule jsbridgeRouterModule = (RouteModule) jsbridgeClazz.newInstance();
            Map<String, RouteModule> jsbridgeRouters = jsbridgeRouterModule.getRouters();
            if (jsbridgeRouters != null) {

                routers.putAll(jsbridgeRouters);
            }
            Map<String, Class<? extends Object>> jsbridgeRouteClases = jsbridgeRouterModule.getRouteClasses();
            if (jsbridgeRouteClases != null) {
                routeClasses.putAll(jsbridgeRouteClases);
            }
            Class<?> fitnessClazz = Class.forName("com.cytevan.health.library.fitness.FitnessRouter");
            RouteModule fitnessRouterModule = (RouteModule) fitnessClazz.newInstance();
            Map<String, RouteModule> fitnessRouters = fitnessRouterModule.getRouters();
            if (fitnessRouters != null) {

                routers.putAll(fitnessRouters);
            }
            Map<String, Class<? extends Object>> fitnessRouteClases = fitnessRouterModule.getRouteClasses();
            if (fitnessRouteClases != null) {
                routeClasses.putAll(fitnessRouteClases);
            }

            Class<?> forumClazz = Class.forName("com.cytevan.health.library.forum.ForumRouteModule");
            RouteModule forumRouterModule = (RouteModule) forumClazz.newInstance();
            Map<String, RouteModule> forumRouters = forumRouterModule.getRouters();
            if (forumRouters != null) {

                routers.putAll(forumRouters);
            }
            Map<String, Class<? extends Object>> forumRouteClases = forumRouterModule.getRouteClasses();
            if (forumRouteClases != null) {
                routeClasses.putAll(forumRouteClases);
            }


        } catch (Exception e) {
            // Catching Exception also covers runtime errors such as a ClassCastException or one
            // thrown inside a module's getters; the trace is only printed, so the app continues
            // with a partial table.
            e.printStackTrace();
        }
    }

    /**
     * Package-private lookup by scheme; returns null when no loaded module registered that scheme
     * or loadModules has not run.
     */
    static RouteModule getRouter(String scheme) {
        return routers.get(scheme);
    }
}
