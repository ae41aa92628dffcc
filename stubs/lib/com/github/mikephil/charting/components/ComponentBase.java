// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by Maven Central:
// only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Settings shared by axes and the legend: shown or not, text size (dp) and text color.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
