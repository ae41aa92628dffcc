/*
 * Logging entry points; d forwards its tag and message unchanged to log.
 */
package com.cytevan.health.library.statistics;

public class LogUtil {
    public static void log(String tag, String message) {
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }
}
