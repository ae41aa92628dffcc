/*
 * Shows a dialog that cannot be cancelled and lists the denied permissions by their readable
 * names, one per line. The user can choose to open the app's permission settings or decline, and
 * both choices are passed to the same settings service taken from AndPermission for this context.
 */
package com.cytevan.health.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.cytevan.health.base.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * 提示前往应用设置的对话框
 *
 */

public class PermissionSettingsDialog {

    private final Context context;

    public PermissionSettingsDialog(Context context) {
        this.context = context;
    }

    /**
     * 弹出前往应用设置的对话框
     */
    public void showSettingDialog(List<String> deniedPermissions) {
        List<String> permissionNames =
                Permission.transformText(context, deniedPermissions);
        // The readable permission names are joined with newlines and passed as the format argument
        // of the message string, so each permission appears on its own line.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // The service is fetched once, before the dialog is built, so the positive and negative
        // listeners act on the same SettingService instance.
        SettingService callback = AndPermission.permissionSetting(context);
        AlertDialog
                .newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> {
                    callback.execute();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    callback.cancel();
                })
                .show();
    }
}
