package com.cytevan.health.base.util;

import android.content.Context;

import java.util.List;

/**
 * Another name of PermissionUtils, whose callback methods are named onGranted and onDenied.
 */
public class PermissionUtil extends PermissionUtils {

    public static void requestPermissions(Context context, String[] permissions,
                                          final PermissionCallback callback) {
        PermissionUtils.requestPermissions(context, permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted2(List<String> permissionList) {
                callback.onGranted(permissionList);
            }

            @Override
            public void onDenied2(List<String> permissionList) {
                callback.onDenied(permissionList);
            }
        });
    }

    public interface PermissionCallback {

        void onGranted(List<String> permissionList);

        void onDenied(List<String> permissionList);
    }
}
