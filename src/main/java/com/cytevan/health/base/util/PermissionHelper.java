/*
 * Turns a list of permissions into an array and requests them through PermissionUtil, which
 * reports to the same callback.
 */
package com.cytevan.health.base.util;

import android.content.Context;

import java.util.List;

/**
 * Requests a list of permissions through PermissionUtil.
 */
public class PermissionHelper {

    public static void request(Context context, List<String> permissions, Callback callback) {
        PermissionUtil.requestPermissions(context, permissions.toArray(new String[0]), callback);
    }

    public interface Callback extends PermissionUtil.PermissionCallback {
    }
}
