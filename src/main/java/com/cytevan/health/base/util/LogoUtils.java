/*
 * Decodes the logo mipmap into a new Bitmap on each call through the context's resources;
 * decodeResource returns null if decoding fails.
 */
package com.cytevan.health.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytevan.health.base.R;

/**
 * Logo utils class.
 */
public class LogoUtils {

    public static Bitmap getLogoBitmap(Context context) {
        Resources r = context.getResources();
        return BitmapFactory.decodeResource(r, R.mipmap.ic_logo_with_white_rect_bg);
    }
}
