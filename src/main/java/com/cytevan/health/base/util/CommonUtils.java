package com.cytevan.health.base.util;

/**
 * Another name of DeviceUtils, kept for its callers.
 */
public class CommonUtils extends DeviceUtils {
}
