/*
 * Draws a ring of short radial lines, some tinted with a start-to-end color gradient to show
 * progress and the rest in a background color. Attributes are read first, then the paint is built,
 * and the progress value is turned from a percentage into a count of tinted lines. onDraw draws
 * one line at the top, then rotates the canvas about the center by angleStep before the next. The
 * same canvas rotation carries over to every following line.
 */
package com.cytevan.health.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytevan.health.base.R;

/**
 * @desc 绘制圆环
 */
public class DrawRoundLineView extends View {
    private int bgColor;
    private int startColor;
    private int endColor;
    /**
     * These defaults are replaced in readAttributes, which passes the same values as its
     * fallbacks.
     */
    private float lineLength = 40;
    private float lineWidth = 3;
    private int lineCount = 50;

    private Paint paint;
    /**
     * Rotation angle between two adjacent lines
     */
    private float angleStep;

    /**
     * readAttributes stores a percentage here, and initPaint and setProgress then replace it with
     * the number of gradient lines.
     */
    private int progressLines;

    private Context context;

    public DrawRoundLineView(Context context) {
        this(context, null);
    }

    public DrawRoundLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawRoundLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        initPaint();

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        try {
            // With a null attrs set, every getter below returns its fallback value.
            ta = context.obtainStyledAttributes(attrs, R.styleable.DrawRoundLineView);
            bgColor = ta.getColor(R.styleable.DrawRoundLineView_drlv_bg_color,
                    getResources().getColor(R.color.color_e5e5e5));
            startColor = ta.getColor(R.styleable.DrawRoundLineView_drlv_start_color,
                    getResources().getColor(R.color.color_c5c1ff));
            endColor = ta.getColor(R.styleable.DrawRoundLineView_drlv_end_color,
                    getResources().getColor(R.color.colorPrimary));
            // getDimension returns pixels, so the 40 and 3 fallbacks are raw pixels rather than
            // dp.
            lineLength = ta.getDimension(R.styleable.DrawRoundLineView_drlv_line_length, 40f);
            lineWidth = ta.getDimension(R.styleable.DrawRoundLineView_drlv_line_width, 3f);
            lineCount = ta.getInteger(R.styleable.DrawRoundLineView_drlv_line_count, 50);
            progressLines = ta.getInteger(R.styleable.DrawRoundLineView_drlv_line_progress, 0);

        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        // With the default 50 lines each step is 7.2 degrees. A count of 0 gives an infinite step,
        // but then onDraw's loop draws nothing.
        angleStep = 360f / lineCount;
        // Percent to line count, for example 30 percent of 50 lines is 15.
        progressLines = Math.round(progressLines * lineCount / 100f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < lineCount; i++) {
            float sX = getWidth() / 2;
            // For a square view this is 0, so each line starts at the top edge. Otherwise it is
            // half the difference of width and height.
            float sY = Math.abs(getWidth() / 2 - getHeight() / 2);
            float eX = sX;
            float eY = sY + lineLength;
            //小于等于时使用动态背景色
            if (progressLines > 0 && i <= progressLines) {
                int color = interpolateColor((float) i / progressLines, startColor, endColor);
                paint.setColor(color);
            } else {  //大于则使用默认背景色
                paint.setColor(bgColor);
            }
            canvas.drawLine(sX, sY, eX, eY, paint);
            // Rotation about the center accumulates, so the next iteration's unrotated coordinates
            // land one step further around the ring.
            canvas.rotate(angleStep, getWidth() / 2, getHeight() / 2);
        }
    }

    public void setProgress(int progress) {
        // Same percent-to-line-count conversion as initPaint. postInvalidate may be called from a
        // non-UI thread.
        progressLines = Math.round(progress * lineCount / 100f);
        postInvalidate();
    }

    public int interpolateColor(float fraction, int startValue, int endValue) {
        // Only values above 1 are clamped. A negative fraction is used as is.
        if (fraction > 1) {
            fraction = 1;
        }
        int startA = Color.alpha(startValue);
        int startR = Color.red(startValue);
        int startG = Color.green(startValue);
        int startB = Color.blue(startValue);

        int endA = Color.alpha(endValue);
        int endR = Color.red(endValue);
        int endG = Color.green(endValue);
        int endB = Color.blue(endValue);

        // Each channel is linear and truncated. For example, red going from 0 to 200 at fraction
        // 0.5 gives 100.
        return Color.argb((int) (startA + (endA - startA) * fraction),
                (int) (startR + (endR - startR) * fraction),
                (int) (startG + (endG - startG) * fraction),
                (int) (startB + (endB - startB) * fraction));
    }

}
