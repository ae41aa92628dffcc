/*
 * Checks login before an action, opening the login page when needed, and lists the storage
 * permissions.
 */
package com.cytevan.health.base.util;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class CommonUtil {

    /**
     * Opens the login page when nobody is logged in.
     */
    public static boolean checkLogin(Context context) {
        if (LoginGuard.isLoggedIn(context)) {
            return true;
        }
        // The callback overrides nothing, so after the login page opens no further code runs here
        // and the caller only sees false.
        LoginGuard.requireLogin(context, new LoginGuard.LoginCallback() {
        });
        return false;
    }

    public static List<String> getStoragePermissions() {
        return Arrays.asList(DeviceUtils.getStoragePermissions());
    }
}
