package com.cytevan.health.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.cytevan.health.base.R;
import com.yanzhenjie.permission.b_2;

import java.util.List;

/**
 * 提示前往应用设置的对话框
 *
 */

public class PermissionSettingsDialog {

    /**
     * Kept so the message, the settings callback and the dialog are all built from the same
     * context.
     */
    private final Context context;

    public PermissionSettingsDialog(Context context) {
        this.context = context;
    }

    /**
     * 弹出前往应用设置的对话框
     */
    public void showSettingDialog(List<String> deniedPermissions) {
        List<String> permissionNames =
                com.yanzhenjie.permission.e.a(context, deniedPermissions);
        // Names are joined one per line into the message's format argument, so an empty list
        // leaves that argument empty.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        com.yanzhenjie.permission.f callback = b_2.a(context);
        com.yanzhenjie.alertdialog.a
                .a(context)
                .a(false)
                .a(R.string.title_dialog)
                .a(message)
                .a(R.string.setting, (dialog, which) -> {
                    callback.a();
                })
                .b(R.string.no, (dialog, which) -> {
                    callback.b();
                })
                .b();
    }
}
