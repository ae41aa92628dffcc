package com.cytevan.health.base.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

/**
 * The other spelling of BitmapUtils, kept for its callers.
 */
public class BitmapUtil extends BitmapUtils {

    public static Bitmap fromView(View view) {
        return captureView(view);
    }

    public static void saveToAlbum(Activity activity, Bitmap bitmap) {
        saveImage(activity, bitmap);
    }

    public static void saveBitmap(Activity activity, Bitmap bitmap, String fileName) {
        saveImage(activity, bitmap, fileName);
    }
}
