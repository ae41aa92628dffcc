/*
 * Cursor query that always carries a fixed category label, which toParams adds to the map built by
 * toMap.
 */
package com.cytevan.health.base.data;

import java.util.Map;

public class HealthCursorQuery extends CursorQuery {
    //分类
    private String label = "养生";
    public HealthCursorQuery() {
        super(true, -1, 10);
        this.label = "养生";
    }

    public HealthCursorQuery(boolean forward, int pageId) {
        // The int pageId widens to long and goes through the long constructor chain, so -1 is
        // still omitted.
        super(forward, pageId, 10);
        this.label = "养生";
    }

    public Map<String, String> toParams() {
        Map<String, String> map = toMap();
        //仅限分类
        map.put("label", label);
        return map;
    }
}
