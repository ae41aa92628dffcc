package com.cytevan.health.base;

/**
 * Another name of CacheManager, kept for its callers.
 */
public class CacheUtils extends CacheManager {
}
