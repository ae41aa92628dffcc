/*
 * Reads a single 0 to 255 channel out of a packed ARGB color int by passing it to Android's Color
 * helpers.
 */
package com.cytevan.health.base.util;

import android.graphics.Color;

/**
 * Color utils class.
 */
public class ColorUtils {

    public static int getRed(int color) {
        return Color.red(color);
    }

    public static int getGreen(int color) {
        return Color.green(color);
    }

    public static int getBlue(int color) {
        return Color.blue(color);
    }

    public static int getAlpha(int color) {
        return Color.alpha(color);
    }
}
