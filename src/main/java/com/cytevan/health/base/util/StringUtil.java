package com.cytevan.health.base.util;

/**
 * Another name of StringUtils, kept for its callers.
 */
public class StringUtil extends StringUtils {
}
