/*
 * Asks AndPermission for a set of runtime permissions and routes the result to a caller-supplied
 * PermissionCallback. PermissionRationale handles the rationale step. A denial that is marked as
 * permanent also opens PermissionSettingsDialog, which gives the user a way into the app settings.
 */
package com.cytevan.health.base.util;

import com.cytevan.health.library.statistics.LogUtil;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 请求权限
 *
 */

public class PermissionUtils {

    /**
     * 请求权限列表
     */
    public static void requestPermissions(Context context,
                                          String[] permissions,
                                          PermissionCallback callback) {

        // The request is built and then fired by start(). The outcome arrives later,
        // asynchronously, through onGranted or onDenied, so this method returns before the user
        // has answered.
        AndPermission
                .with(context)
                .permission(permissions)
                .rationale(new PermissionRationale())  // 提示授权原因
                // 授权结果回调
                .onGranted(
                        permissionList -> {
                            LogUtil.log("PermissionUtils", "requestPermission: 授权成功");
                            // The callback gets the granted list that AndPermission supplies, not
                            // the permissions array that was passed in.
                            callback.onGranted(permissionList);
                        })
                .onDenied(
                        permissionList -> {
                            LogUtil.log("PermissionUtils", "requestPermission: 拒绝授权");
                            callback.onDenied(permissionList);
                            // onDenied always runs first; the settings dialog follows only when
                            // hasAlwaysDeniedPermission returns true for this denied list, so callers cannot rely on
                            // it appearing.
                            if (AndPermission.hasAlwaysDeniedPermission(context, permissionList)) {
                                // 显示前去应用设置页面授权的提示对话框
                                new PermissionSettingsDialog(context).showSettingDialog(permissionList);
                            }
                        })
                .start();
    }

    /** 授权结果回调 */
    public interface PermissionCallback {

        /**
         * Receives the permissions the user granted for this request.
         */
        void onGranted(List<String> permissionList);

        /**
         * Receives the denied permissions. For permanent denials it runs before the settings
         * dialog is shown.
         */
        void onDenied(List<String> permissionList);
    }
}
