package com.cytevan.health.base.util;

import com.cytevan.health.library.statistics.LogUtil;

/**
 * The app's log calls, written by LogUtil.
 */
public class LogUtils extends LogUtil {
}
