package com.cytevan.health.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Additional checks for permissions.
 */
public class PermissionChecker {

    private final Context context;

    /**
     * Keeps only the application context, so an Activity passed in is not retained.
     */
    public PermissionChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Determines whether your app lacks any of the given list permissions.
     * 如果至少有一个未被授权，则认为权限未被授权
     *
     * @param permissions Permissions
     * @return true if at least one permission is denied
     */
    public boolean lacksAnyPermission(String... permissions) {
        // With no arguments the loop never runs and the result is false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether your app lacks a particular permission.
     *
     * @param permission A permission name from android.Manifest.permission
     * @return true if the permission has been denied or false if the permission has been granted
     */
    private boolean lacksPermission(String permission) {
        // Only PERMISSION_DENIED counts as lacking.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
