/*
 * Shows short toasts centered on the screen. showToast uses the default toast look, while
 * showCompleteToast inflates a custom layout and puts the message into its text view.
 */
package com.cytevan.health.base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.R;

/**
 * Toast utils class.
 */
public class ToastUtils {

    public static void showToast(final Context context, final String message) {
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCompleteToast(Context context, String message) {
        // The layout is inflated without a parent, so its root layout params are ignored. It must
        // contain message_toast_text, or findViewById returns null and setText throws.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_complete_layout,
                null, false);
        Toast toast = new Toast(context);
        toast.setView(view);
        TextView textView = view.findViewById(R.id.message_toast_text);
        textView.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
