package com.cytevan.health.base.data;

/**
 * Common supertype for the query parameter classes below; it holds no state.
 */
public class BaseQuery {

    public BaseQuery() {
    }
}
