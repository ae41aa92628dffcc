package com.cytevan.health.base.util;

import android.content.Context;

/**
 * Another name of DeviceUtils, kept for its callers.
 */
public class AppUtil extends DeviceUtils {

    public static boolean isWechatInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    public static boolean isQQInstalled(Context context) {
        return isQqInstalled(context);
    }

    /**
     * Sharing needs the network.
     */
    public static boolean canShare(Context context) {
        return checkNetworkAndToast(context);
    }
}
