package com.cytevan.health.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

/**
 * View helpers on top of UiUtils: sizes, arrow rotation, soft keyboard, status bar and captures.
 */
public class ViewAnimator extends UiUtils {

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static void rotate(View view, float from, float to) {
        rotateView(view, from, to);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /**
     * Focuses the edit text and opens the keyboard for it.
     */
    public static void requestFocusWithKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        showKeyboard(editText);
    }

    public static void showSoftInput(EditText editText) {
        requestFocusWithKeyboard(editText);
    }

    public static void animate(EditText editText) {
        requestFocusWithKeyboard(editText);
    }

    public static void animateView(EditText editText) {
        requestFocusWithKeyboard(editText);
    }

    public static void initEditText(EditText editText) {
        requestFocusWithKeyboard(editText);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        requestFocusWithKeyboard(editText);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /**
     * Back is pressed twice within two seconds to leave the app.
     */
    public static void handleBackPressed(Activity activity) {
        exitApp(activity);
    }

    /**
     * Dark status bar icons on a light background, from Android 6.0 on.
     */
    public static void setStatusBarDarkIcons(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarDarkFont(Window window, boolean dark) {
        setStatusBarDarkIcons(window, dark);
    }

    /**
     * Measures the view with the given sizes and modes (View.MeasureSpec) and lays it out.
     */
    public static void layoutView(View view, int width, int widthMode, int height, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap createBitmap(View view) {
        return BitmapUtils.captureView(view);
    }
}
