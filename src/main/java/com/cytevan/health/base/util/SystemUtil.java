package com.cytevan.health.base.util;

import android.content.Context;

/**
 * Another name of DeviceUtils, kept for its callers.
 */
public class SystemUtil extends DeviceUtils {

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
