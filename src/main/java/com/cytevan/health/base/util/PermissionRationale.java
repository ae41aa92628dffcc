package com.cytevan.health.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.cytevan.health.base.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Define the custom reminder for authorization.
 */
public class PermissionRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = com.yanzhenjie.permission.e.a(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        com.yanzhenjie.alertdialog.a.a(context).a(false).a(R.string.title_dialog).a(message)
                .a(R.string.resume,
                        (dialog, which) -> executor.execute())
                .b(R.string.cancel,
                        (dialog, which) -> executor.cancel()).b();
    }
}
