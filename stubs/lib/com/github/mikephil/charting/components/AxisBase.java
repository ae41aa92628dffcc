// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by Maven Central:
// only the members this app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * An axis: its line, grid lines, label step and formatter, and an optional fixed minimum and
 * maximum.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private Float axisMinimum;
    private Float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    /** The label step for the given visible range: about six labels, never below the granularity. */
    public float getLabelStep(float range) {
        float step = 1f;
        if (range > 0) {
            double raw = range / 6.0;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double normalized = raw / magnitude;
            double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
            step = (float) (nice * magnitude);
        }
        return granularityEnabled ? Math.max(step, granularity) : step;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** The fixed minimum if one is set, else the given value. */
    public float getAxisMinimum(float fallback) {
        return axisMinimum != null ? axisMinimum : fallback;
    }

    /** The fixed maximum if one is set, else the given value. */
    public float getAxisMaximum(float fallback) {
        return axisMaximum != null ? axisMaximum : fallback;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** The label at value: the formatter's text, or the number with as many decimals as the step needs. */
    public String getFormattedLabel(float value, float step) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        int digits = step >= 1f ? 0 : (int) Math.ceil(-Math.log10(step));
        return String.format(java.util.Locale.US, "%." + digits + "f", value);
    }
}
