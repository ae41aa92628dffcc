/*
 * Holds cursor-paging parameters and turns them into a string map of request parameters. forward
 * maps to direction 1 or -1. The pageId "-1" is a sentinel that keeps pageId out of the map, and
 * every constructor chain defaults count to 10 and enabled to true unless they are passed in.
 */
package com.cytevan.health.base.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于游标的查询参数
 *
 */
public class CursorQuery extends BaseQuery {
    protected int direction;

    protected String pageId = "-1";

    protected int count;

    protected boolean enabled = true;

    protected boolean forward;

    public CursorQuery(boolean forward, String pageId, int count, boolean enabled) {
        this.enabled = enabled;
        this.forward = forward;
        this.direction = forward ? 1 : -1;
        this.pageId = pageId;
        this.count = count;
    }

    public boolean isForward() {
        return forward;
    }

    public CursorQuery(boolean forward, long pageId, int count, boolean enabled) {
        // A long pageId of -1 becomes the string "-1" and is therefore left out by toMap.
        this(forward, String.valueOf(pageId), count, enabled);
    }

    public CursorQuery(boolean forward, long pageId, int count) {
        this(forward, pageId, count, true);
    }

    public CursorQuery(boolean forward, long pageId) {
        this(forward, pageId, 10);
    }

    public CursorQuery(boolean forward, String pageId) {
        this(forward, pageId, 10);
    }

    public CursorQuery(boolean forward, String pageId, int count) {
        this(forward, pageId, count, true);
    }

    public CursorQuery() {
        this(true, -1, 10);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * enabled and forward do not appear in the map. For example, forward with pageId 25 and count
     * 10 gives {direction=1, pageId=25, num=10}, and the no-argument query gives {direction=1,
     * num=10}.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("direction", String.valueOf(direction));
        if (!"-1".equals(pageId)) {
            map.put("pageId", pageId);
        }
        map.put("num", String.valueOf(count));
        return map;
    }
}
