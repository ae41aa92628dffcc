package com.cytevan.health.base.util;

/**
 * Another name of DateUtils, kept for its callers.
 */
public class DateUtil extends DateUtils {
}
