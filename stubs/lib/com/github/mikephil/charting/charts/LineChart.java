// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by Maven Central:
// only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its entries (in entry order), with a circle on each
 * point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * phaseY, set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float base = content.bottom;
                fill.lineTo(xToPixel(set.getEntryForIndex(count - 1).getX()), base);
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), base);
                fill.close();
                linePaint.setStyle(Paint.Style.FILL);
                // This stub fills the area below the line in the line's own color, while
                // MPAndroidChart uses a separate fill color, Color.rgb(140, 234, 255) unless one
                // is set, which setColor does not change.
                linePaint.setColor(set.getColor(0));
                linePaint.setAlpha(85);
                canvas.drawPath(fill, linePaint);
                linePaint.setAlpha(255);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            linePaint.setColor(set.getColor(0));
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY() * phaseY, set.getAxisDependency());
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), linePaint);
                }
                if (set.isDrawValuesEnabled() && canDrawValues()) {
                    linePaint.setColor(Color.DKGRAY);
                    linePaint.setTextSize(dp(9));
                    linePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3), linePaint);
                }
            }
        }
    }
}
