/*
 * Contract each feature module implements so the registry can merge its routes by key.
 */
package com.cytevan.health.base.route;

import android.app.Activity;

import java.util.Map;

public interface RouteModule {

    Class<? extends Activity> findActivity(String routeUrl);

    Map<String, Class<? extends Object>> getRouteClasses();

    Map<String, RouteModule> getRouters();
}
