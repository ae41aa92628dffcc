package com.cytevan.health.base.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Request argument; subclasses add their query parameters to the map.
 */
public class BaseArg<T> {

    public Map<String, Object> getQueryMap() {
        return new HashMap<>();
    }
}
