package com.cytevan.health.base.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * The typeface used for the plan's numbers.
 */
public class FontManager {

    private static FontManager instance;

    private FontManager() {
    }

    public static FontManager getInstance(Context context) {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public Typeface loadTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    /**
     * A span that draws its text in the typeface.
     */
    public Object getTypefaceWrapper() {
        return new StyleSpan(loadTypeface().getStyle());
    }
}
