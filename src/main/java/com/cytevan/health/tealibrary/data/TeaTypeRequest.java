/*
 * Cursor-paged query whose type parameter defaults to 1 and can be changed with setType.
 * buildParams merges that type into CursorQuery's own parameter map.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.data.CursorQuery;

import java.util.Map;

/**
 * 茶类型请求对象
 */

public class TeaTypeRequest extends CursorQuery {

    private int type = 1;

    public TeaTypeRequest() {
    }

    /**
     * Hands forward and next to CursorQuery unchanged; type keeps its default of 1.
     */
    public TeaTypeRequest(boolean forward, int next) {
        super(forward, next);
    }

    /**
     * Starts from toMap() and adds type as a decimal string; after setType(2) the map holds "type"
     * mapped to "2".
     */
    public Map<String, String> buildParams() {
        Map<String, String> params = toMap();
        params.put("type", type + "");
        return params;
    }

    public void setType(int type) {
        this.type = type;
    }
}
