package com.cytevan.health.base.util;

import android.content.Context;

/**
 * Another name of ToastUtils, kept for its callers.
 */
public class ToastUtil extends ToastUtils {

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
