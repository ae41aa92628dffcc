package com.cytevan.health.base.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.cytevan.health.base.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * User interface utils class.
 */
public class UiUtils {
    // last click time of the fast click check
    private static long lastClickTime;
    // last back press time of the exit check
    private static long lastExitPressTime;

    /**
     * Rotate view.
     * Note: CAN NOT be Android 3 under.
     * @param v - view will rotate.
     * @param from - rotation begin degree.
     * @param to - rotation end degree.
     */
    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void rotateView(final View v, float from, float to) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(500);
            DecelerateInterpolator interpolator = new DecelerateInterpolator();
            valueAnimator.setInterpolator(interpolator);
            valueAnimator.addUpdateListener(animation -> {
                if (v != null) {
                    float value = (float) animation.getAnimatedValue();
                    v.setRotation(value);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Hide keyboard.
     * @param context {@link Context}.
     * @param editView active {@link android.widget.EditText}.
     */
    public static void hideKeyboard(Context context, View editView) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Show keyboard.
     * @param editText active {@link android.widget.EditText}.
     */
    public static void showKeyboard(final EditText editText) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm =
                        (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, 0);
                }
            }
        };
        editText.postDelayed(task, 500);
    }

    /**
     * Transform {@link Float dp value} to pixel value.
     * @param context global running {@link Context}.
     * @param dpValue dp value will transform.
     * @return transformed pixel value.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Transform pixel value to {@link Float dp value}.
     * @param context global running {@link Context}.
     * @param pxValue pixel value will transform.
     * @return transformed dp value.
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Transform pixel value to {@link Float sp value}.
     * @param context global running {@link Context}.
     * @param pxValue pixel value will transform.
     * @return transformed sp value.
     */
    public static int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Click to close app.
     * @param activity close app activity.
     */
    public static void exitApp(Activity activity) {
        if ((System.currentTimeMillis() - lastExitPressTime) > 2000) {
            Toast.makeText(activity, R.string.exit_app, Toast.LENGTH_SHORT).show();
            lastExitPressTime = System.currentTimeMillis();
        } else {
            MobclickAgent.onKillProcess(activity);
            ActivityStack.getInstance().finishAllActivities();
            activity.finish();
        }
    }


    /**
     * Check out the the click is fast or not.
     * @return true is fast click or false isn't fast click.
     */
    public static boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        long timeDis = curTime - lastClickTime;
        if (0L < timeDis && timeDis < 500L) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    public static Boolean isViewVisible(Activity activity, View v) {
        int screenWidth =  DeviceUtils.getScreenWidth(activity);
        int screenHeight =  DeviceUtils.getScreenHeight(activity);
        Rect r = new Rect(0, 0, screenWidth, screenHeight);
        /**判断View是否在屏幕中*/
        int[] location = new int[2];
        v.getLocationInWindow(location);
        if (v.getLocalVisibleRect(r)) {
            return true;
        } else {
            return false;
        }
    }
}
