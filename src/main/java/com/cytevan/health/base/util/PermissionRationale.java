/*
 * Implements the permission library's Rationale callback by showing a dialog that lists the
 * requested permissions as readable names, one per line. The positive button resumes the pending
 * request with executor.execute(), and the negative button abandons it with executor.cancel().
 * setCancelable(false) keeps back presses and outside taps from closing the dialog without one of
 * those choices.
 */
package com.cytevan.health.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.cytevan.health.base.R;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Define the custom reminder for authorization.
 */
public class PermissionRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        // The joined names fill the format argument of the rationale message string.
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        AlertDialog.newBuilder(context).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message)
                .setPositiveButton(R.string.resume,
                        (dialog, which) -> executor.execute())
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> executor.cancel()).show();
    }
}
