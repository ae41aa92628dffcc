/*
 * Scales each ViewPager page by its distance from the centre position. The centred page gets
 * maxScale, pages a full page or more away get minScale, and the scale changes linearly in
 * between.
 */
package com.cytevan.health.base.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the current page at maxScale and shrinks its neighbours towards minScale.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private final float maxScale;
    private final float minScale;

    public ScalePageTransformer() {
        this(1.0f, 0.8f);
    }

    public ScalePageTransformer(float maxScale, float minScale) {
        this.maxScale = maxScale;
        this.minScale = minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        // Distance is capped at one page, e.g. with the defaults 1.0 and 0.8, position -0.5 gives
        // 0.9 on both axes and position 2 gives 0.8.
        float distance = Math.min(1.0f, Math.abs(position));
        float scale = maxScale - (maxScale - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
