/*
 * Keeps the scale's position as offset, in pixels from minValue, with one mark every lineSpace
 * pixels. setValue sets the range and the step, then puts offset on the mark for the value. A drag
 * moves offset, takes the value from the nearest mark and reports each change. A release snaps
 * offset to a mark. onDraw places mark i at center + i * lineSpace - offset and draws only the
 * marks near the visible width.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cytevan.health.base.R;

/**
 * Horizontal ruler for picking a value (height, weight): the scale is dragged under a fixed
 * centre mark, which shows the selected value. Every tenth mark is long and labelled.
 */
public class RulerView extends View {

    /**
     * The range is 0 to 100 with a step of 1 until setValue replaces it.
     */
    private float minValue;
    private float maxValue = 100f;
    private float perValue = 1f;
    private float selectorValue;
    /**
     * Distance the scale has been dragged from minValue, in pixels.
     */
    private float offset;
    private float lastX;
    private final float lineSpace;
    private final float shortLine;
    private final float longLine;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineSpace = dp(8);
        shortLine = dp(12);
        longLine = dp(24);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        linePaint.setStrokeWidth(dp(1));
        markPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        markPaint.setStrokeWidth(dp(2));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param selectorValue the value shown under the centre mark
     * @param minValue      start of the scale
     * @param maxValue      end of the scale
     * @param perValue      step between two marks
     */
    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        // The value is clamped into the range, and offset becomes the count of steps times the
        // mark spacing, e.g. 65 with min 50, step 0.5 and 8 px spacing gives round(30) * 8 = 240
        // px; the listener is not called.
        this.selectorValue = Math.max(minValue, Math.min(maxValue, selectorValue));
        offset = Math.round((this.selectorValue - minValue) / perValue) * lineSpace;
        invalidate();
    }

    public float getSelectorValue() {
        return selectorValue;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx, which raises offset and shows larger
                // values.
                moveBy(lastX - event.getX());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snap the scale onto the nearest mark.
                offset = Math.round(offset / lineSpace) * lineSpace;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx) {
        // The offset limit is the last mark, e.g. a range of 50 to 200 with step 0.5 and 8 px
        // spacing gives 300 steps, or 2400 px.
        float maxOffset = (maxValue - minValue) / perValue * lineSpace;
        offset = Math.max(0, Math.min(maxOffset, offset + dx));
        float value = minValue + Math.round(offset / lineSpace) * perValue;
        // Rounded to one decimal place to drop float error from the step sum, e.g. 60.300003
        // becomes 60.3.
        value = Math.round(value * 10) / 10f;
        // The listener hears only of values that differ from the last one, not of every pixel
        // moved.
        if (value != selectorValue) {
            selectorValue = value;
            if (listener != null) {
                listener.onValueChange(selectorValue);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        int steps = Math.round((maxValue - minValue) / perValue);
        // Limits drawing to the marks just beyond both edges and within 0..steps, e.g. width 400
        // (center 200), offset 240 and 8 px spacing draws marks 4 to 56.
        int first = Math.max(0, (int) ((offset - center) / lineSpace) - 1);
        int last = Math.min(steps, (int) ((offset + center) / lineSpace) + 1);
        for (int i = first; i <= last; i++) {
            float x = center + i * lineSpace - offset;
            // Long labelled marks are counted from minValue by index, so they fall on every tenth
            // step and not on round values.
            boolean labelled = i % 10 == 0;
            canvas.drawLine(x, 0, x, labelled ? longLine : shortLine, linePaint);
            if (labelled) {
                float value = Math.round((minValue + i * perValue) * 10) / 10f;
                // Whole values are printed without a decimal part, e.g. 60.0 as "60" and 60.5 as
                // "60.5".
                String label = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                canvas.drawText(label, x, longLine + textPaint.getTextSize() + dp(4), textPaint);
            }
        }
        // The centre mark is drawn last, so it lies over the scale lines beneath it.
        canvas.drawLine(center, 0, center, longLine + dp(6), markPaint);
    }
}
