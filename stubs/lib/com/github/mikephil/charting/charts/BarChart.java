// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by Maven Central:
// only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar of the data's bar width, rising from zero to its value.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A light grey full-height bar behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Widens the x range by half a bar on each side, so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    @Override
    protected float getXPadding() {
        return fitBars && data != null ? data.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            float base = yToPixel(Math.max(0f, getYRangeMin(set.getAxisDependency())), set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = xToPixel(entry.getX() - half);
                float right = xToPixel(entry.getX() + half);
                if (drawBarShadow) {
                    barPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, content.top, right, content.bottom, barPaint);
                }
                float top = yToPixel(entry.getY() * phaseY, set.getAxisDependency());
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), barPaint);
                if (set.isDrawValuesEnabled() && canDrawValues()) {
                    barPaint.setColor(Color.DKGRAY);
                    barPaint.setTextSize(dp(9));
                    barPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(entry.getY()), (left + right) / 2f, top - dp(3), barPaint);
                }
            }
        }
    }
}
