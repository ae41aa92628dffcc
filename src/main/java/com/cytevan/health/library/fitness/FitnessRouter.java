/*
 * Registers the fitness module with the app's routing and maps action names to the module's
 * activities. The map is built by the inner RouteTableBuilder on the first findActivity call and
 * cached in the instance afterwards. Each key is whatever StringUtils.getSimpleName returns for
 * that activity class.
 */
package com.cytevan.health.library.fitness;

import android.app.Activity;

import com.cytevan.health.base.route.RouteModule;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;
import com.cytevan.health.library.fitness.detail.massage.MassageActivity;
import com.cytevan.health.library.fitness.detail.movement.MovementActivity;
import com.cytevan.health.library.fitness.history.MineFitnessActivity;
import com.cytevan.health.library.fitness.startup.FitnessListActivity;
import com.cytevan.health.library.fitness.tags.FitnessTagsActivity;

import java.util.HashMap;
import java.util.Map;

public class FitnessRouter implements RouteModule {

    /**
     * Built lazily per FitnessRouter instance. getRouters registers a separate new instance, which
     * builds its own table.
     */
    private Map<String, Class<? extends Activity>> routeTable;

    @Override
    public Map<String, RouteModule> getRouters() {
        Map<String, RouteModule> routeModuleMap = new HashMap<>();
        routeModuleMap.put("fitnessModule", new FitnessRouter());
        return routeModuleMap;
    }

    @Override
    public Map<String, Class<? extends Object>> getRouteClasses() {
        // Returns null rather than an empty map, so callers must handle null.
        return null;
    }

    @Override
    public Class<? extends Activity> findActivity(String action) {
        if (routeTable == null) {
            routeTable = new RouteTableBuilder().buildRouteTable();
        }
        if (routeTable == null) {
            throw new IllegalStateException(action + " not found");
        }
        // An action not among the registered activities yields null, not an exception.
        return routeTable.get(action);
    }

    /**
     * 路由表构建
     */
    public class RouteTableBuilder {
        /**
         * Registers six activities; a screen becomes reachable through findActivity only once a
         * put for it is added here.
         */
        public Map<String, Class<? extends Activity>> buildRouteTable() {
            Map<String, Class<? extends Activity>> routeTable = new HashMap<>();

            routeTable.put(StringUtils.getSimpleName(FitnessListActivity.class), FitnessListActivity.class); // 健身项目列表
            routeTable.put(StringUtils.getSimpleName(FitnessTagsActivity.class), FitnessTagsActivity.class); // 健身标签列表
            routeTable.put(StringUtils.getSimpleName(MineFitnessActivity.class), MineFitnessActivity.class); // 我的健身
            routeTable.put(StringUtils.getSimpleName(FitnessDetailActivity.class), FitnessDetailActivity.class); // 健身详情
            routeTable.put(StringUtils.getSimpleName(MassageActivity.class), MassageActivity.class); // 按摩详情
            routeTable.put(StringUtils.getSimpleName(MovementActivity.class), MovementActivity.class); // 运动详情

            return routeTable;
        }
    }
}
