package com.cytevan.health.base.util;

/**
 * Another name of StringUtils for its url helpers, kept for its callers.
 */
public class UrlUtil extends StringUtils {
}
