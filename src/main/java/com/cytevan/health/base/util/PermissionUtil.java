/*
 * Adapts its own callback type to PermissionUtils: each request wraps the caller's callback and
 * forwards both outcomes unchanged.
 */
package com.cytevan.health.base.util;

import android.content.Context;

import java.util.List;

/**
 * Another name of PermissionUtils, with its own PermissionCallback type.
 */
public class PermissionUtil extends PermissionUtils {

    public static void requestPermissions(Context context, String[] permissions,
                                          final PermissionCallback callback) {
        // The wrapper passes on the granted or denied list as received, so the caller sees exactly
        // what PermissionUtils reports.
        PermissionUtils.requestPermissions(context, permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionList) {
                callback.onGranted(permissionList);
            }

            @Override
            public void onDenied(List<String> permissionList) {
                callback.onDenied(permissionList);
            }
        });
    }

    public interface PermissionCallback {

        void onGranted(List<String> permissionList);

        void onDenied(List<String> permissionList);
    }
}
