// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), not served by Maven Central:
// only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis below and y axes on the sides. It draws the axes, grid lines, legend and
 * description, and lets subclasses draw the data through xToPixel/yToPixel. When the visible x
 * range is limited below the data's range, the chart shows the start of the data and can be
 * dragged sideways.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    protected T data;
    protected final RectF content = new RectF();
    protected float phaseX = 1f;
    protected float phaseY = 1f;

    private String description;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private int borderColor = Color.BLACK;
    private int maxVisibleValueCount = 100;

    // Zoom (1 = the whole range) and the first visible value, on each axis.
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float viewXMin;
    private float viewYMin;
    private float lastTouchX;
    private float lastTouchY;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        viewXMin = getXRangeMin();
        viewYMin = getYRangeMin(YAxis.AxisDependency.LEFT);
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Re-reads the data's values (after entries were changed in place). */
    public void notifyDataSetChanged() {
        limitView();
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Text written at the bottom right; null or empty writes none. */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** This chart has no zoom gesture, so scaling by touch stays off whatever is set. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** This chart has no zoom gesture, so scaling by touch stays off whatever is set. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** This chart has no zoom gesture, so there is no pinch zoom either. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    /** The color of the chart border; this chart draws no border, so it is only kept. */
    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    /** Values are written only while fewer entries than this are visible. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** At most this many x units are visible; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        float range = getXRangeMax() - getXRangeMin();
        if (range > 0 && maxXRange > 0) {
            scaleX = Math.max(scaleX, range / maxXRange);
            limitView();
        }
    }

    /** At most this many units of the given axis are visible; the rest is reached by dragging. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        float range = getYRangeMax(axis) - getYRangeMin(axis);
        if (range > 0 && maxYRange > 0) {
            scaleY = Math.max(scaleY, range / maxYRange);
            limitView();
        }
    }

    /** The smallest zoom on each axis (1 = the whole range fits). */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleX = Math.max(this.scaleX, scaleX);
        this.scaleY = Math.max(this.scaleY, scaleY);
        limitView();
    }

    public void animateY(int durationMillis) {
        animateXY(0, durationMillis);
    }

    /** Draws the data growing from the left (x) and from the bottom (y). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(true, durationMillisX);
        animatePhase(false, durationMillisY);
    }

    private void animatePhase(final boolean x, int duration) {
        if (duration <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (x) {
                    phaseX = (Float) animation.getAnimatedValue();
                } else {
                    phaseY = (Float) animation.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    // ---- ranges ----

    /** Extra x space on each side of the data (half a bar for bar charts). */
    protected float getXPadding() {
        return 0f;
    }

    protected float getXRangeMin() {
        return xAxis.getAxisMinimum(data == null ? 0f : data.getXMin() - getXPadding());
    }

    protected float getXRangeMax() {
        return xAxis.getAxisMaximum(data == null ? 0f : data.getXMax() + getXPadding());
    }

    protected float getYRangeMin(YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        if (data == null) {
            return axis.getAxisMinimum(0f);
        }
        YAxis.AxisDependency values = valuesFor(dependency);
        float min = data.getYMin(values);
        float space = Math.max(1f, data.getYMax(values) - min) * 0.1f;
        return axis.getAxisMinimum(min - space);
    }

    protected float getYRangeMax(YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        if (data == null) {
            return axis.getAxisMaximum(1f);
        }
        YAxis.AxisDependency values = valuesFor(dependency);
        float max = data.getYMax(values);
        float space = Math.max(1f, max - data.getYMin(values)) * 0.1f;
        return axis.getAxisMaximum(max + space);
    }

    /** The axis whose data sets give this axis its values: an axis with no sets of its own mirrors the other. */
    private YAxis.AxisDependency valuesFor(YAxis.AxisDependency dependency) {
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getAxisDependency() == dependency) {
                return dependency;
            }
        }
        return dependency == YAxis.AxisDependency.LEFT ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
    }

    private float visibleXRange() {
        return Math.max(1e-3f, (getXRangeMax() - getXRangeMin()) / scaleX);
    }

    private float visibleYRange(YAxis.AxisDependency dependency) {
        return Math.max(1e-3f, (getYRangeMax(dependency) - getYRangeMin(dependency)) / scaleY);
    }

    private float viewYMin(YAxis.AxisDependency dependency) {
        float min = getYRangeMin(dependency);
        // Both axes scroll together: the left axis' offset, as a share of its range.
        float leftMin = getYRangeMin(YAxis.AxisDependency.LEFT);
        float share = (viewYMin - leftMin) / Math.max(1e-3f, getYRangeMax(YAxis.AxisDependency.LEFT) - leftMin);
        return min + share * (getYRangeMax(dependency) - min);
    }

    private void limitView() {
        float maxX = getXRangeMax() - visibleXRange();
        viewXMin = Math.max(getXRangeMin(), Math.min(viewXMin, maxX));
        float minY = getYRangeMin(YAxis.AxisDependency.LEFT);
        float maxY = getYRangeMax(YAxis.AxisDependency.LEFT) - visibleYRange(YAxis.AxisDependency.LEFT);
        viewYMin = Math.max(minY, Math.min(viewYMin, maxY));
    }

    protected float xToPixel(float x) {
        return content.left + (x - viewXMin) / visibleXRange() * content.width();
    }

    protected float yToPixel(float y, YAxis.AxisDependency dependency) {
        return content.bottom - (y - viewYMin(dependency)) / visibleYRange(dependency) * content.height();
    }

    protected float dp(float value) {
        return value * density;
    }

    /** Whether value labels may be written: fewer visible entries than the maximum. */
    protected boolean canDrawValues() {
        return data != null && data.getEntryCount() / scaleX < maxVisibleValueCount;
    }

    // ---- drawing ----

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContent();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        // With no data this stub draws nothing further, while MPAndroidChart writes its no-data
        // text in the middle of the view.
        if (data == null) {
            return;
        }
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content.left, content.top - dp(4), content.right, content.bottom);
        drawData(canvas);
        canvas.restore();
        drawLegendAndDescription(canvas);
    }

    private void computeContent() {
        float left = dp(8);
        float right = getWidth() - dp(8);
        float bottom = getHeight() - dp(8);
        if (axisLeft.isEnabled()) {
            left += labelWidth(axisLeft) + dp(6);
        }
        if (axisRight.isEnabled()) {
            right -= labelWidth(axisRight) + dp(6);
        }
        if (xAxis.isEnabled()) {
            bottom -= dp(xAxis.getTextSize()) + dp(6);
        }
        if (hasLegend() || (description != null && !description.isEmpty())) {
            bottom -= dp(legend.getTextSize()) + dp(6);
        }
        content.set(left, dp(12), Math.max(left + 1, right), Math.max(dp(13), bottom));
    }

    private float labelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        float min = getYRangeMin(axis.getAxisDependency());
        float max = getYRangeMax(axis.getAxisDependency());
        float step = axis.getLabelStep(max - min);
        return Math.max(paint.measureText(axis.getFormattedLabel(min, step)),
                paint.measureText(axis.getFormattedLabel(max, step)));
    }

    private void drawXAxis(Canvas canvas) {
        float from = viewXMin;
        float to = viewXMin + visibleXRange();
        float step = xAxis.getLabelStep(to - from);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(from / step) * step; v <= to + 1e-4f; v += step) {
            float px = xToPixel(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                drawLine(canvas, px, content.top, px, content.bottom, Color.LTGRAY);
            }
            if (xAxis.isEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getFormattedLabel(v, step), px, content.bottom + dp(4) + dp(xAxis.getTextSize()), paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            drawLine(canvas, content.left, content.bottom, content.right, content.bottom, Color.GRAY);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float from = viewYMin(axis.getAxisDependency());
        float to = from + visibleYRange(axis.getAxisDependency());
        float step = axis.getLabelStep(to - from);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v = (float) Math.ceil(from / step) * step; v <= to + 1e-4f; v += step) {
            float py = yToPixel(v, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                drawLine(canvas, content.left, py, content.right, py, Color.LTGRAY);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.getTextColor());
            float tx = left ? content.left - dp(4) : content.right + dp(4);
            canvas.drawText(axis.getFormattedLabel(v, step), tx, py + dp(axis.getTextSize()) / 3f, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? content.left : content.right;
            drawLine(canvas, x, content.top, x, content.bottom, Color.GRAY);
        }
    }

    private boolean hasLegend() {
        if (!legend.isEnabled() || data == null) {
            return false;
        }
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float textSize = dp(legend.getTextSize());
        float baseline = getHeight() - dp(8);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        if (hasLegend()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, baseline - textSize, x + textSize, baseline, paint);
                x += textSize + dp(4);
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel()) + dp(12);
            }
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, content.right, baseline, paint);
        }
    }

    private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(color);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    // ---- dragging ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                if (dragEnabled && (scaleX > 1f || scaleY > 1f) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && content.width() > 0 && content.height() > 0) {
                    // Dragging stops as soon as the finger lifts in this stub, while
                    // MPAndroidChart by default lets a drag glide on and slow down (drag
                    // deceleration).
                    viewXMin -= (event.getX() - lastTouchX) / content.width() * visibleXRange();
                    viewYMin += (event.getY() - lastTouchY) / content.height() * visibleYRange(YAxis.AxisDependency.LEFT);
                    limitView();
                    invalidate();
                }
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // In this stub a tap only performs a click, while MPAndroidChart by default also
                // highlights the tapped value and zooms in on a double tap.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
